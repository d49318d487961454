/*
 * Binds the language names from MultiLanguageActivity to rows of row_multiple_languages, each
 * showing the name, a flag chosen by row position and an arrow icon. The arrow depends only on the
 * language code passed at construction, while the flag depends only on the position, so the flag
 * switch must follow the same order as the activity's name list. RecyclerView creates rows in
 * onCreateViewHolder and fills them in onBindViewHolder as they scroll into view, and getItemCount
 * limits positions to the list size.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.multiplaelanguagedata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class MultipleLanguageAdapter extends RecyclerView.Adapter<MultipleLanguageAdapter.MultipleLanguageHolder> {

    /**
     * The same list object the activity built; both the row count and the row names come from it.
     */
    private List<String> languageNames;
    /**
     * Language code fixed at construction and compared case-insensitively with "ar" to pick the
     * arrow icon; it must be non-null or binding throws.
     */
    String language;

    /**
     * Caches the three child views, looked up once per inflated row, so that binding does not
     * repeat findViewById.
     */
    public class  MultipleLanguageHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView flagImage,arrowImage;

        public MultipleLanguageHolder(View view) {
            super(view);
            flagImage = (ImageView) view.findViewById(R.id.iv_app_name);
            arrowImage=view.findViewById(R.id.iv_aero);
            nameText = (TextView) view.findViewById(R.id.tv_text);

        }
    }
    public MultipleLanguageAdapter(List<String> languageNames,String language) {
        this.language=language;
        this.languageNames = languageNames;
    }
    @Override
    public MultipleLanguageAdapter.MultipleLanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_multiple_languages, parent, false);

        return new MultipleLanguageAdapter.MultipleLanguageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MultipleLanguageAdapter.MultipleLanguageHolder holder, int position) {
        String name = languageNames.get(position);
        holder.nameText.setText(name);
        // With "ar" as the current language every row gets ic_back instead of the right-pointing
        // arrow; the check runs on each bind but gives the same result for all rows.
        if(language.equalsIgnoreCase("ar")){
            holder.arrowImage.setImageResource(R.drawable.ic_back);
        }
        else {
            holder.arrowImage.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        }

        // Flag by position in the activity's list: position 0 (Arabic) gets united_arab and 13
        // (Korean) gets korean. Positions 8, 9, 12, 15, 16, 25, 26 and 29 all reuse the hindi
        // drawable. A position past 30 matches no case and keeps whatever flag the recycled holder
        // showed before.
        switch (position){

            case 0:
                holder.flagImage.setImageResource(R.drawable.united_arab);
                break;
            case 1:
                holder.flagImage.setImageResource(R.drawable.croatian);
                break;
            case 2:
                holder.flagImage.setImageResource(R.drawable.czech);
                break;
            case 3:
                holder.flagImage.setImageResource(R.drawable.dutch);
                break;
            case 4:
                holder.flagImage.setImageResource(R.drawable.english);
                break;
            case 5:
                holder.flagImage.setImageResource(R.drawable.filipino);
                break;
            case 6:
                holder.flagImage.setImageResource(R.drawable.french);
                break;
            case 7:
                holder.flagImage.setImageResource(R.drawable.german);
                break;
            case 8:
                holder.flagImage.setImageResource(R.drawable.hindi);
                break;
            case 9:
                holder.flagImage.setImageResource(R.drawable.hindi);
                break;
            case 10:
                holder.flagImage.setImageResource(R.drawable.indonesian);
                break;
            case 11:
                holder.flagImage.setImageResource(R.drawable.italy);
                break;
            case 12:
                holder.flagImage.setImageResource(R.drawable.hindi);
                break;
            case 13:
                holder.flagImage.setImageResource(R.drawable.korean);
                break;
            case 14:
                holder.flagImage.setImageResource(R.drawable.malay);
                break;
            case 15:
                holder.flagImage.setImageResource(R.drawable.hindi);
                break;
            case 16:
                holder.flagImage.setImageResource(R.drawable.hindi);
                break;
            case 17:
                holder.flagImage.setImageResource(R.drawable.polish);
                break;
            case 18:
                holder.flagImage.setImageResource(R.drawable.portuguese);
                break;
            case 19:
                holder.flagImage.setImageResource(R.drawable.russian);
                break;
            case 20:
                holder.flagImage.setImageResource(R.drawable.serbian);
                break;
            case 21:
                holder.flagImage.setImageResource(R.drawable.slovak);
                break;
            case 22:
                holder.flagImage.setImageResource(R.drawable.slovenian);
                break;
            case 23:
                holder.flagImage.setImageResource(R.drawable.spanish);
                break;
            case 24:
                holder.flagImage.setImageResource(R.drawable.swedish);
                break;
            case 25:
                holder.flagImage.setImageResource(R.drawable.hindi);
                break;
            case 26:
                holder.flagImage.setImageResource(R.drawable.hindi);
                break;
            case 27:
                holder.flagImage.setImageResource(R.drawable.thai);
                break;
            case 28:
                holder.flagImage.setImageResource(R.drawable.turkish);
                break;
            case 29:
                holder.flagImage.setImageResource(R.drawable.hindi);
                break;
            case 30:
                holder.flagImage.setImageResource(R.drawable.vietnamese);
                break;

        }

            }

    @Override
    public int getItemCount() {
        return languageNames.size();
    }
}

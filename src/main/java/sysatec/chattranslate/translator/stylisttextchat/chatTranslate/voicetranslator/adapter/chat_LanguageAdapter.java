/*
 * Shows a selectable list of languages in a RecyclerView, one row per LanguageModel with flag
 * image, name and a check mark on the row whose id equals the selected id. Callers fill the list
 * with addData or empty it with reset, move the check mark with setSelectedLanguageId, and receive
 * taps through the iSelection callback. Each of these changes redraws the whole list with
 * notifyDataSetChanged.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.LanguageModel;

public class chat_LanguageAdapter extends RecyclerView.Adapter<chat_LanguageAdapter.LocationDataItemHolder> {
    public interface iSelection {
        void onSelected(int position, LanguageModel languageModelData);
    }

    public ArrayList<LanguageModel> mDataList;
    public iSelection mISelection;
    private Context mContext;
    /**
     * -1 marks no row, as long as no language uses id -1.
     */
    private int mSelectedLanguageId = -1;

    public chat_LanguageAdapter(Context mContext, iSelection mISelection) {
        this.mContext = mContext;
        this.mDataList = new ArrayList<>();
        this.mISelection = mISelection;
    }

    public void addData(List<LanguageModel> mDataList, int selectedLanguageId) {
        // Clearing first and then copying the entries into the adapter's own list means the
        // caller's list is not held, so later edits to it are not seen until addData runs again.
        this.mDataList.clear();
        mSelectedLanguageId = selectedLanguageId;
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }

    public void setSelectedLanguageId(int selectedLanguageId) {
        this.mSelectedLanguageId = selectedLanguageId;
        notifyDataSetChanged();
    }

    @Override
    public LocationDataItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationDataItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_voice_language_data, parent, false));
    }

    @Override
    public void onBindViewHolder(final LocationDataItemHolder holder, final int position) {
        final int language_id = mDataList.get(position).getId();
        final String language = mDataList.get(position).getLanguage();
        final String flag = mDataList.get(position).getFlag();
        // Resolves the flag string to a drawable by name at run time; when the name matches no
        // drawable, getIdentifier returns 0 and the image view is left unchanged.
        int resId = mContext.getResources().getIdentifier("drawable/" + flag, null, mContext.getPackageName());
        if (resId > 0) {
            holder.mFlag_imgv.setImageResource(resId);
        }
        holder.mLanguage_tv.setText(language);
        // Visibility is set in both branches because row views are reused; INVISIBLE keeps the
        // check mark's space so every row lays out the same.
        if (mSelectedLanguageId == language_id) {
            holder.mChecked_imgv.setVisibility(View.VISIBLE);
        } else {
            holder.mChecked_imgv.setVisibility(View.INVISIBLE);
        }
        // The click reports the position captured when this row was bound, together with the model
        // found at that position when the tap happens.
        holder.mParent_rl.setOnClickListener(v -> mISelection.onSelected(position, mDataList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setSelectionInterface(iSelection mISelection) {
        this.mISelection = mISelection;
    }

    public void reset() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public static class LocationDataItemHolder extends RecyclerView.ViewHolder {
        public TextView mLanguage_tv;
        public ImageView mFlag_imgv;
        public RelativeLayout mParent_rl;
        public ImageView mChecked_imgv;

        public LocationDataItemHolder(final View itemView) {
            super(itemView);
            mLanguage_tv = itemView.findViewById(R.id.tv_language);
            mFlag_imgv = itemView.findViewById(R.id.imgv_flag);
            mChecked_imgv = itemView.findViewById(R.id.imgv_checked);
            mParent_rl = itemView.findViewById(R.id.rl_parent);
        }
    }
}

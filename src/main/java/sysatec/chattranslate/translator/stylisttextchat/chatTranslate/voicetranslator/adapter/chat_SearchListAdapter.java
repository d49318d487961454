/*
 * Backs a ListView of languages that can be narrowed by a name prefix. getView builds a row once
 * and later reuses it through a ViewHolder stored as the view's tag, showing flag, name and a
 * check mark on the selected id, and passes taps to SelectedItemListener. getFilter copies the
 * full list into originalItem on its first run, then sets item to either that full copy or the
 * entries whose name starts with the query. item is thus the list on screen while originalItem
 * keeps every entry.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.LanguageModel;

public class chat_SearchListAdapter extends BaseAdapter {
    public List<LanguageModel> item;
    public ArrayList<LanguageModel> originalItem;
    public SelectedItemListener selectedItemListener;
    private Context mContext;
    private int mSelectedLanguageId = -1;

    public chat_SearchListAdapter(Context context, List<LanguageModel> item, SelectedItemListener selectedItemListener) {
        this.mContext = context;
        // The caller's list is kept by reference; it may be null, which getCount treats as an
        // empty list.
        this.item = item;
        this.selectedItemListener = selectedItemListener;
    }

    public void setSelectedLanguageId(int selectedLanguageId) {
        this.mSelectedLanguageId = selectedLanguageId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return item == null ? 0 : item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same language gets a different id once a filter changes
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int language_id = item.get(position).getId();
        final String language = item.get(position).getLanguage();
        final String flag = item.get(position).getFlag();
        ViewHolder holder;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated and its child views looked up only when there is no recycled view;
        // otherwise the holder saved in the tag is reused, avoiding findViewById on each call.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.row_voice_language_data, parent, false);
            holder = new ViewHolder();
            holder.languageText = convertView.findViewById(R.id.tv_language);
            holder.flagImage = convertView.findViewById(R.id.imgv_flag);
            holder.imgv_checked = convertView.findViewById(R.id.imgv_checked);
            holder.parentLayout = convertView.findViewById(R.id.rl_parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getIdentifier returns 0 when no drawable has this name, and the image is then left as it
        // was.
        int resId = mContext.getResources().getIdentifier("drawable/" + flag, null, mContext.getPackageName());
        if (resId > 0) {
            holder.flagImage.setImageResource(resId);
        }
        holder.languageText.setText(language);
        if (mSelectedLanguageId == language_id) {
            holder.imgv_checked.setVisibility(View.VISIBLE);
        } else {
            holder.imgv_checked.setVisibility(View.INVISIBLE);
        }

        convertView.setOnClickListener(v -> {
            // Guards against item being null at tap time, e.g. after a filter run that left it
            // null.
            if (item != null)
                selectedItemListener.selectedItem(position, item.get(position));
        });

        return convertView;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            public void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // When performFiltering returned early because item was null, values is null, so
                // item stays null and getCount reports zero rows.
                item = (ArrayList<LanguageModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<LanguageModel> filteredResults = new ArrayList<>();

                if (item == null) {
                    return results;
                }

                // The copy is taken only while originalItem is null or empty, so later queries
                // search the full list rather than the already narrowed item list.
                if (originalItem == null || originalItem.size() == 0) {
                    originalItem = new ArrayList<>(item);
                }
                // An empty or null query shows the full copy again, undoing any earlier narrowing.
                if (constraint == null || constraint.length() == 0) {
                    results.count = originalItem.size();
                    results.values = originalItem;
                } else {
                    // Both sides are lowercased, so the match ignores case; e.g. query "En"
                    // becomes "en" and matches "English" but not "Bengali", since only the start
                    // of the name is compared.
                    String query = constraint.toString().toLowerCase(Locale.ENGLISH);
                    for (int i = 0; i < originalItem.size(); i++) {
                        final String search = originalItem.get(i).getLanguage().toLowerCase(Locale.US);
                        if (search.startsWith(query)) {
                            filteredResults.add(originalItem.get(i));
                        }
                    }
                    results.count = filteredResults.size();
                    results.values = filteredResults;
                }
                return results;
            }
        };
    }

    public interface SelectedItemListener {
        void selectedItem(int position, LanguageModel item);
    }

    /**
     * Caches the child views of one row so a reused row skips the lookups.
     */
    static class ViewHolder {
        TextView languageText;
        ImageView flagImage;
        RelativeLayout parentLayout;
        ImageView imgv_checked;
    }
}

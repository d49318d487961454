/*
 * Grid adapter that shows one row per loadable font, setting the typeface of a text view in each
 * row to a Typeface fetched through FontCache.
 */
package sysatec.chattranslate.translator.stylisttextchat.customcanvas;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class GridViewAdapter extends ArrayAdapter<ClipData.Item> {
    Context context;
    int layoutResourceId;
    ArrayList<Typeface> typeFaceArray = new ArrayList<Typeface>();



    public GridViewAdapter(Context context, int layoutResourceId, String[] fonts) {
        super(context, layoutResourceId);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        // Names FontCache cannot resolve are skipped, so positions index typeFaceArray rather than
        // the fonts array: three names with one empty yield two rows.
        for (String font : fonts) {
            Typeface tf = FontCache.get(context, font);
            if(tf != null)
            typeFaceArray.add(tf);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; only the typeface is set per position.
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.row_grid, parent, false);
        }
        TextView item = row.findViewById(R.id.item_text);
        item.setTypeface(typeFaceArray.get(position));
        return row;
    }

    @Override
    public int getCount() {
        // The count comes from the loaded typefaces because the super constructor was given no
        // items.
        return typeFaceArray.size();
    }
}

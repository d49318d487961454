/*
 * Grid adapter that shows each drawable id from a caller-supplied list in an inflated pattern row,
 * with a selection mark driven by a parallel flag list. Both lists are stored by reference, so the
 * caller can change the flags and refresh the grid to move the mark.
 */
package sysatec.chattranslate.translator.stylisttextchat.customcanvas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class FontPattentAdapter extends BaseAdapter {
    public static ImageView img;
    private Context context;
    private List<Integer> patternList = new ArrayList<>();
    private List<Boolean> patternSelect = new ArrayList<>();
    int colorGridColumnWidth;
    public interface OnItemClickListener {
        void onItemClick(int pos ,View v,ImageView img);
    }
    public OnItemClickListener mListener;

    /**
     * colorList holds drawable resource ids. patternSelect must have at least as many entries as
     * colorList, because getView indexes both lists by the same position.
     */
    public FontPattentAdapter(Context context, List<Integer> colorList, List<Boolean> patternSelect) {
        this.context = context;
        context.getResources().getIntArray(R.array.colors);
        colorGridColumnWidth = (int) context.getResources().getDimension(R.dimen.colorGridColumnWidth2);
        this.patternList = colorList;
        this.patternSelect = patternSelect;
    }
    @Override
    public int getCount() {
        return patternList.size();
    }

    @Override
    public Integer getItem(int position) {
        return patternList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new row on every call and fills it for the given position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = inflater.inflate(R.layout.row_pattern, parent, false);

        ImageView imgPattern = gridView.findViewById(R.id.imgPattern);
        ImageView imgSelected = gridView.findViewById(R.id.imgSelected);
        ImageView imgLocked = gridView.findViewById(R.id.imgLocked);
        ImageView viewLocked = gridView.findViewById(R.id.viewLocked);
        // Tag and id carry the position so the cell's index can be read back from the view later.
        imgPattern.setImageResource(  patternList.get(position));
        imgPattern.setTag( position);
        imgPattern.setId( position);
        // Only the selection mark depends on the item; both lock overlays are hidden for every
        // pattern.
        if (patternSelect.get(position)) {
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            imgSelected.setVisibility(View.GONE);
        }
        imgLocked.setVisibility(View.GONE);
        viewLocked.setVisibility(View.GONE);

        return gridView;
    }

    /**
     * Replaces any earlier listener held in mListener.
     */
    public void setonItemclickListener(OnItemClickListener onItemclickListener) {
        mListener=onItemclickListener;
    }
}

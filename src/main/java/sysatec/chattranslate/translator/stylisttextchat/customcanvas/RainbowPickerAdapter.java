/*
 * Grid adapter over the integer colours of a resource array, drawing each as the background of a
 * square ImageView sized by a dimension resource. Selection flags are read from the list passed in
 * on every getView call, so changing that list and refreshing the grid updates the marks.
 */
package sysatec.chattranslate.translator.stylisttextchat.customcanvas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sysatec.chattranslate.translator.stylisttextchat.R;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Colour picker grid built from the R.array.colors resource. A check mark shows on cells whose
 * flag in colorSelect is true.
 */
public class RainbowPickerAdapter extends BaseAdapter {
    public static ImageView img;
    private Context context;
    private List<Integer> colorList = new ArrayList<>();
    private List<Boolean> colorSelect = new ArrayList<>();
    int colorGridColumnWidth;
    public interface OnItemClickListener {
        void onItemClick(int pos ,View v,ImageView img);
    }
    public OnItemClickListener mListener;

    /**
     * colorSelect must have at least one entry per colour in R.array.colors; getView indexes it by
     * the same position.
     */
    public RainbowPickerAdapter(Context context, int position, List<Boolean> colorSelect) {
        this.context = context;
        // ArrayUtils.toObject boxes the int array so it can fill the Integer list; item order
        // follows the resource.
        int[] data = context.getResources().getIntArray(R.array.colors);
        colorGridColumnWidth = (int) context.getResources().getDimension(R.dimen.colorGridColumnWidth);
        colorList.addAll(Arrays.asList(ArrayUtils.toObject(data)));
        this.colorSelect = colorSelect;
    }
    @Override
    public int getCount() {
        return colorList.size();
    }

    @Override
    public Integer getItem(int position) {
        return colorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // New cells get square layout params of colorGridColumnWidth on each side; recycled cells
        // keep the params they already have.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(colorGridColumnWidth,colorGridColumnWidth));
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setBackgroundColor(colorList.get(position));
        // Tag and id hold the position so the cell's index can be read back from the view.
        imageView.setTag(position);
        imageView.setId(position);
        if (colorSelect.get(position)) {
            imageView.setImageResource(R.drawable.ic_text_lib_done);
        }else {
            // Resource id 0 clears the image, removing a check mark that a recycled cell may still
            // show.
            imageView.setImageResource(0);
        }

        return imageView;
    }

    /**
     * Replaces any earlier listener held in mListener.
     */
    public void setonItemclickListener(OnItemClickListener onItemclickListener) {
        mListener=onItemclickListener;
    }
}

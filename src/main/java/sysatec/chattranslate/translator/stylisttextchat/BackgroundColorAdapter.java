package sysatec.chattranslate.translator.stylisttextchat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists one tappable button per entry in backGroundRounded; each entry is a drawable resource id
 * used as that button's background.
 */
public class BackgroundColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int[] backGroundRounded;
    private Context context;
    public ItemClickListener onItemClickListener;
    int VIEW_TYPE = 1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageButton circleImageView;

        public MyViewHolder(View view) {
            super(view);
            this.circleImageView = view.findViewById(R.id.btnBackground);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The array is kept by reference and must be non-null, since getItemCount reads its length;
     * later edits to it show only after a notify call.
     */
    public BackgroundColorAdapter(Context context, int[] backGroundRounded, ItemClickListener onItemClickListener) {
        this.backGroundRounded = backGroundRounded;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_background_color, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        myViewHolder.circleImageView.setBackgroundResource(this.backGroundRounded[position]);
        myViewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the bound position; onItemClickListener must be non-null by the time of
                // any tap, or the click throws.
                BackgroundColorAdapter.this.onItemClickListener.onItemClick(myViewHolder.circleImageView, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, so onCreateViewHolder ignores its type argument.
        return this.VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return this.backGroundRounded.length;
    }

    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

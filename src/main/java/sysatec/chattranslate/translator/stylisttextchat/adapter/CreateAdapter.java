/*
 * Shows each string of a list as a row in a RecyclerView and hands the tapped row's text to a
 * caller-supplied GetClick callback. onCreateViewHolder inflates a row layout, and MyViewHolder
 * caches its TextView and LinearLayout. onBindViewHolder fills in the text and makes the whole row
 * clickable.
 */
package sysatec.chattranslate.translator.stylisttextchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class CreateAdapter extends RecyclerView.Adapter<CreateAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter shares that
     * list, and getItemCount reads its current size on every call.
     */
    ArrayList<String> myList = new ArrayList<>();
    Context mContext;
    String finalString;
    /**
     * Supplied by the owner of the list and called once per row tap with that row's text.
     */
    GetClick getClick;

    public CreateAdapter(ArrayList<String> myList, Context mContext, GetClick getClick) {
        this.myList = myList;
        this.mContext = mContext;
        this.getClick = getClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.create_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        myViewHolder.mainText.setText(myList.get(position));
        // The listener is attached to the LinearLayout, so a tap anywhere in the row counts, not
        // only a tap on the text.
        myViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read back from the view at click time, so the callback gets exactly
                // what the row shows; finalString keeps only the last tapped value.
                finalString = myViewHolder.mainText.getText().toString();
                getClick.getClick(finalString);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mainText;
        LinearLayout mainLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mainText = itemView.findViewById(R.id.mainText);
            mainLayout = itemView.findViewById(R.id.mainLayout);
        }
    }

    public interface GetClick {
        void getClick(String mystr);
    }
}

/*
 * Lists a set of strings, such as emoticons, as numbered rows with share and copy buttons. Row i
 * shows myList[i] under the title i+1. Share sends the row's text through a system chooser, and
 * copy puts it on the clipboard and shows a toast. Both handlers reread the text from the row's
 * TextView at click time.
 */
package sysatec.chattranslate.translator.stylisttextchat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class emoticonsAdapter extends RecyclerView.Adapter<emoticonsAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so the row count follows
     * that list's size.
     */
    ArrayList<String> myList = new ArrayList<>();
    Context mContext;
    String finalString;

    public emoticonsAdapter(ArrayList<String> myList, Context mContext) {
        this.myList = myList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This reuses the decorations row layout, so these rows have the same title, text, share
        // and copy views that MyViewHolder looks up.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.decorations_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The title is only the 1-based position, for example "3" for position 2.
        holder.title.setText(String.valueOf(position + 1));
        holder.mainText.setText(myList.get(position));
        finalString = holder.mainText.getText().toString();
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finalString is a single field shared by all rows and is overwritten on each
                // bind, so the handler reads its own holder's text instead. That way a tap sends
                // this row's string.
                finalString = holder.mainText.getText().toString();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, finalString);
                // The plain-text type with EXTRA_TEXT lets any app that accepts text be offered in
                // the chooser.
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");

                mContext.startActivity(shareIntent);
            }
        });
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finalString = holder.mainText.getText().toString();
                // Setting the primary clip replaces the clipboard's previous content with this
                // row's text, and the toast confirms the copy.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", finalString);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Copied...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return myList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, mainText;
        ImageView share, copy;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            mainText = itemView.findViewById(R.id.mainText);
            share = itemView.findViewById(R.id.share);
            copy = itemView.findViewById(R.id.copy);
        }
    }
}

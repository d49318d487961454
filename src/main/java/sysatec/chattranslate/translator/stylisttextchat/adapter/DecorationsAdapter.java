/*
 * Shows one text wrapped in a series of prefix and suffix pairs, one row per pair, each with share
 * and copy buttons. Row i shows dec1[i] + mainText + dec2[i]. filter swaps in a new text and
 * rebinds every row. Both buttons read the row's displayed text, so they act on exactly what the
 * user sees.
 */
package sysatec.chattranslate.translator.stylisttextchat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class DecorationsAdapter extends RecyclerView.Adapter<DecorationsAdapter.MyViewHolder> {
    /**
     * mainText is the text common to every row, and dec1 and dec2 are parallel arrays of prefixes
     * and suffixes. dec2 needs at least as many entries as dec1, because the row count comes from
     * dec1 and each position indexes both.
     */
    String mainText, dec1[], dec2[];
    Context mContext;
    String finalString;

    public DecorationsAdapter(String mainText, String[] dec1, String[] dec2, Context mContext) {
        this.mainText = mainText;
        this.dec1 = dec1;
        this.dec2 = dec2;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.decorations_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        // Titles are 1-based, so position 0 shows "Decoration 1".
        myViewHolder.title.setText("Decoration " + (position + 1));
        // For example, with dec1[2] "<<", mainText "hi" and dec2[2] ">>", the third row shows
        // "<<hi>>".
        myViewHolder.mainText.setText(dec1[position] + mainText + dec2[position]);
        myViewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalString = myViewHolder.mainText.getText().toString();
                Log.e("POSITION123", finalString);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, finalString);
                // A text/plain type with EXTRA_TEXT lets any app that accepts plain text receive
                // the string.
                sendIntent.setType("text/plain");

                // The chooser makes the user pick the target app each time instead of using a
                // default.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");

                mContext.startActivity(shareIntent);
            }
        });
        myViewHolder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finalString = myViewHolder.mainText.getText().toString();
                // Setting the primary clip replaces whatever the clipboard held, and the toast
                // confirms the copy.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", finalString);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Copied...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dec1.length;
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

    /**
     * Only the common text changes; the decoration arrays and the row count stay the same.
     * notifyDataSetChanged makes every visible row rebind with the new text.
     */
    public void filter(String myStr) {
        mainText = myStr;
        notifyDataSetChanged();
    }
}

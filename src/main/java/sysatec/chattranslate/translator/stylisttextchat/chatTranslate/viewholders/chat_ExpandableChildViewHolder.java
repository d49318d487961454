/*
 * Binds the action buttons of an expanded chat record row to a caller-supplied callback. The
 * constructor looks up four image buttons and keeps the callback. Each time the row is bound,
 * setData attaches click listeners that capture that bind's position and record. Each button then
 * reports its own fixed option code.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.viewholders;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.chat_Record;

public class chat_ExpandableChildViewHolder extends ChildViewHolder {

    private ImageButton mSpeaker_imgbtn, mCopy_imgbtn, mShare_imgbtn, mDelete_imgbtn;
    /**
     * Public and possibly null; when it is null, taps are ignored rather than failing.
     */
    public chat_ExpandableChildViewHolder.iSelection mISelection;

    public chat_ExpandableChildViewHolder(View itemView, chat_ExpandableChildViewHolder.iSelection iSelection) {
        super(itemView);

        mISelection = iSelection;

        mSpeaker_imgbtn = (ImageButton) itemView.findViewById(R.id.imgbtn_speaker);
        mCopy_imgbtn = (ImageButton) itemView.findViewById(R.id.imgbtn_copy);
        mShare_imgbtn = (ImageButton) itemView.findViewById(R.id.imgbtn_share);
        mDelete_imgbtn = (ImageButton) itemView.findViewById(R.id.imgbtn_delete);
    }

    /**
     * The listeners capture position and record as they are at bind time, so each rebind replaces
     * all four listeners. When record is null, no listener is set, and any listeners from an
     * earlier bind of this recycled view stay attached.
     */
    public void setData(final int position, final chat_Record record) {
        if (record != null) {

            mSpeaker_imgbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mISelection != null) {
                        // The speaker button reports option 1.
                        mISelection.onChildOptionClicked(1, position, record);
                    }
                }
            });

            mDelete_imgbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the delete path is guarded: an exception thrown by the callback is
                    // logged under the tag "myex" and is not passed on to the click dispatch.
                    try {
                    if (mISelection != null) {
                        // The delete button reports option 2.
                        mISelection.onChildOptionClicked(2, position, record);
                    }
                    } catch (Exception e) {
                        Log.e("myex", "onClick: "+e.getMessage() );
                    }
                }
            });

            mCopy_imgbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mISelection != null) {
                        // The copy button reports option 3.
                        mISelection.onChildOptionClicked(3, position, record);
                    }
                }
            });

            mShare_imgbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mISelection != null) {
                        // The share button reports option 4.
                        mISelection.onChildOptionClicked(4, position, record);
                    }
                }
            });
        }
    }

    /**
     * The option codes used by setData are: 1 speaker, 2 delete, 3 copy, 4 share. The position is
     * the one given to the most recent setData call for this row.
     */
    public interface iSelection {
        void onChildOptionClicked(int option, int position, chat_Record record);
    }
}

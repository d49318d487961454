/*
 * Shows the group header of the expandable record list: the source sentence and the translated
 * sentence, each with its language name and a flag image. expand and collapse are overridden only
 * to rotate the arrow icon. setData fills both halves from a RecordItemModel and makes the
 * source-language area report taps through iSelection.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.viewholders;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.RecordItemModel;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.chat_Record;

public class chat_ExpandableHeaderViewHolder extends GroupViewHolder {

    private TextView mFromTitle_tv, mFromLanguage_tv, mToTitle_tv, mToLanguage_tv;
    private ImageView mFromFlag_imgv, mToFlag_imgv, mArrow_imgv;
    private Context mContext;
    public iSelection mISelection;
    private LinearLayout mFromLanguage_ll;

    /**
     * The context is kept so that setData can turn flag names into drawable resource ids at bind
     * time.
     */
    public chat_ExpandableHeaderViewHolder(View itemView, Context context, iSelection iSelection) {
        super(itemView);

        mContext = context;
        mISelection = iSelection;

        mFromTitle_tv = (TextView) itemView.findViewById(R.id.from_title_txtv);
        mFromLanguage_tv = (TextView) itemView.findViewById(R.id.from_language_txtv);
        mFromFlag_imgv = (ImageView) itemView.findViewById(R.id.from_flag_imgv);
        mToTitle_tv = (TextView) itemView.findViewById(R.id.to_title_txtv);
        mToLanguage_tv = (TextView) itemView.findViewById(R.id.to_language_txtv);
        mToFlag_imgv = (ImageView) itemView.findViewById(R.id.to_flag_imgv);
        mArrow_imgv = (ImageView) itemView.findViewById(R.id.arrow_imgv);
        mFromLanguage_ll = (LinearLayout) itemView.findViewById(R.id.from_language_ll);
    }

    /**
     * Rotates the arrow from 180 back to 0 degrees around its own centre over 300 ms at a constant
     * speed. setFillAfter keeps the final angle once the animation ends; without it the arrow
     * would jump back to its layout orientation.
     */
    private void animateCollapse() {
        RotateAnimation rotateAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        mArrow_imgv.startAnimation(rotateAnimation);
    }

    /**
     * Mirror of animateCollapse, turning from 0 to 180 degrees. Because both use fill-after and
     * start from fixed angles, expand followed by collapse returns the arrow to where it began.
     */
    private void animateExpand() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        mArrow_imgv.startAnimation(rotateAnimation);
    }

    /**
     * Only the arrow animation happens here; no views or data are changed.
     */
    @Override
    public void collapse() {
        animateCollapse();
    }

    @Override
    public void expand() {
        animateExpand();
    }

    /**
     * A null model leaves every view as it was from the previous bind. Each half is filled only
     * when its record is non-null, so a missing record keeps the old text and flag on that side.
     */
    public void setData(final int position, final RecordItemModel recordItemModel) {
        if (recordItemModel != null) {
            chat_Record fromRecord = recordItemModel.getFromRecord();
            chat_Record toRecord = recordItemModel.getToRecord();

            if (fromRecord != null) {
                // The flag string is treated as a drawable name. For example, a flag "abc" becomes
                // the lookup "drawable/abc" in this app's package.
                String flag = fromRecord.getAdbLanguageModel().getFlag();
                int resId = mContext.getResources().getIdentifier("drawable/" + flag, null, mContext.getPackageName());
                // getIdentifier returns 0 when no such drawable exists. In that case the image
                // view keeps its previous image instead of being set to an invalid id.
                if (resId > 0) {
                    mFromFlag_imgv.setImageResource(resId);
                }
                mFromTitle_tv.setText(fromRecord.getSentence());
                mFromLanguage_tv.setText(fromRecord.getAdbLanguageModel().getLanguage());
            }
            if (toRecord != null) {
                String flag = toRecord.getAdbLanguageModel().getFlag();
                int resId = mContext.getResources().getIdentifier("drawable/" + flag, null, mContext.getPackageName());
                if (resId > 0) {
                    mToFlag_imgv.setImageResource(resId);
                }
                mToTitle_tv.setText(toRecord.getSentence());
                mToLanguage_tv.setText(toRecord.getAdbLanguageModel().getLanguage());
            }

            // The click handler reads getFromRecord() again when the tap happens instead of
            // reusing the local fromRecord, so it passes whatever the model holds at that moment,
            // which may be null.
            mFromLanguage_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mISelection != null) {
                        mISelection.onHeaderOptionClicked(position, recordItemModel.getFromRecord());
                    }
                }
            });
        }
    }

    /**
     * Receives the bound position and the source-side record when the source-language area is
     * tapped.
     */
    public interface iSelection {
        void onHeaderOptionClicked(int position, chat_Record record);
    }
}

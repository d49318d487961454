package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves room above the first item of each section and draws the section's title there. When
 * sticky, the title of the section at the top stays pinned to the top of the list.
 */
public class chat_HeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private TextView headerView;

    public chat_HeaderItemDecoration(int headerHeight, boolean sticky, SectionCallback sectionCallback) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (headerView == null) {
            headerView = new TextView(parent.getContext());
            // setText on a laid-out TextView reads its layout params.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerOffset));
            headerView.setGravity(Gravity.CENTER_VERTICAL);
            headerView.setPadding(headerOffset / 3, 0, headerOffset / 3, 0);
            headerView.setTypeface(Typeface.DEFAULT_BOLD);
            headerView.setTextColor(Color.WHITE);
            headerView.setBackgroundColor(Color.parseColor("#1565C0"));
        }
        // Measured each time, since the list width can change.
        headerView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY));
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            CharSequence title = sectionCallback.getSectionHeader(position);
            // The first visible item draws its section's title (pinned when sticky); later items
            // only where a section starts.
            if (!title.equals(previousHeader) || sectionCallback.isSection(position)) {
                headerView.setText(title);
                int top = child.getTop() - headerView.getHeight();
                c.save();
                c.translate(0, sticky ? Math.max(0, top) : top);
                headerView.draw(c);
                c.restore();
                previousHeader = title;
            }
        }
    }

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }
}

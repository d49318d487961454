/*
 * Turns single taps on a RecyclerView into row clicks carrying the tapped child view and its
 * adapter position, without consuming any touch event.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.multiplaelanguagedata;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerTouchListener.ClickListener clickListener;
    public RecyclerTouchListener(Context context, RecyclerTouchListener.ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Every event goes through the detector, which returns true for the up event of a tap
        // because SingleTapListener answers true there. getChildAdapterPosition can return -1 for
        // a child whose adapter position is not known.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never intercepts, so RecyclerView keeps scrolling and rows keep their
        // own touch handling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    public interface ClickListener {
        void onClick(View view, int position);
    }

    class SingleTapListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }
}

/*
 * RelativeLayout that always measures itself as a square, picking one side length from the
 * incoming specs and passing it to RelativeLayout as an exact width and height.
 */
package sysatec.chattranslate.translator.stylisttextchat.customcanvas;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize =  MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize =  MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth,finalHeight;

        // An exact positive width wins, then an exact positive height, else the smaller offered
        // size: width at most 300 with height exactly 200 gives 200 by 200, while at most 300 and
        // at most 500 give 300 by 300.
        if (widthMode == MeasureSpec.EXACTLY && widthSize > 0){
            finalWidth = widthSize;
        }else if (heightMode == MeasureSpec.EXACTLY && heightSize > 0){
            finalWidth = heightSize;
        }else{
            finalWidth = Math.min(widthSize,heightSize);
        }

        finalHeight = finalWidth;
        // Both specs are EXACTLY so children are laid out within the square rather than the
        // offered size.
        int finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY);
        int finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY);

        super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec);
    }
}

// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo.cropper), which no
// registry serves here: only the members this app calls, written from its callers.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * Shows an image with a crop window over it. Dragging inside the window moves it, dragging near a
 * corner resizes it (keeping the aspect ratio when one is set). The window starts as the whole
 * image, or the largest centred window of the aspect ratio.
 */
public class CropImageView extends View {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private static final int MAX_SIDE = 2048;

    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final RectF window = new RectF();
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int aspectX, aspectY;
    private final Paint shade = new Paint();
    private final Paint line = new Paint();
    private boolean touching;
    private int dragCorner = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        line.setColor(Color.WHITE);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(3);
    }

    /** Loads the image at uri (synchronously here) and resets the crop window. */
    public void setImageUriAsync(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            BitmapFactory.Options options = new BitmapFactory.Options();
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize == 0 ? 1 : options.inSampleSize) > MAX_SIDE) {
                options.inSampleSize = options.inSampleSize == 0 ? 2 : options.inSampleSize * 2;
            }
            in = getContext().getContentResolver().openInputStream(uri);
            Bitmap loaded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            setImageBitmap(loaded);
        } catch (Exception e) {
            setImageBitmap(null);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /** Locks the window to aspectX:aspectY; 0 for either frees it. */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        resetWindow();
    }

    /** The part of the image inside the crop window, or null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        window.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (r.width() <= 0 || r.height() <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    private boolean fixedRatio() {
        return aspectX > 0 && aspectY > 0;
    }

    private void resetWindow() {
        if (bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            if (fixedRatio()) {
                if (w * aspectY > h * aspectX) {
                    w = h * aspectX / aspectY;
                } else {
                    h = w * aspectY / aspectX;
                }
            }
            float left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
            window.set(left, top, left + w, top + h);
        }
        invalidate();
    }

    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    private float offsetX() {
        return (getWidth() - bitmap.getWidth() * scale()) / 2;
    }

    private float offsetY() {
        return (getHeight() - bitmap.getHeight() * scale()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float s = scale(), ox = offsetX(), oy = offsetY();
        RectF image = new RectF(ox, oy, ox + bitmap.getWidth() * s, oy + bitmap.getHeight() * s);
        canvas.drawBitmap(bitmap, null, image, null);
        RectF w = new RectF(ox + window.left * s, oy + window.top * s, ox + window.right * s, oy + window.bottom * s);
        canvas.drawRect(image.left, image.top, image.right, w.top, shade);
        canvas.drawRect(image.left, w.bottom, image.right, image.bottom, shade);
        canvas.drawRect(image.left, w.top, w.left, w.bottom, shade);
        canvas.drawRect(w.right, w.top, image.right, w.bottom, shade);
        canvas.drawRect(w, line);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                float x = w.left + w.width() * i / 3, y = w.top + w.height() * i / 3;
                canvas.drawLine(x, w.top, x, w.bottom, line);
                canvas.drawLine(w.left, y, w.right, y, line);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float s = scale();
        // Touch point in bitmap pixels.
        float x = (event.getX() - offsetX()) / s, y = (event.getY() - offsetY()) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                dragCorner = nearCorner(x, y, 40 / s);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) {
                    resize(x, y);
                } else {
                    move(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                dragCorner = -1;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none within reach. */
    private int nearCorner(float x, float y, float reach) {
        float[][] corners = {{window.left, window.top}, {window.right, window.top},
                {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) < reach && Math.abs(y - corners[i][1]) < reach) {
                return i;
            }
        }
        return -1;
    }

    private void move(float dx, float dy) {
        dx = Math.max(-window.left, Math.min(dx, bitmap.getWidth() - window.right));
        dy = Math.max(-window.top, Math.min(dy, bitmap.getHeight() - window.bottom));
        window.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays put. */
    private void resize(float x, float y) {
        float fx = dragCorner == 0 || dragCorner == 3 ? window.right : window.left;
        float fy = dragCorner < 2 ? window.bottom : window.top;
        x = Math.max(0, Math.min(x, bitmap.getWidth()));
        y = Math.max(0, Math.min(y, bitmap.getHeight()));
        float w = Math.max(Math.abs(x - fx), 20), h = Math.max(Math.abs(y - fy), 20);
        if (fixedRatio()) {
            w = Math.min(w, dragCorner == 0 || dragCorner == 3 ? fx : bitmap.getWidth() - fx);
            h = w * aspectY / aspectX;
            float maxH = dragCorner < 2 ? fy : bitmap.getHeight() - fy;
            if (h > maxH) {
                h = maxH;
                w = h * aspectX / aspectY;
            }
        }
        float left = dragCorner == 0 || dragCorner == 3 ? fx - w : fx;
        float top = dragCorner < 2 ? fy - h : fy;
        window.set(Math.max(0, left), Math.max(0, top), Math.min(bitmap.getWidth(), left + w), Math.min(bitmap.getHeight(), top + h));
    }
}

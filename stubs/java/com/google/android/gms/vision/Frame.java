// Stand-in for Google's Mobile Vision Frame (com.google.android.gms.vision): holds the image
// a detector reads.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {

        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap image) {
            frame.bitmap = image;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}

// Stand-in for Google's Mobile Vision TextRecognizer (com.google.android.gms.vision.text). It
// hands the frame's pixels to Tesseract through Tess4J, with the system's libtesseract (loaded
// by JNA) and Debian's English data (tesseract-ocr-eng).
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;
import net.sourceforge.tess4j.util.LoadLibs;

import java.awt.image.BufferedImage;
import java.io.File;

public class TextRecognizer {

    static final String DATAPATH = "/usr/share/tesseract-ocr/5/tessdata";
    static final String LANGUAGE = "eng";

    private Tesseract tesseract;

    private TextRecognizer() {
        tesseract = new Tesseract();
        tesseract.setDatapath(DATAPATH);
        tesseract.setLanguage(LANGUAGE);
    }

    /**
     * True when the English data is there and libtesseract loads.
     */
    public boolean isOperational() {
        if (tesseract == null || !new File(DATAPATH, LANGUAGE + ".traineddata").isFile()) {
            return false;
        }
        try {
            LoadLibs.getTessAPIInstance();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads the frame's bitmap; each paragraph of the text becomes one block, keyed 0, 1, ...
     */
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (tesseract == null || bitmap == null) {
            return blocks;
        }
        String text;
        try {
            text = tesseract.doOCR(toImage(bitmap));
        } catch (TesseractException e) {
            e.printStackTrace();
            return blocks;
        }
        for (String part : text.split("\\n\\s*\\n")) {
            part = part.trim();
            if (part.length() > 0) {
                blocks.put(blocks.size(), new TextBlock(part));
            }
        }
        return blocks;
    }

    public void release() {
        tesseract = null;
    }

    // Copies the pixels, laid over white where they are see-through.
    private static BufferedImage toImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            int r = (((p >> 16) & 0xff) * a + 255 * (255 - a)) / 255;
            int g = (((p >> 8) & 0xff) * a + 255 * (255 - a)) / 255;
            int b = ((p & 0xff) * a + 255 * (255 - a)) / 255;
            pixels[i] = (r << 16) | (g << 8) | b;
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        return image;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}

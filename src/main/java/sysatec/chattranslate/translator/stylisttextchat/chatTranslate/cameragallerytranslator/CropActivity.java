package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.theartofdev.edmodo.cropper.CropImageView;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.LandingActivity;

/**
 * Shows LandingActivity.imageURI in the cropper. Done reads the text in the crop and hands it to
 * CameraGalleryTranslateActivity as "which" = 3 with "text".
 */
public class CropActivity extends AppCompatActivity {

    Context context = this;
    CropImageView cropImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setImageUriAsync(LandingActivity.imageURI);

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = cropImageView.getCroppedImage();
                if (bitmap == null) {
                    chat_MyUtils.Toast(context, "Image not loaded");
                    return;
                }
                String text = readText(bitmap);
                if (text == null) {
                    chat_MyUtils.Toast(context, "Text reader is not available");
                } else if (text.length() == 0) {
                    chat_MyUtils.Toast(context, "No text found");
                } else {
                    Intent i = new Intent(context, CameraGalleryTranslateActivity.class);
                    i.putExtra("which", 3);
                    i.putExtra("text", text);
                    startActivity(i);
                    finish();
                }
            }
        });
    }

    /**
     * The blocks' text, one block a line; null when the recognizer cannot run.
     */
    String readText(Bitmap bitmap) {
        TextRecognizer recognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        if (!recognizer.isOperational()) {
            recognizer.release();
            return null;
        }
        SparseArray<TextBlock> items = recognizer.detect(new Frame.Builder().setBitmap(bitmap).build());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(items.valueAt(i).getValue());
        }
        recognizer.release();
        return sb.toString();
    }
}

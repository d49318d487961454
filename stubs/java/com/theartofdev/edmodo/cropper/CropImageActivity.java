// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo.cropper), which no
// registry serves here: only the members this app calls, written from its callers.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Lets the user pick an image, shows it in a CropImageView with the options CropImage.activity()
 * set, and on "Crop" saves the crop to the app's files and returns its Uri.
 */
public class CropImageActivity extends Activity {

    static final int PICK_IMAGE_REQUEST_CODE = 200;

    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cropImageView = new CropImageView(this);
        cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(intent.getStringExtra(CropImage.EXTRA_GUIDELINES) == null
                ? CropImageView.Guidelines.ON_TOUCH.name() : intent.getStringExtra(CropImage.EXTRA_GUIDELINES)));
        cropImageView.setAspectRatio(intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0), intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndFinish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(crop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(Intent.createChooser(pick, "Select image"), PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                cropImageView.setImageUriAsync(data.getData());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    void cropAndFinish() {
        Intent result = new Intent();
        try {
            Bitmap cropped = cropImageView.getCroppedImage();
            if (cropped == null) {
                throw new IllegalStateException("No image to crop");
            }
            File file = new File(getFilesDir(), "cropped_image.jpg");
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}

/*
 * Serves as the home screen: six image buttons either open a translator screen or start a camera
 * or gallery image flow. The camera and gallery paths record their source in static fromCamera,
 * and on a successful result they store the image Uri in static imageURI before opening
 * CropActivity, leaving both for other screens to read. onCreate loads the display names into
 * lang, and getAllLang later pairs them by index with lang_code into the shared alllang list.
 * Pressing back opens MainActivity and ends this screen.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import sysatec.chattranslate.translator.stylisttextchat.MainActivity;
import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator.CropActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator.chat_ModelLanguage;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_TextToSpeechHelper;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator.LanguageTranslateActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.multiplaelanguagedata.MultiLanguageActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.VoiceTranslatorActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.ExfunsSharedPrefsKt;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.activities.UserGuideActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.activities.WAChatActivity;

public class LandingActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Holds "file:" plus the absolute path of the most recent capture file, set by
     * createImageFile.
     */
    String mCurrentPhotoPath;
    /**
     * The file the camera app is told to write to; static so that result request 111 can build
     * imageURI from it.
     */
    public static File mFileTemp;
    /**
     * A file Uri after a camera capture or the picked content Uri after a gallery choice, set just
     * before CropActivity starts.
     */
    public static Uri imageURI;
    public static boolean fromCamera;

    /**
     * Shared by every caller of getAllLang; filled once and then returned as the same instance.
     */
    public static ArrayList<chat_ModelLanguage> alllang = new ArrayList<>();

    /**
     * Builds the list only while it is empty, pairing lang[i] with lang_code[i], so lang[0] goes
     * with "af". lang must already be loaded by onCreate, and it must not be longer than
     * lang_code. Once filled, the list is not rebuilt, even when onCreate loads lang again.
     */
    public static ArrayList<chat_ModelLanguage> getAllLang()
    {
        if (alllang == null || alllang.size() <= 0)
        {
            alllang.clear();
            for (int i = 0; i < lang.length; i++)
            {
                alllang.add(new chat_ModelLanguage(lang[i], lang_code[i]));
            }
        }
        return alllang;
    }

    /**
     * Display names, index-aligned with lang_code; reloaded from resources on every onCreate.
     */
    public static String[] lang;
    /**
     * The order here decides which display name each code pairs with.
     */
    public static String[] lang_code = {"af", "agq", "ak", "am", "sq", "ar", "hy", "as", "asa", "az", "ksf", "bas", "bem", "bez", "bm", "eu", "bn", "br", "brx", "bs", "be", "bg", "my", "ca", "cgg", "chr", "zh-CN", "zh-TW", "tzm", "kw", "hr", "cs", "da", "nl", "dua", "en", "ebu", "ee", "ewo", "eo", "et", "fil", "fi", "ff", "fo", "fr", "gl", "ka", "de", "el", "gu", "lg", "guz", "ht", "iw", "hi", "ha", "haw", "hu", "is", "id", "ig", "ga", "it", "ln", "lag", "dyo", "ja", "kn", "ko", "nmg", "kok", "km", "kln", "kl", "kk", "ki", "khq", "kea", "kab", "kam", "la", "lv", "lt", "lu", "luo", "luy", "mr", "ml", "mua", "mgh", "mg", "mfe", "mer", "mas", "kde", "jmc", "gv", "mk", "ms", "mt", "naq", "nd", "ne", "nus", "nyn", "nb", "om", "or", "pa", "fa", "pl", "ps", "pt", "rm", "rn", "rof", "ro", "ru", "rw_RW", "rwk", "saq", "sbp", "seh", "sg", "si", "sn", "so", "gsw", "sr", "sk", "sl", "es", "ksb", "ii", "sw", "sv", "teo", "ti", "to", "ta", "te", "th", "tr", "twq", "shi", "dav", "bo", "uk", "ur", "uz", "xog", "vai", "vi", "vun", "cy", "yi", "yav", "yo", "dje", "zu"};

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        Glob.getSharedPreferences(this);
        chat_TextToSpeechHelper.getInstance().initialize(getApplicationContext());
        // Must run before any screen calls getAllLang, which reads lang.
        lang = getResources().getStringArray(R.array.language_in);
        initViews();

    }


    private void initViews()
    {
        findViewById(R.id.imgWATranslate).setOnClickListener(this);
        findViewById(R.id.imgLanguageTranslator).setOnClickListener(this);
        findViewById(R.id.imgVoiceTranslator).setOnClickListener(this);
        findViewById(R.id.imgGalleryTranslator).setOnClickListener(this);
        findViewById(R.id.imgCameraTranslator).setOnClickListener(this);
        findViewById(R.id.imgAppLanguage).setOnClickListener(this);
    }

    /**
     * Does nothing unless some app can handle image capture. If the output file cannot be created,
     * it returns quietly and no camera opens. Passing EXTRA_OUTPUT makes the camera write the full
     * image into mFileTemp, which is read back under request 111.
     */
    private void dispatchTakePictureIntent() throws IOException
    {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null)
        {
            File photoFile = null;
            try
            {
                photoFile = createImageFile();
                if (photoFile == null)
                    return;
                // Continue only if the File was successfully created
            } catch (IOException ex)
            {
                return;
            }
            mFileTemp = photoFile;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
            startActivityForResult(takePictureIntent, 111);
        }
    }

    /**
     * Creates an empty file in the public DCIM/Camera folder. createTempFile puts unique
     * characters between the "JPEG_<yyyyMMdd_HHmmss>_" prefix and ".jpg", so two captures in the
     * same second still get different names.
     */
    private File createImageFile() throws IOException
    {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", dir);
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * The picked image's Uri comes back in the result data under request 222.
     */
    private void openGallery()
    {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 222);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.imgWATranslate:
                // A missing key reads as 0, so the guide (screen 0) is shown until something
                // stores a nonzero IsAppFirstTime.
                if (ExfunsSharedPrefsKt.getMyPreferences(this).getInt("IsAppFirstTime", 0) == 0)
                {
                    startActivity(new Intent(this, UserGuideActivity.class).putExtra("screen", 0));
                } else
                {
                    startActivity(new Intent(this, WAChatActivity.class));
                }
                break;
            case R.id.imgLanguageTranslator:
                startActivity(new Intent(this, LanguageTranslateActivity.class));
                break;
            case R.id.imgVoiceTranslator:
                startActivity(new Intent(this, VoiceTranslatorActivity.class));
                break;
            case R.id.imgGalleryTranslator:
                // Set before launching so the source is already known when the result arrives.
                fromCamera = false;
                openGallery();
                break;
            case R.id.imgCameraTranslator:
                fromCamera = true;
                // dispatchTakePictureIntent already handles errors from creating the file, so
                // nothing reaches here from that step.
                try
                {
                    dispatchTakePictureIntent();
                } catch (IOException ignored)
                {
                }
                break;
            case R.id.imgAppLanguage:
                // The chosen language is applied in onActivityResult, request 123.
                startActivityForResult(new Intent(this, MultiLanguageActivity.class), 123);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera, gallery or language screen ends here with nothing changed.
        if (resultCode != RESULT_OK)
        {
            return;
        }
        if (requestCode == 111)
        {
            // The camera result data may be empty when EXTRA_OUTPUT is used, so the Uri is rebuilt
            // from the file handed to the camera.
            imageURI = Uri.fromFile(mFileTemp);
            startActivity(new Intent(getApplicationContext(), CropActivity.class));
        } else if (requestCode == 123)
        {
            Glob.setAppLanguage(this);
        } else if (requestCode == 222)
        {
            // Without data there is no picked Uri, so the crop screen is not opened.
            if (data == null)
            {
                return;
            }
            imageURI = data.getData();
            startActivity(new Intent(getApplicationContext(), CropActivity.class));
        }

    }

    @Override
    public void onBackPressed()
    {
        // Starting MainActivity and finishing means back always lands on MainActivity, whatever
        // came before this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

/*
 * Shows the shared language list from LandingActivity.getAllLang in a ListView. Tapping a row
 * returns the chosen chat_ModelLanguage as "lang", echoes the caller's "which" extra back, and
 * finishes. The back arrow goes through onBackPressed, which sets no result, so the caller sees a
 * cancel.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.LandingActivity;

public class CameraGallerySelectLanguageActivity extends AppCompatActivity
{
    Context context = this;
    ListView listlang;
    adb_Ad_Language adbAd_language;
    ArrayList<chat_ModelLanguage> alllang;
    LinearLayout laytop;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gallery_select_language);
        init();
        // Relies on LandingActivity having loaded its lang array, because getAllLang reads it when
        // the list is still empty.
        alllang = LandingActivity.getAllLang();
        adbAd_language = new adb_Ad_Language(context, alllang);
        listlang.setAdapter(adbAd_language);
        listlang.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The class named here is not used; setResult passes only the extras back to the
                // caller.
                Intent intent = new Intent(context, CameraGalleryTranslateActivity.class);
                intent.putExtra("lang", alllang.get(position));
                // Callers that sent no "which" get 0 back.
                intent.putExtra("which", getIntent().getIntExtra("which", 0));
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }

    public void init()
    {
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
        listlang = findViewById(R.id.listlang);
    }

    /**
     * Wraps the list instance it is given without copying it, so row positions match alllang in
     * the click handler.
     */
    public class adb_Ad_Language extends BaseAdapter
    {
        Context context;

        ArrayList<chat_ModelLanguage> allang;

        public adb_Ad_Language(Context context, ArrayList<chat_ModelLanguage> allang)
        {
            this.context = context;
            this.allang = allang;

        }

        @Override
        public int getCount()
        {
            return allang.size();
        }

        @Override
        public chat_ModelLanguage getItem(int position)
        {
            return allang.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Inflates a fresh row on every call instead of reusing convertView, then shows only the
         * language's display name.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.row_cam_gallery_language, parent, false);
            view.findViewById(R.id.laymain).setLayoutParams(chat_MyUtils.getParamsL(context, 1036, 200));
            TextView txt = view.findViewById(R.id.setlang);
            txt.setText(allang.get(position).getLanguage());

            return view;
        }
    }

}

/*
 * Lets the user pick an app language from a single-column list and saves the choice. onCreate
 * builds the name list with populateLanguages, hands it with the device's current language code to
 * MultipleLanguageAdapter, and attaches a RecyclerTouchListener whose tap callback maps the tapped
 * row position to a language code. That code is written under "mylang" in the "speckTranslate"
 * preferences and committed, and the activity then returns RESULT_OK and closes. The row order in
 * populateLanguages, the code switch in the tap handler and the flag switch in the adapter are
 * tied together only by position, so all three must change together.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.multiplaelanguagedata;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class MultiLanguageActivity extends AppCompatActivity {
    MultipleLanguageAdapter multipleLanguageAdapter;
    RecyclerView rvMultipleLanguage;
    /**
     * Two-letter code of the device's default language; the "en" initial value is replaced in
     * onCreate before the adapter reads it.
     */
    String currentLanguage="en";
    /**
     * Display names in row order; index i here is the same row position the tap handler switches
     * on.
     */
    List<String> languages;
    SharedPreferences sharedPreferences;
    /**
     * One editor is reused for every tap, and nothing reaches storage until commit is called.
     */
    SharedPreferences.Editor editor;
    Locale locale;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rvMultipleLanguage =findViewById(R.id.rvMultipleLanguage);
        currentLanguage= Locale.getDefault().getLanguage();

        // The file name and the "mylang" key must match wherever the
        // chosen language is read back.
        sharedPreferences=getSharedPreferences("speckTranslate",MODE_PRIVATE);
        editor=sharedPreferences.edit();

        // Must run before the adapter is built, because languages is null until this call fills
        // it.
        populateLanguages();

        // A single column makes the grid lay its rows out like a plain vertical list.
        int ColumnNumber =1; // The number of Columns
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), ColumnNumber);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvMultipleLanguage.setLayoutManager(mLayoutManager);


        multipleLanguageAdapter=new MultipleLanguageAdapter(languages,currentLanguage);
        rvMultipleLanguage.setAdapter(multipleLanguageAdapter);
        // Taps are detected on the RecyclerView itself rather than on each row view; the listener
        // reports the tapped child view and its adapter position.
        rvMultipleLanguage.addOnItemTouchListener(new RecyclerTouchListener(MultiLanguageActivity.this, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Position selects the language code: position 0 is "Arabic" in populateLanguages
                // and maps to "ar", position 4 is "English" and maps to "en", and so on up to 30.
                // A position with no case, such as -1 when the tapped view has no adapter
                // position, stores nothing, yet the steps after the switch still commit, report
                // RESULT_OK and close.
                switch (position){

                    case 0:
                       locale=new Locale("ar");
                        editor.putString("mylang","ar");
                        break;
                    case 1:
                        locale=new Locale("hr");
                        editor.putString("mylang","hr");
                        break;
                    case 2:
                        locale=new Locale("cs");
                        editor.putString("mylang","cs");
                        break;
                    case 3:
                        locale=new Locale("nl");
                        editor.putString("mylang","nl");
                        break;
                    case 4:
                        locale=new Locale("en");
                        editor.putString("mylang","en");
                        break;
                    case 5:
                        locale=new Locale("fil");
                        editor.putString("mylang","fil");
                        break;
                    case 6:
                        locale=new Locale("fr");
                        editor.putString("mylang","fr");
                        break;
                    case 7:
                        locale=new Locale("de");
                        editor.putString("mylang","de");
                        break;
                    case 8:
                        locale=new Locale("gu");
                        editor.putString("mylang","gu");
                        break;
                    case 9:
                        locale=new Locale("hi");
                        editor.putString("mylang","hi");
                        break;
                    case 10:
                        // The Indonesian row stores "in", so code that reads "mylang" must expect
                        // "in" for that choice.
                        locale=new Locale("in");
                        editor.putString("mylang","in");
                        break;
                    case 11:
                        locale=new Locale("it");
                        editor.putString("mylang","it");
                        break;
                    case 12:
                        locale=new Locale("kn");
                        editor.putString("mylang","kn");
                        break;
                    case 13:
                        locale=new Locale("ko");
                        editor.putString("mylang","ko");
                        break;
                    case 14:
                        locale=new Locale("ms");
                        editor.putString("mylang","ms");
                        break;
                    case 15:
                        locale=new Locale("ml");
                        editor.putString("mylang","ml");
                        break;
                    case 16:
                        locale=new Locale("mr");
                        editor.putString("mylang","mr");
                        break;
                    case 17:
                        locale=new Locale("pl");
                        editor.putString("mylang","pl");
                        break;
                    case 18:
                        locale=new Locale("pt");
                        editor.putString("mylang","pt");
                        break;
                    case 19:
                        locale=new Locale("ru");
                        editor.putString("mylang","ru");
                        break;
                    case 20:
                        locale=new Locale("sr");
                        editor.putString("mylang","sr");
                        break;
                    case 21:
                        locale=new Locale("sk");
                        editor.putString("mylang","sk");
                        break;
                    case 22:
                        locale=new Locale("sl");
                        editor.putString("mylang","sl");
                        break;
                    case 23:
                        locale=new Locale("es");
                        editor.putString("mylang","es");
                        break;
                    case 24:
                        locale=new Locale("sv");
                        editor.putString("mylang","sv");
                        break;
                    case 25:
                        locale=new Locale("ta");
                        editor.putString("mylang","ta");
                        break;
                    case 26:
                        locale=new Locale("te");
                        editor.putString("mylang","te");
                        break;
                    case 27:
                        locale=new Locale("th");
                        editor.putString("mylang","th");
                        break;
                    case 28:
                        locale=new Locale("tr");
                        editor.putString("mylang","tr");
                        break;
                    case 29:
                        locale=new Locale("ur");
                        editor.putString("mylang","ur");
                        break;
                    case 30:
                        locale=new Locale("vi");
                        editor.putString("mylang","vi");
                        break;

                }
                // commit writes synchronously, so the new value is stored before the activity
                // closes and the caller reads it.
                editor.commit();
                // RESULT_OK tells the caller a language was chosen.
                setResult(RESULT_OK);
                Toast.makeText(MultiLanguageActivity.this, "Language Changed Successfully", Toast.LENGTH_SHORT).show();
                // setResult has to run before this call, which finishes the activity; a result set
                // after finishing would not reach the caller.
                onBackPressed();

            }
        }));
    }
    /**
     * Rebuilds the name list from scratch in a fixed order. The adapter's flag switch and the tap
     * handler's code switch both index into this order, so inserting or reordering a name shifts
     * every later mapping.
     */
    public void populateLanguages(){
        languages=new ArrayList<>();
        languages.add("Arabic");
        languages.add("Croatian");
        languages.add("Czech");
        languages.add("Dutch");
        languages.add("English");
        languages.add("Filipino");
        languages.add("French");
        languages.add("German");
        languages.add("Gujarati");
        languages.add("Hindi");
        languages.add("Indonesian");
        languages.add("Italian");
        languages.add("Kannada");
        languages.add("Korean");
        languages.add("Malay");
        languages.add("Malayalam");
        languages.add("Marathi");
        languages.add("Polish");
        languages.add("Portuguese");
        languages.add("Russian");
        languages.add("Serbian");
        languages.add("Slovak");
        languages.add("Slovenian");
        languages.add("Spanish");
        languages.add("Swedish");
        languages.add("Tamil");
        languages.add("Telugu");
        languages.add("Thai");
        languages.add("Turkish");
        languages.add("Urdu");
        languages.add("Vietnamese");


    }
}

/*
 * Lets the user pick a language for one side of a translation, chosen by
 * chat_Constants.mIsFromSelected, from a list of up to three recently used languages followed by
 * every language in the languages.json asset. onCreate calls init, which sets up the RecyclerView
 * and starts a background task. That task parses the asset and the stored recent lists; then, on
 * the main thread, it builds the search adapter and calls changeView to fill the visible list.
 * Picking an entry, from the list or from the search results, stores the language in
 * chat_SharedPref, moves it to the front of the recent list and saves both recent lists. Leaving
 * the screen by any path also saves both lists, then sets RESULT_OK and finishes.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_DividerItemDecoration;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_HeaderItemDecoration;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_SharedPref;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.adapter.chat_LanguageAdapter;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.adapter.chat_SearchListAdapter;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.LanguageModel;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.chat_LanguageParseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceSelectLanguageActivity extends AppCompatActivity implements SearchView.OnQueryTextListener,
        chat_SearchListAdapter.SelectedItemListener {

    ListView lvRecords;
    RecyclerView mData_rv;
    private RadioButton englishBtn;
    int languageId;
    private String langCode;
    private String countryCode;
    private String flag;
    private String language;
    public chat_LanguageAdapter mAdbLanguageAdapter;
    RelativeLayout mProgress_rl;
    public chat_SearchListAdapter mSearchAdapter;

    /**
     * Holds every language parsed from the asset, each with its recent flag false. It is also the
     * data set behind the search list.
     */
    public ArrayList<LanguageModel> mAllDataList = new ArrayList<>();
    /**
     * The list the RecyclerView shows: recents first, then all languages. The header decoration
     * keeps a reference to this same object, so it is only ever cleared and refilled in place,
     * never reassigned.
     */
    public ArrayList<LanguageModel> mDataList = new ArrayList<>();
    /**
     * Set when a search result is picked, so that the onQueryTextChange fired by clearing the
     * query is swallowed once instead of running the filter again.
     */
    public boolean mSearchSelected = false;
    /**
     * True only while changeView runs, so that its setQuery("") does not start a filter pass.
     */
    private boolean mChangeViewCalled = false;
    /**
     * Recent "from" languages, newest first. onSelectedFromAll keeps this list to at most three
     * entries.
     */
    private ArrayList<LanguageModel> mFromRecentDataList = new ArrayList<>();
    private SearchView mSearchView = null;
    private ArrayList<LanguageModel> mToRecentDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_select_language);
        init();
    }

    private void init() {

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        lvRecords = findViewById(R.id.lv_records);
        mData_rv = findViewById(R.id.rv_data);
        mProgress_rl = findViewById(R.id.layout_progress);

        Bundle params = new Bundle();
        params.putString("item_name", "Language Selection Screen");
        initializeRecyclerView();
        startAsyncTask();
    }

    /**
     * Rebuilds mDataList for the active side and resets the search UI. The stored id is read with
     * parseInt and defaults to "21" or "26" when unset. A non-numeric stored value throws
     * NumberFormatException, which the caller in onPostExecute catches.
     */
    public void changeView() {
        int selectedLanguageId = -1;
        this.mChangeViewCalled = true;
        if (chat_Constants.mIsFromSelected) {
            selectedLanguageId = Integer.parseInt(chat_SharedPref.getInstance(this).getStringPref("from_lang_id", "21"));
            mAdbLanguageAdapter.notifyItemRangeChanged(0, mDataList.size());
            mDataList.clear();
            mDataList.addAll(this.mFromRecentDataList);
        } else {
            selectedLanguageId = Integer.parseInt(chat_SharedPref.getInstance(this).getStringPref("to_lang_id", "26"));
            mAdbLanguageAdapter.notifyItemRangeRemoved(0, mDataList.size());
            mDataList.clear();
            mDataList.addAll(this.mToRecentDataList);
        }
        // Recents go before all languages. For example, with 2 recents and N languages, rows 0–1
        // form the "Recently Used" section and row 2 starts "All Languages". A recent language
        // therefore appears twice.
        mDataList.addAll(mAllDataList);
        mAdbLanguageAdapter.addData(this.mDataList, selectedLanguageId);
        mSearchAdapter.setSelectedLanguageId(selectedLanguageId);

        mData_rv.smoothScrollToPosition(0);
        if (this.mSearchView != null) {
            this.mSearchView.setQuery("", false);
            this.mSearchView.clearFocus();
        }
        // If a search had left the result ListView showing, the main list is brought back.
        if (this.lvRecords.getVisibility() == View.VISIBLE) {
            this.lvRecords.setVisibility(View.GONE);
            this.mData_rv.setVisibility(View.VISIBLE);
        }
        this.mChangeViewCalled = false;
    }

    /**
     * The callback reads the list passed in at call time, which is mDataList, so it always
     * reflects the current contents. A header starts at row 0 and wherever isRecent changes from
     * the previous row. For example, flags [true, true, false, false] give sections at rows 0 and
     * 2.
     */
    private chat_HeaderItemDecoration.SectionCallback getSectionCallback(final List<LanguageModel> recordModelList) {
        return new chat_HeaderItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0 || recordModelList.get(position).isRecent() != recordModelList.get(position - 1).isRecent();
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                if (recordModelList.get(position).isRecent()) {
                    return "Recently Used";
                } else {
                    return "All Languages";
                }
            }
        };
    }

    /**
     * Runs on the AsyncTask worker thread. The scratch fields are overwritten for each entry. A
     * JSONException stops parsing at the entry that failed, and entries added before it are kept.
     */
    public void initializeData() {
        try {
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject languageObject = jsonArray.getJSONObject(i);
                this.languageId = languageObject.getInt("id");
                this.langCode = languageObject.getString("language_code");
                this.countryCode = languageObject.getString("country_code");
                this.flag = languageObject.getString("flag");
                this.language = languageObject.getString("language");
                this.mAllDataList.add(new LanguageModel(this.languageId, this.langCode,
                        this.countryCode, this.flag, this.language, false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stored recents are deserialized and then marked recent, because the section callback
        // groups rows only by that flag. When nothing is stored, the empty list from the field
        // initializer stays in place.
        String fromRecentString = chat_SharedPref.getInstance(this).getStringPref("from_recent_data", "");
        if (!TextUtils.isEmpty(fromRecentString)) {
            chat_LanguageParseModel languageParseModel = chat_Constants.fromJSON(fromRecentString, chat_LanguageParseModel.class);
            mFromRecentDataList = languageParseModel.getData();
            for (LanguageModel languageModel : mFromRecentDataList) {
                languageModel.setRecent(true);
            }
        }

        String toRecentString = chat_SharedPref.getInstance(this).getStringPref("to_recent_data", "");
        if (!TextUtils.isEmpty(toRecentString)) {
            chat_LanguageParseModel languageParseModel = chat_Constants.fromJSON(toRecentString, chat_LanguageParseModel.class);
            mToRecentDataList = languageParseModel.getData();
            for (LanguageModel languageModel : mToRecentDataList) {
                languageModel.setRecent(true);
            }
        }
    }

    /**
     * The header decoration is given its height from a dimension resource and the live mDataList
     * reference. The adapter starts empty until onPostExecute supplies data.
     */
    private void initializeRecyclerView() {
        chat_DividerItemDecoration dividerItemDecoration = new chat_DividerItemDecoration(this, R.drawable.divider);
        mData_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mData_rv.addItemDecoration(dividerItemDecoration);
        mData_rv.addItemDecoration(new chat_HeaderItemDecoration(getResources().getDimensionPixelSize(R.dimen._50sdp), true, getSectionCallback(mDataList)));
        mAdbLanguageAdapter = new chat_LanguageAdapter(this, allSelectionInterface);
        mData_rv.setAdapter(mAdbLanguageAdapter);
    }

    /**
     * This is a field initializer, so it exists before onCreate, when initializeRecyclerView hands
     * it to the adapter. A tap persists the choice and closes the screen.
     */
    private chat_LanguageAdapter.iSelection allSelectionInterface = new chat_LanguageAdapter.iSelection() {
        @Override
        public void onSelected(int position, LanguageModel languageModel) {
            onSelectedFromAll(position, languageModel);
            saveFromRecentData();
            saveToRecentData();
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    };

    /**
     * Stores the chosen language for the active side, then updates that side's recent list. If the
     * id is already there, the list is left unchanged and is not reordered. Otherwise the third
     * entry is dropped and the new one is inserted first. For example, [A,B,C] picking D gives
     * [D,A,B]; picking B leaves [A,B,C].
     */
    public void onSelectedFromAll(int position, LanguageModel languageModel) {
        boolean isAlreadySelected = false;
        LanguageModel recentLanguageModel = new LanguageModel();
        // The entry is copied with the recent flag passed as true, so the recent row is a separate
        // object from the one in mAllDataList.
        recentLanguageModel.copy(languageModel, true);
        if (chat_Constants.mIsFromSelected) {
            // The language preference is written even when the language is already among the
            // recents.
            chat_SharedPref.getInstance(this).setFromLanguage(String.valueOf(recentLanguageModel.getId()),
                    recentLanguageModel.getLanguageCode(), recentLanguageModel.getCountryCode(),
                    recentLanguageModel.getFlag(), recentLanguageModel.getLanguage());
            for (LanguageModel model : mFromRecentDataList) {
                if (model.getId() == recentLanguageModel.getId()) {
                    isAlreadySelected = true;
                    break;
                }
            }
            if (!isAlreadySelected) {
                // The check size > 2 before inserting caps the list at three. A list of two just
                // grows to three.
                if (mFromRecentDataList.size() > 2) {
                    mFromRecentDataList.remove(2);
                }
                mFromRecentDataList.add(0, recentLanguageModel);
                mAdbLanguageAdapter.notifyItemRangeChanged(0, mDataList.size());
                mDataList.clear();
                mDataList.addAll(mFromRecentDataList);
                mDataList.addAll(mAllDataList);
                mAdbLanguageAdapter.addData(mDataList, recentLanguageModel.getId());
                mAdbLanguageAdapter.setSelectedLanguageId(recentLanguageModel.getId());
            }
        } else {
            chat_SharedPref.getInstance(this).setToLanguage(String.valueOf(recentLanguageModel.getId()),
                    recentLanguageModel.getLanguageCode(), recentLanguageModel.getCountryCode(),
                    recentLanguageModel.getFlag(), recentLanguageModel.getLanguage());
            for (LanguageModel model : mToRecentDataList) {
                if (model.getId() == recentLanguageModel.getId()) {
                    isAlreadySelected = true;
                    break;
                }
            }
            if (!isAlreadySelected) {
                if (mToRecentDataList.size() > 2) {
                    mToRecentDataList.remove(2);
                }
                mToRecentDataList.add(0, recentLanguageModel);
                mAdbLanguageAdapter.notifyItemRangeChanged(0, mDataList.size());
                mDataList.clear();
                mDataList.addAll(mToRecentDataList);
                mDataList.addAll(mAllDataList);
                mAdbLanguageAdapter.addData(mDataList, recentLanguageModel.getId());
                mAdbLanguageAdapter.setSelectedLanguageId(recentLanguageModel.getId());
            }
        }
        mAdbLanguageAdapter.setSelectedLanguageId(recentLanguageModel.getId());
        mAdbLanguageAdapter.setSelectedLanguageId(recentLanguageModel.getId());
    }

    /**
     * Serializes the whole "from" recent list, empty or not, under the key that initializeData
     * reads back on the next launch.
     */
    public void saveFromRecentData() {
        chat_LanguageParseModel languageParseModel = new chat_LanguageParseModel();
        languageParseModel.setData(mFromRecentDataList);
        chat_SharedPref.getInstance(this).savePref("from_recent_data", chat_Constants.toJSON(languageParseModel));
    }

    public void saveToRecentData() {
        chat_LanguageParseModel languageParseModel = new chat_LanguageParseModel();
        languageParseModel.setData(mToRecentDataList);
        chat_SharedPref.getInstance(this).savePref("to_recent_data", chat_Constants.toJSON(languageParseModel));
    }

    /**
     * Android filters run asynchronously, so the 100 ms delay gives the filter time to publish
     * results before getCount is checked. The ListView is shown only for a non-empty query with
     * matches; otherwise the main list is shown. Nothing changes if a search result was picked
     * during the delay.
     */
    public void checkFilterResult(String newText) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mSearchSelected) {
                    if (!TextUtils.isEmpty(newText) && mSearchAdapter.getCount() > 0) {
                        lvRecords.setVisibility(View.VISIBLE);
                        mData_rv.setVisibility(View.INVISIBLE);
                    } else {
                        lvRecords.setVisibility(View.GONE);
                        mData_rv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 100);
    }

    /**
     * The same save, result and finish sequence used by onBackPressed and both selection paths.
     */
    public void exitMethod() {
        saveFromRecentData();
        saveToRecentData();
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Reads the whole asset into a buffer sized by available(), filled with a single read, and
     * decodes it as UTF-8. It returns null if the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        try {
            InputStream inputStream = getAssets().open("languages.json");
            int available = inputStream.available();
            byte[] buffer = new byte[available];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onInstanceStateRestored(Bundle bundle) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        mSearchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        mSearchView.setOnQueryTextListener(this);
        return true;
    }

    /**
     * Runs each time the menu is prepared. It restyles the SearchView's icons and text colours and
     * registers this activity as the query listener again.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.mSearchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        ((ImageView) this.mSearchView.findViewById(R.id.search_button)).setImageResource(R.drawable.ic_search);
        ((ImageView) this.mSearchView.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.ic_close_nav);
        SearchView.SearchAutoComplete searchAutoComplete = this.mSearchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        searchAutoComplete.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.off_white));
        searchAutoComplete.setHint(getString(R.string.action_search));
        this.mSearchView.setOnQueryTextListener(this);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Returning false lets the SearchView handle submit in its default way; only text changes
     * drive filtering.
     */
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * After changeView or a picked search result, the first change event is swallowed and
     * mSearchSelected is cleared. Before the search adapter exists, while data is still loading,
     * typing is accepted but nothing is filtered.
     */
    public boolean onQueryTextChange(String newText) {
        if (this.mChangeViewCalled || this.mSearchSelected) {
            this.mSearchSelected = false;
            return false;
        } else if (this.mSearchAdapter == null) {
            return true;
        } else {
            this.mSearchSelected = false;
            this.mSearchAdapter.getFilter().filter(newText);
            checkFilterResult(newText);
            return true;
        }
    }

    /**
     * mSearchSelected is set before setQuery("") so that the query-change event that follows is
     * skipped. After that, the selection is handled exactly like a tap in the main list.
     */
    public void selectedItem(int position, LanguageModel languageModel) {
        mSearchSelected = true;
        mSearchView.setQuery("", false);
        mSearchView.clearFocus();
        lvRecords.setVisibility(View.GONE);
        mData_rv.setVisibility(View.VISIBLE);
        onSelectedFromAll(position, languageModel);
        mSearchView.clearFocus();
        saveFromRecentData();
        saveToRecentData();
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    public void startAsyncTask() {
        new AsyncTaskHandler().execute("");
    }

    /**
     * Saves both recent lists and returns RESULT_OK whether or not a language was picked.
     */
    @Override
    public void onBackPressed() {
        saveFromRecentData();
        saveToRecentData();
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * doInBackground catches every exception, so a parse failure still reaches onPostExecute with
     * whatever was loaded. The string argument and the result are not used.
     */
    private class AsyncTaskHandler extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                initializeData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress_rl.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String s) {
            // mDataList is still empty here; changeView fills it just below.
            mAdbLanguageAdapter.addData(mDataList, -1);
            // The search adapter is built over mAllDataList only, so search results do not include
            // the recent-list rows.
            mSearchAdapter = new chat_SearchListAdapter(getApplicationContext(),
                    mAllDataList, VoiceSelectLanguageActivity.this);
            lvRecords.setAdapter(mSearchAdapter);
            // Any exception in changeView is caught, so the progress overlay is still hidden.
            try {
                changeView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mProgress_rl.setVisibility(View.GONE);
        }
    }
}

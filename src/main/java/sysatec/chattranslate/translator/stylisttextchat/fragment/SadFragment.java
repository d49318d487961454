/*
 * Builds a list of sad text emoticons and shows it through an emoticonsAdapter in the RecyclerView
 * of the shared fragment_happy layout. It takes no click callback and sends nothing back to its
 * activity.
 */
package sysatec.chattranslate.translator.stylisttextchat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.adapter.emoticonsAdapter;

public class SadFragment extends Fragment {
    RecyclerView recycler;
    /**
     * This list lasts across view recreation, which is why onCreateView clears it before
     * refilling.
     */
    ArrayList<String> dataList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy ,container,false);
        recycler = view.findViewById(R.id.recycler);

        // Without the clear, each recreation of the view would append another copy of the 21
        // entries, giving 42, then 63.
        dataList.clear();
        dataList.add("( \u2323\u0301 _ \u0300\u2323 )");
        dataList.add("( \u2022\u0301\ufee9\u2022\u0300 )");
        dataList.add("( ˘⌣˘ )");
        dataList.add("(˘_˘٥)");
        dataList.add("(︶︿︶)");
        dataList.add("ಥ_ಥ");
        dataList.add("(ø_ø)");
        dataList.add("( \u2022 \u0301\ufee9 \u2022\u0300 )");
        dataList.add("(҂ ⌣̀ _ ⌣ ́)");
        dataList.add("щ(ಥ◡ಥ)щ");
        dataList.add(":-<");
        dataList.add(":-(");
        dataList.add("(._.)");
        dataList.add("(._. )( ._.)");
        dataList.add("(~_~;)");
        dataList.add("(ʃ_ ⌣̀ )/||");
        dataList.add("(@~_@~)");
        dataList.add(":っC");
        dataList.add(":-/");
        dataList.add("((´△｀)♪");
        dataList.add(":-X");


        // The adapter gets the list and the activity as context. The list is filled before the
        // adapter is built, so the adapter starts with every entry.
        emoticonsAdapter adapter = new emoticonsAdapter(dataList, getActivity());
        recycler.setAdapter(adapter);
        return view;
    }
}

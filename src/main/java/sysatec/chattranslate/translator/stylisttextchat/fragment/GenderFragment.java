/*
 * Shows a four-column grid of single symbols and passes the one the user taps to the hosting
 * activity. onAttach stores the activity as a HappyFragment2.GetEmojiClick. onCreateView splits a
 * space-separated symbol string into the list that CreateAdapter displays. CreateAdapter reports a
 * tap through getClick, which forwards the text to the stored activity; onAttach runs before
 * onCreateView in the fragment lifecycle, so the activity is in place before any tap.
 */
package sysatec.chattranslate.translator.stylisttextchat.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.adapter.CreateAdapter;

public class GenderFragment extends Fragment implements CreateAdapter.GetClick {
    ArrayList<String> dataList = new ArrayList<>();

    RecyclerView recycler;
    HappyFragment2.GetEmojiClick getEmojiClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_happy, container, false);
        recycler = rootView.findViewById(R.id.recycler);
        // The list is a field that outlives the view, so it is emptied before refilling; otherwise
        // recreating the view would append every symbol again.
        dataList.clear();
        String exampls = "♀ ♂ ☹ ☺ ☻ ☿ 〠 ヅ ツ ㋡ 웃 유 ü Ü ت シ ッ ㋛ ☠ ☃ 〲 〴 ϡ ﭢ ⍢ ⍣ ⍤ ⍥ ⍨ ⍩ ὃ ὕ ὣ Ѷ Ӫ ӫ";
        // Splitting on one space yields one entry per symbol, but two adjacent spaces in the
        // string would add an empty entry, shown as a blank cell.
        List<String> items = Arrays.asList(exampls.split(" "));
        dataList.clear();
        dataList.addAll(items);
        // set up the RecyclerView
        recycler.setAdapter(new CreateAdapter(dataList, getActivity(), this));
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast targets HappyFragment2's interface rather than this class's nested one, so
            // the host implements that single interface to receive these taps.
            getEmojiClick = ((HappyFragment2.GetEmojiClick) activity);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String data) {
        // Relays the tapped text unchanged to the activity saved in onAttach.
        getEmojiClick.getClick1(data);
    }

    public interface GetEmojiClick {
        public void getClick1(String data);
    }
}

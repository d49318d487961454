/*
 * Presents opening and closing bracket characters in a four-column grid and relays the tapped one
 * to the host activity. onAttach keeps the activity as a HappyFragment2.GetEmojiClick.
 * onCreateView splits the bracket string into dataList and sets a CreateAdapter whose callbacks
 * reach getClick, which calls getClick1 on the activity.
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

public class BracketFragment extends Fragment implements CreateAdapter.GetClick {
    ArrayList<String> dataList = new ArrayList<>();
    RecyclerView recycler;
    HappyFragment2.GetEmojiClick getEmojiClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_happy,container,false);
        recycler = view.findViewById(R.id.recycler);
        // The brackets come in open/close pairs at indices 2k and 2k+1. With a row width of four,
        // each row holds exactly two whole pairs, so no pair is split across rows.
        List<String> myList = Arrays.asList("〈 〉 《 》 「 」 『 』 【 】 〔 〕 ︵ ︶ ︷ ︸ ︹ ︺ ︻ ︼ ︽ ︾ ︿ ﹀ ﹁ ﹂ ﹃ ﹄ ﹙ ﹚ ﹛ ﹜ ﹝ ﹞ ﹤ ﹥ （ ） ＜ ＞ ｛ ｝ 〖 〗 〘 〙 〚 〛 « » ‹ ›".split(" "));
        // The clear resets the list so a recreated view shows a single set of brackets.
        dataList.clear();
        dataList.addAll(myList);
        CreateAdapter createAdapter = new CreateAdapter(dataList,getActivity(),this);

        recycler.setAdapter(createAdapter);
        // With four columns, index 5 sits in row 1, column 1, right beside its partner at index 4.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting at attach time makes a host without the interface fail immediately, and the
            // activity's name appears in the exception message.
            getEmojiClick = (HappyFragment2.GetEmojiClick) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String s) {
        // This relays the bracket string to the activity exactly as the adapter delivered it.
        getEmojiClick.getClick1(s);

    }

    /**
     * This nested type is separate from the HappyFragment2.GetEmojiClick that onAttach casts to,
     * so an activity must implement HappyFragment2's version.
     */
    public interface GetEmojiClick {
        void getClick1(String s);
    }
}

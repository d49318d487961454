/*
 * Shows sad text emoticons in a four-column grid and passes the chosen one to the hosting
 * activity. onAttach stores the activity as a HappyFragment2.GetEmojiClick. onCreateView fills
 * dataList and binds it to a CreateAdapter, with this fragment as its CreateAdapter.GetClick
 * listener. getClick then relays each received string to that activity. The list is SadFragment's
 * list without two of its entries.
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

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.adapter.CreateAdapter;

public class SadFragment2 extends Fragment implements CreateAdapter.GetClick {

    RecyclerView recycler;
    ArrayList<String> dataList = new ArrayList<>();
    /**
     * Host callback that stays null until onAttach runs, so getClick depends on attach having
     * happened first.
     */
    HappyFragment2.GetEmojiClick getEmojiClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy ,container,false);
        recycler = view.findViewById(R.id.recycler);

        // Clearing prevents duplicate entries when the view is recreated while the fragment
        // instance, and this list, survive.
        dataList.clear();
        dataList.add("( \u2323\u0301 _ \u0300\u2323 )");
        dataList.add("( ˘⌣˘ )");
        dataList.add("(˘_˘٥)");
        dataList.add("(︶︿︶)");
        dataList.add("ಥ_ಥ");
        dataList.add("(ø_ø)");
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


        CreateAdapter adapter = new CreateAdapter(dataList, getActivity(), this);
        recycler.setAdapter(adapter);
        // Four spans: the 19 entries give four full rows and a fifth row with three.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));
        return view;
    }
    public interface GetEmojiClick
    {
        public void getClick1(String em);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            getEmojiClick = (HappyFragment2.GetEmojiClick)activity;
        }
        catch (ClassCastException e)
        {
            // Rethrown with the activity's text so that the message names the failing host.
            throw new ClassCastException(activity.toString()+" must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String emojiname) {
        getEmojiClick.getClick1(emojiname);
    }
}

/*
 * Shows star and flower symbols in a four-column grid and passes the tapped one to the hosting
 * activity. The symbols come from one space-separated string that is split into cells. onAttach
 * stores the activity as a HappyFragment2.GetEmojiClick, and getClick relays each received string
 * to it.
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

public class StarFragment extends Fragment implements CreateAdapter.GetClick {

    RecyclerView recycler;
    ArrayList<String> dataList = new ArrayList<>();
    HappyFragment2.GetEmojiClick getEmojiClick;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy ,container,false);
        recycler = view.findViewById(R.id.recycler);

        String[] strings = new String[]{"★ ☆ ✡ ✦ ✧ ✩ ✪ ✫ ✬ ✭ ✮ ✯ ✰ ⁂ ⁎ ⁑ ✢ ✣ ✤ ✥ ✱ ✲ ✳ ✴ ✵ ✶ ✷ ✸ ✹ ✺ ✻ ✼ ✽ ✾ ✿ ❀ ❁ ❂ ❃ ❇ ❈ ❉ ❊ ❋ ❄ ❆ ❅ ⋆ ≛"};
        // Splitting on a single space gives one cell per symbol, so "★ ☆" becomes "★" and "☆". Two
        // adjacent spaces would produce an empty-string cell.
        List<String> symbols = Arrays.asList(strings[0].split(" "));
        dataList.clear();
        // Arrays.asList is fixed-size, so its items are copied into the mutable dataList, which
        // clear can empty on the next onCreateView.
        dataList.addAll(symbols);

        CreateAdapter adapter = new CreateAdapter(dataList,getActivity() , this);
        recycler.setAdapter(adapter);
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
            throw new ClassCastException(activity.toString()+" must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String emojiname) {
        // Passes the symbol on unchanged to the activity stored in onAttach.
        getEmojiClick.getClick1(emojiname);
    }
}

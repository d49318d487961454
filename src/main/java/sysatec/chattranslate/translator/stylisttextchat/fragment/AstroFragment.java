/*
 * Offers religious, zodiac and warning symbols in a four-column grid, and sends the tapped one to
 * the host activity. onAttach saves the activity under HappyFragment2.GetEmojiClick. onCreateView
 * splits a space-separated string into dataList and attaches a CreateAdapter that reports taps to
 * getClick, which forwards them through getClick1.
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

public class AstroFragment extends Fragment implements CreateAdapter.GetClick {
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
        // The parentheses only group the literal, so split(" ") runs on the whole string and
        // yields one cell per symbol.
        List<String> myList =Arrays.asList(("☮ ☸ ♈ ♉ ☪ ♊ ♋ ♌ ♍ ♎ ♏ ♐ ♑ ♒ ♓ ☤ ☥ ☧ ☨ ☩ ☫ ☬ ☭ ☯ ☽ ☾ ✙ ✚ ✛ ✜ ✝ ✞ ✟ † ⊹ ‡ ♁ ♆ ❖ ♅ ✠ ✡ ✢ 卍 卐 〷 ☠ ☢ ☣").split(" "));
        // This clear stops a rebuilt view from showing the symbols twice.
        dataList.clear();
        dataList.addAll(myList);
        CreateAdapter createAdapter = new CreateAdapter(dataList,getActivity(),this);
        recycler.setAdapter(createAdapter);
        // The grid fills row by row. The first four symbols form row 0, the next four form row 1,
        // and so on, with any remainder in a shorter last row.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity doesn't implement the interface, the cast fails here at attach time,
            // and the rethrown exception names the activity.
            getEmojiClick = (HappyFragment2.GetEmojiClick) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String s) {
        // This passes the tapped symbol to the activity unchanged.
        getEmojiClick.getClick1(s);

    }

    /**
     * onAttach casts to HappyFragment2's interface, so this separate nested type is not what the
     * host must implement.
     */
    public interface GetEmojiClick {
        void getClick1(String s);
    }
}

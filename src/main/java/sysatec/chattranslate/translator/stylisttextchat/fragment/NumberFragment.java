/*
 * Offers numeral symbols in a four-column grid, including Roman numerals and circled,
 * parenthesized, superscript, subscript and full-width digits, and sends the tapped one to the
 * hosting activity. onAttach keeps the activity as HappyFragment2.GetEmojiClick, and onCreateView
 * splits the symbol string into dataList for CreateAdapter. getClick then relays each tap to that
 * activity.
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

public class NumberFragment extends Fragment implements CreateAdapter.GetClick {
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
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        // Cleared because dataList persists across view recreation; without it, the numerals would
        // be appended a second time.
        dataList.clear();
        String exampls = "Ⅰ Ⅱ Ⅲ Ⅳ Ⅴ Ⅵ Ⅶ Ⅷ Ⅸ Ⅹ Ⅺ Ⅻ Ⅼ Ⅽ Ⅾ Ⅿ ⅰ ⅱ ⅲ ⅳ ⅴ ⅵ ⅶ ⅷ ⅸ ⅹ ⅺ ⅻ ⅼ ⅽ ⅾ ⅿ ↀ ↁ ↂ ➀ ➁ ➂ ➃ ➄ ➅ ➆ ➇ ➈ ➉ ➊ ➋ ➌ ➍ ➎ ➏ ➐ ➑ ➒ ➓ ⁰ ¹ ² ³ ⁴ ⁵ ⁶ ⁷ ⁸ ⁹ ₀ ₁ ₂ ₃ ₄ ₅ ₆ ₇ ₈ ₉ ⓪ ① ② ③ ④ ⑤ ⑥ ⑦ ⑧ ⑨ ⑩ ⑪ ⑫ ⑬ ⑭ ⑮ ⑯ ⑰ ⑱ ⑲ ⑳ ⑴ ⑵ ⑶ ⑷ ⑸ ⑹ ⑺ ⑻ ⑼ ⑽ ⑾ ⑿ ⒀ ⒁ ⒂ ⒃ ⒄ ⒅ ⒆ ⒇ ⒈ ⒉ ⒊ ⒋ ⒌ ⒍ ⒎ ⒏ ⒐ ⒑ ⒒ ⒓ ⒔ ⒕ ⒖ ⒗ ⒘ ⒙ ⒚ ⒛ ㈠ ㈡ ㈢ ㈣ ㈤ ㈥ ㈦ ㈧ ㈨ ㈩ ㊀ ㊁ ㊂ ㊃ ㊄ ㊅ ㊆ ㊇ ㊈ ㊉ ０ １ ２ ３ ４ ５ ６ ７ ８ ９";
        // split(" ") drops trailing empty strings but not inner ones, so the string must keep
        // exactly one space between symbols for every cell to hold a symbol.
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
            // A host that does not implement HappyFragment2.GetEmojiClick makes attaching fail
            // here with a ClassCastException that names the activity.
            getEmojiClick = ((HappyFragment2.GetEmojiClick) activity);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String data) {
        // getEmojiClick was assigned in onAttach, before the adapter existed, so it is set by the
        // time a tap reaches this method.
        getEmojiClick.getClick1(data);
    }

    public interface GetEmojiClick {
        public void getClick1(String data);
    }
}

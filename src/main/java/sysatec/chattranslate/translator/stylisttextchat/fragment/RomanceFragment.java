/*
 * Builds a list of heart-themed text art and shows it through emoticonsAdapter, with no click
 * callback and no dependency on the hosting activity. It follows the same pattern as
 * HappyFragment, reusing the fragment_happy layout and its recycler view.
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

public class RomanceFragment extends Fragment {
    ArrayList<String> dataList = new ArrayList<>();

    RecyclerView recycler;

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
        // The list field survives view recreation, so it is cleared to keep each entry from
        // appearing twice.
        dataList.clear();
        dataList.add("┣┓웃┏♨❤♨┑유┏┥");
        // Entries may contain spaces, so they are added one by one; splitting a single string on
        // spaces, as the grid fragments do, would break this entry into pieces.
        dataList.add("(* ˘⌣˘)◞[_]♥[_]ヽ(•‿•  )");
        dataList.add("( ＾◡＾)っ✂❤");
        dataList.add("(Ɔ ˘⌣˘)♥(˘⌣˘ C)");
        dataList.add("(ღ˘⌣˘)♥ ℒ♡ⓥℯ ㄚ♡ⓤ");
        dataList.add("♥(ˆ⌣ˆԅ)");
        dataList.add("(∿°○°)∿ ︵ ǝʌol");
        dataList.add("웃+유=❤");
        dataList.add("웃❤유");
        // Single quotes need no escaping inside a Java string literal, so entries like this are
        // written as shown.
        dataList.add("(>'o')> ♥ <('o'<)");
        dataList.add("♥‿♥");
        dataList.add("乂❤‿❤乂");
        dataList.add("（●´∀｀）ノ♡");
        dataList.add("（*´▽｀*）");
        dataList.add("(ღ˘⌣˘ღ)");
        dataList.add("(乂ღ˘⌣˘)ノ♥ヽ(ˆ⌣ˆ)ヾ");
        dataList.add("(っ˘з(˘⌣˘ )");
        dataList.add("»-(¯`·.·´¯)->");
        dataList.add("(・_・)❤(-_-)");
        dataList.add("ƪ(♥ﻬ♥)ʃ");
        dataList.add("➳♥");
        dataList.add("( ˘ ³˘)❤");
        dataList.add("♡('∀' ჱ)");
        dataList.add("☆彡★彡☆彡★彡");
        dataList.add("--❦--❀");
        dataList.add("(`˘зε˘`)");
        dataList.add("(Ɔ ˘⌣˘)˘⌣˘ C)");
        // set up the RecyclerView
        recycler.setAdapter(new emoticonsAdapter(dataList, getActivity()));
        return rootView;
    }
}

/*
 * Shows a fixed set of angry text emoticons in the RecyclerView from the fragment_happy layout.
 * onCreateView inflates that layout, refills dataList with the emoticon strings and hands the
 * list, with the host activity, to an emoticonsAdapter. No tap callback is passed to the adapter,
 * so this fragment never talks back to its activity.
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

public class AngryFragment extends Fragment {
    ArrayList<String> dataList = new ArrayList<>();
    RecyclerView recycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument leaves attaching to the fragment manager, which adds the returned
        // view to the container itself.
        View view =  inflater.inflate(R.layout.fragment_happy,container,false);
        recycler = view.findViewById(R.id.recycler);

        // The fragment object, and dataList with it, can outlive its view, and onCreateView runs
        // again each time the view is rebuilt. Without this clear, every rebuild would append
        // another full set of emoticons.
        dataList.clear();
        dataList.add("ヽ(ಠ_ಠ)ノ");
        dataList.add("(ಠ¿ಠ)");
        dataList.add("ლ(ಠ_ಠლ)");
        dataList.add("┌( ಠ_ಠ)┘");
        dataList.add("( ..•˘___˘• .. )");
        dataList.add("♒‘(T∩T)’♒");
        dataList.add("(• ̀o •́)ง");
        dataList.add("ತ_ತ");
        // Because "\\" is one backslash in Java, this cell shows \(!!˚☐˚)/, and the shrug entry
        // further down shows ¯\_ಠ_ಠ_/¯.
        dataList.add("\\(!!˚☐˚)/");
        dataList.add("(⋋▂⋌)");
        dataList.add("ఠ_ఠ");
        dataList.add("\u078f \u208d \u1f78.\u03cc \u208e \u0783");
        dataList.add("＼(｀ 0 ´)／");
        dataList.add("¯\\_ಠ_ಠ_/¯");
        dataList.add("Ծ_Ծ");
        dataList.add("ب_ب");
        dataList.add("←(ಠ_ಠ)→");
        dataList.add("ಠ_ರ ೃ");
        dataList.add("＼(｀0´)／");
        dataList.add("ب_ب");
        dataList.add("\ufb3e_\ufb3e");

        // The adapter gets this same dataList object, so it shows whatever the list holds once
        // this method finishes.
        emoticonsAdapter emoticonsAdapter = new emoticonsAdapter(dataList,getActivity());
        recycler.setAdapter(emoticonsAdapter);
        return view;
    }


}

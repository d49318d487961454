/*
 * Fills a list of multi-character text faces and shows it through emoticonsAdapter in the layout's
 * RecyclerView. It passes no click callback to the adapter, sets no layout manager in this code,
 * and needs nothing from the hosting activity.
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

public class HappyFragment extends Fragment {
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
        // Cleared first because the field outlives the view; a second onCreateView would otherwise
        // double the entries.
        dataList.clear();
        dataList.add("ヽ(•‿•)ノ");
        dataList.add("ヽ(^o^)ノ");
        dataList.add("(｡●́‿●̀｡)");
        dataList.add("¯\\_◉‿◉_/¯");
        dataList.add("＼(^o^)／");
        dataList.add("↖(^▽^)↗");
        dataList.add("(ﾉ^_^)ﾉ");
        dataList.add("(ノ・∀・)ノ");
        dataList.add("t(ツ)_/¯");
        // Some faces appear twice in the list; an ArrayList keeps both, so each is shown as its
        // own item.
        dataList.add("↖(^▽^)↗");
        dataList.add("ლ(╹◡╹ლ)");
        dataList.add("◉‿◉");
        dataList.add(":-))");
        dataList.add("【ツ】");
        dataList.add("＼(~o~)／");
        dataList.add("t(ツ)_/¯");
        dataList.add("(๑‵●‿●‵๑)");
        dataList.add("ヽ(ヅ)ノ");
        // set up the RecyclerView
        recycler.setAdapter(new emoticonsAdapter(dataList, getActivity()));
        return rootView;
    }
}

/*
 * Shows the same text faces as HappyFragment, but in a four-column grid whose taps reach the
 * hosting activity. It declares GetEmojiClick, the callback the activity must implement. onAttach
 * stores the activity as that type, CreateAdapter calls getClick with the tapped text, and
 * getClick passes it on to getClick1. GenderFragment, MathFragment and NumberFragment cast their
 * host to this same interface, so one activity method handles taps from all of them.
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

public class HappyFragment2 extends Fragment implements CreateAdapter.GetClick {
    ArrayList<String> dataList = new ArrayList<>();

    RecyclerView recycler;
    GetEmojiClick getEmojiClick;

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
        // Emptied before refilling because the list field survives view recreation, which would
        // otherwise duplicate every face.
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
        recycler.setAdapter(new CreateAdapter(dataList, getActivity(), this));
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement GetEmojiClick, attaching fails with a
            // ClassCastException naming the activity, so a wrong host shows up at attach time
            // rather than on the first tap.
            getEmojiClick = ((GetEmojiClick) activity);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String data) {
        // getEmojiClick is set in onAttach, which runs before the view and its adapter exist, so
        // it is non-null when a tap arrives.
        getEmojiClick.getClick1(data);
    }

    /**
     * Host-side callback; getClick1 receives the exact string of the tapped item.
     */
    public interface GetEmojiClick {
        public void getClick1(String data);
    }
}

/*
 * Lists angry emoticons in a four-column grid and passes the one the user picks to the host
 * activity. onAttach stores the activity as a HappyFragment2.GetEmojiClick. onCreateView fills
 * dataList and gives it to a CreateAdapter, with this fragment as the adapter's GetClick callback.
 * When the adapter calls getClick, the string goes on through getClick1. The lifecycle runs
 * onAttach before onCreateView, so the callback target is in place before any cell exists.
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

public class AngryFragment2 extends Fragment implements CreateAdapter.GetClick {
    ArrayList<String> dataList = new ArrayList<>();
    RecyclerView recycler;
    /**
     * This is the host activity, stored by onAttach. It stays null until the fragment is attached.
     */
    HappyFragment2.GetEmojiClick getEmojiClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_happy,container,false);
        recycler = view.findViewById(R.id.recycler);

        // Clearing first keeps the list at one set of entries when the view is recreated for the
        // same fragment instance.
        dataList.clear();
        dataList.add("ヽ(ಠ_ಠ)ノ");
        dataList.add("(ಠ¿ಠ)");
        dataList.add("ლ(ಠ_ಠლ)");
        dataList.add("┌( ಠ_ಠ)┘");
        dataList.add("( ..•˘___˘• .. )");
        dataList.add("♒‘(T∩T)’♒");
        dataList.add("(• ̀o •́)ง");
        dataList.add("ತ_ತ");
        dataList.add("\\(!!˚☐˚)/");
        dataList.add("(⋋▂⋌)");
        dataList.add("ఠ_ఠ");
        dataList.add("＼(｀ 0 ´)／");
        dataList.add("¯\\_ಠ_ಠ_/¯");
        dataList.add("Ծ_Ծ");
        dataList.add("←(ಠ_ಠ)→");
        dataList.add("ಠ_ರ ೃ");
        dataList.add("＼(｀0´)／");

        // Passing this fragment as the third argument is what routes the adapter's callbacks into
        // getClick below.
        CreateAdapter createAdapter = new CreateAdapter(dataList,getActivity(),this);
        recycler.setAdapter(createAdapter);
        // Item i goes to row i / 4 and column i % 4. The 17 entries above fill four rows, and the
        // last one, index 16, starts a fifth row.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting here makes a host that lacks the interface fail as soon as the fragment
            // attaches, with the activity named in the message, instead of failing later on the
            // first tap.
            getEmojiClick = (HappyFragment2.GetEmojiClick) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MyInterface ");
        }
    }


    @Override
    public void getClick(String s) {
        // This only relays the string. What happens to it afterwards is up to the activity's
        // getClick1.
        getEmojiClick.getClick1(s);

    }

    /**
     * This interface has the same single method as HappyFragment2.GetEmojiClick but is a separate
     * type. Because onAttach casts to HappyFragment2's version, an activity that implements only
     * this one fails that cast.
     */
    public interface GetEmojiClick {
        void getClick1(String s);
    }
}

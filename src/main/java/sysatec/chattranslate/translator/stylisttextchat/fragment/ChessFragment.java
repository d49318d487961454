/*
 * Shows chess-piece and card-suit symbols in a four-column grid and passes the tapped one to the
 * host activity. onAttach stores the activity as a HappyFragment2.GetEmojiClick. onCreateView
 * fills dataList by splitting a string and sets a CreateAdapter that calls getClick, which
 * forwards the symbol through getClick1.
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

public class ChessFragment extends Fragment implements CreateAdapter.GetClick {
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
        // The 20 space-separated symbols split into 20 cells. At four per row, that makes five
        // full rows and no partial row.
        List<String> myList = Arrays.asList("♔ ♕ ♖ ♗ ♘ ♙ ♚ ♛ ♜ ♝ ♞ ♟ ♤ ♠ ♧ ♣ ♡ ♥ ♢ ♦".split(" "));
        // The clear keeps a rebuilt view from appending the same 20 symbols again.
        dataList.clear();
        dataList.addAll(myList);

        CreateAdapter createAdapter = new CreateAdapter(dataList,getActivity(),this);
        recycler.setAdapter(createAdapter);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));

        return view;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A ClassCastException here, at attach, tells a maintainer which activity is missing
            // HappyFragment2.GetEmojiClick.
            getEmojiClick = (HappyFragment2.GetEmojiClick) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String s) {
        // This needs onAttach to have set getEmojiClick. The lifecycle guarantees that before any
        // view, and so any tap, exists.
        getEmojiClick.getClick1(s);

    }

    /**
     * onAttach casts to HappyFragment2.GetEmojiClick, so implementing only this nested interface
     * does not satisfy it.
     */
    public interface GetEmojiClick {
        void getClick1(String s);
    }
}

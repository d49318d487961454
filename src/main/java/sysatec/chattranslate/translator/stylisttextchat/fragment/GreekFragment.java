/*
 * Shows Greek letters as tappable cells and relays each tap outward. The adapter calls getClick on
 * this fragment, which passes the letter to the host activity captured in onAttach. onAttach runs
 * before onCreateView, so the listener is set before any cell exists.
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

/**
 * Greek letters in a four-column grid. A tap is passed to the host activity through
 * HappyFragment2.GetEmojiClick.
 */
public class GreekFragment extends Fragment implements CreateAdapter.GetClick {
    /**
     * This is the backing list handed to the adapter, refilled each time the view is created.
     */
    ArrayList<String> dataList = new ArrayList<>();
    RecyclerView recycler;
    /**
     * This is the host activity, used as the tap listener; it is null until onAttach.
     */
    HappyFragment2.GetEmojiClick getEmojiClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy, container, false);
        recycler = view.findViewById(R.id.recycler);
        // One cell per space-separated letter: capitals, then small letters.
        List<String> myList = Arrays.asList("Α Β Γ Δ Ε Ζ Η Θ Ι Κ Λ Μ Ν Ξ Ο Π Ρ Σ Τ Υ Φ Χ Ψ Ω α β γ δ ε ζ η θ ι κ λ μ ν ξ ο π ρ σ ς τ υ φ χ ψ ω".split(" "));
        // Cleared since the field outlives the view.
        dataList.clear();
        // The fixed-size list from Arrays.asList is copied into the mutable field list.
        dataList.addAll(myList);
        recycler.setAdapter(new CreateAdapter(dataList, getActivity(), this));
        // Splitting gives 24 capitals and 25 small letters (final sigma included), 49 cells in
        // all. Four columns give 12 full rows and a last row holding only ω.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast makes a host without the interface fail at attach time, rather than on the
            // first tap.
            getEmojiClick = (HappyFragment2.GetEmojiClick) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String s) {
        // Forwards the letter text unchanged.
        getEmojiClick.getClick1(s);
    }
}

/*
 * Builds a four-column grid of arrow symbols by splitting one long space-separated string, and
 * forwards the chosen symbol to the host activity. onAttach keeps the activity as a
 * HappyFragment2.GetEmojiClick, and onCreateView installs a CreateAdapter that calls back into
 * this fragment. getClick then relays the string through getClick1.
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

public class ArrowsFragment extends Fragment implements CreateAdapter.GetClick {
    ArrayList<String> dataList = new ArrayList<>();
    RecyclerView recycler;
    /**
     * This holds the activity reference set in onAttach, which getClick relies on being non-null.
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
        // split(" ") makes one cell per space-separated run, so symbols need exactly one space
        // between them. Two spaces would add an empty cell. Because the sequence is listed twice,
        // most arrows appear twice.
        List<String> myList = Arrays.asList("↕ ↖ ↗ ↘ ↙ ↚ ↛ ↜ ↝ ↞ ↟ ↠ ↡ ↢ ↣ ↤ ↥ ↦ ↧ ↨ ↩ ↪ ↫ ↬ ↭ ↮ ↯ ↰ ↱ ↲ ↳ ↴ ↶ ↷ ↸ ↹ ↺ ↻ ↼ ↽ ↾ ↿ ⇀ ⇁ ⇂ ⇃ ⇄ ⇅ ⇆ ⇇ ⇈ ⇉ ⇊ ⇋ ⇌ ⇍ ⇎ ⇏ ⇕ ⇖ ⇗ ⇘ ⇙ ⇚ ⇛ ⇜ ⇝ ⇞ ⇟ ⇠ ⇡ ⇢ ⇣ ⇤ ⇥ ⇦ ⇧ ⇨ ⇩ ⇪ ⌅ ⌆ ⌤ ⏎ ▶ ☇ ☈ ☊ ☋ ☌ ☍ ➔ ➘ ➙ ➚ ➛ ➜ ➝ ➞ ➟ ➠ ➡ ➢ ➣ ➤ ➥ ➦ ➧ ➨ ➩ ➪ ➫ ➬ ➭ ➮ ➯ ➱ ➲ ➳ ➴ ➵ ➶ ➷ ➸ ➹ ➺ ➻ ➼ ➽ ➾ ⤴ ⤵ ↵ ↓ ↔ ← → ↑ ⌦ ⌫ ⌧ ⇰ ⇫ ⇬ ⇭ ⇳ ⇮ ⇯ ⇱ ⇲ ⇴ ⇵ ⇷ ⇸ ⇹ ⇺ ⇑ ⇓ ↕ ↖ ↗ ↘ ↙ ↚ ↛ ↜ ↝ ↞ ↟ ↠ ↡ ↢ ↣ ↤ ↥ ↦ ↧ ↨ ↩ ↪ ↫ ↬ ↭ ↮ ↯ ↰ ↱ ↲ ↳ ↴ ↶ ↷ ↸ ↹ ↺ ↻ ↼ ↽ ↾ ↿ ⇀ ⇁ ⇂ ⇃ ⇄ ⇅ ⇆ ⇇ ⇈ ⇉ ⇊ ⇋ ⇌ ⇍ ⇎ ⇏ ⇕ ⇖ ⇗ ⇘ ⇙ ⇚ ⇛ ⇜ ⇝ ⇞ ⇟ ⇠ ⇡ ⇢ ⇣ ⇤ ⇥ ⇦ ⇧ ⇨ ⇩ ⇪ ⌅ ⌆ ⌤ ⏎ ▶ ☇ ☈ ☊ ☋ ☌ ☍ ➔ ➘ ➙ ➚ ➛ ➜ ➝ ➞ ➟ ➠ ➡ ➢ ➣ ➤ ➥ ➦ ➧ ➨ ➩ ➪ ➫ ➬ ➭ ➮ ➯ ➱ ➲ ➳ ➴ ➵ ➶ ➷ ➸ ➹ ➺ ➻ ➼ ➽ ➾ ⤴ ⤵ ↵ ↓ ↔ ← → ↑ ⌦ ⌫ ⌧ ⇰ ⇫ ⇬ ⇭ ⇳ ⇮ ⇯ ⇱ ⇲ ⇴ ⇵ ⇷ ⇸ ⇹ ⇺ ⇑ ⇓".split(" "));
        // The clear keeps the grid from growing by a full copy of the symbols each time the view
        // is rebuilt.
        dataList.clear();
        // Arrays.asList returns a fixed-size list backed by the split array. Adding its elements
        // to the ArrayList gives the adapter an ordinary resizable list.
        dataList.addAll(myList);

        CreateAdapter createAdapter = new CreateAdapter(dataList,getActivity(),this);
        recycler.setAdapter(createAdapter);
        // With four columns, the symbol at index 9 lands in row 2, column 1, counting both from
        // zero.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that doesn't implement HappyFragment2.GetEmojiClick makes attach
            // fail right away with a ClassCastException naming that activity.
            getEmojiClick = (HappyFragment2.GetEmojiClick) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MyInterface ");
        }
    }


    @Override
    public void getClick(String s) {
        // This is reached when the adapter reports a tap, and it hands the same string unchanged
        // to the activity.
        getEmojiClick.getClick1(s);

    }

    /**
     * The cast in onAttach targets HappyFragment2.GetEmojiClick, not this nested type, so
     * implementing this one alone does not satisfy it.
     */
    public interface GetEmojiClick {
        void getClick1(String s);
    }
}

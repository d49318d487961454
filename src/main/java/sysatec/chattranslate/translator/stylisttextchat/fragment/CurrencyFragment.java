/*
 * Lists currency signs in a four-column grid and sends the chosen sign to the host activity.
 * onAttach saves the activity as a HappyFragment2.GetEmojiClick. onCreateView splits the sign
 * string into dataList and attaches a CreateAdapter with this fragment as its callback, and
 * getClick relays each tap through getClick1.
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

public class CurrencyFragment extends Fragment implements CreateAdapter.GetClick {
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
        // Each sign must be followed by exactly one space, because split(" ") turns a double space
        // into an empty cell.
        List<String> myList = Arrays.asList("¢ $ € £ ¥ ₮ ৲ ৳ ௹ ฿ ៛ ₠ ₡ ₢ ₣ ₤ ₥ ₦ ₧ ₨ ₩ ₪ ₫ ₭ ₯ ₰ ₱ ₲ ₳ ₴ ₵ ￥ ﷼ ¤ ƒ".split(" "));
        // Clearing first means a recreated view starts from an empty list instead of doubling the
        // signs.
        dataList.clear();
        dataList.addAll(myList);

        CreateAdapter createAdapter = new CreateAdapter(dataList,getActivity(),this);
        recycler.setAdapter(createAdapter);
        // Four columns: a list whose size is not a multiple of four leaves the last row partly
        // empty. For example, 35 signs make eight full rows plus three in a ninth.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));

        return view;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast turns a host that lacks the callback into an immediate failure naming the
            // activity, rather than a failure at the first tap.
            getEmojiClick = (HappyFragment2.GetEmojiClick) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String s) {
        // This forwards the tapped currency sign to the activity unchanged.
        getEmojiClick.getClick1(s);

    }

    /**
     * This nested type is not the one onAttach casts to, so the host activity must implement
     * HappyFragment2.GetEmojiClick instead.
     */
    public interface GetEmojiClick {
        void getClick1(String s);
    }
}

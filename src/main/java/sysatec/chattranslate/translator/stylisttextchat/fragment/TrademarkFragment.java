/*
 * Shows currency signs in a four-column grid and passes the tapped one to the hosting activity.
 * onCreateView splits one space-separated string into dataList and binds it to a CreateAdapter,
 * with this fragment as the listener. onAttach stores the activity as a
 * HappyFragment2.GetEmojiClick, and getClick relays each received string to it.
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

public class TrademarkFragment extends Fragment implements CreateAdapter.GetClick {
    RecyclerView recycler;
    ArrayList<String> dataList = new ArrayList<>();
    HappyFragment2.GetEmojiClick getEmojiClick;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy ,container,false);
        recycler = view.findViewById(R.id.recycler);

        String[] strings = new String[]{"¢ $ € £ ¥ ₮ ৲ ৳ ௹ ฿ ៛ ₠ ₡ ₢ ₣ ₤ ₥ ₦ ₧ ₨ ₩ ₪ ₫ ₭ ₯ ₰ ₱ ₲ ₳ ₴ ₵ ￥ ﷼ ¤ ƒ"};
        // Each space marks a cell boundary, so "¢ $ € £" yields four strings, which fill the first
        // grid row.
        List<String> symbols = Arrays.asList(strings[0].split(" "));
        // Emptied first because onCreateView can run again on the same fragment instance, and
        // addAll would otherwise append the symbols twice.
        dataList.clear();
        dataList.addAll(symbols);

        CreateAdapter adapter = new CreateAdapter(dataList,getActivity() , this);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(),4));
        return view;
    }
    public interface GetEmojiClick
    {
        public void getClick1(String em);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            // Fails at attach time, naming the activity, when the host lacks the interface.
            getEmojiClick = (HappyFragment2.GetEmojiClick)activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()+" must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String emojiname) {
        getEmojiClick.getClick1(emojiname);
    }
}

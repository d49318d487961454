/*
 * Shows a fixed set of text emoticons in a four-column grid and passes the chosen one to the
 * hosting activity. onAttach first stores the activity as a HappyFragment2.GetEmojiClick.
 * onCreateView then fills dataList and hands it to a CreateAdapter, with this fragment as the
 * CreateAdapter.GetClick listener. getClick passes each string it receives on to the stored
 * activity.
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

public class RomanceFragment2  extends Fragment implements CreateAdapter.GetClick {

    RecyclerView recycler;
    ArrayList<String> dataList = new ArrayList<>();
    /**
     * Host callback, null until onAttach assigns it.
     */
    HappyFragment2.GetEmojiClick getEmojiClick;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy ,container,false);
        recycler = view.findViewById(R.id.recycler);

        // The fragment instance and this field outlive its view, so onCreateView can run again,
        // for example on return from the back stack. Clearing first stops the 27 entries from
        // being appended a second time.
        dataList.clear();
        dataList.add("\u2523\u2513\uc6c3\u250f\u2668\u2764\u2668\u2511\uc720\u250f\u2525");
        dataList.add("(* \u02d8\u2323\u02d8)\u25de[_]\u2665[_]\u30fd(\u2022\u203f\u2022  )");
        dataList.add("( ＾◡＾)っ✂❤");
        dataList.add("(\u0186 \u02d8\u2323\u02d8)\u2665(\u02d8\u2323\u02d8 C)");
        dataList.add("(\u10e6\u02d8\u2323\u02d8)\u2665 \u2112\u2661\u24e5\u212f \u311a\u2661\u24e4");
        dataList.add("\u2665(\u02c6\u2323\u02c6\u0505)");
        dataList.add("(∿°○°)∿ ︵ ǝʌol");
        dataList.add("웃+유=❤");
        dataList.add("웃❤유");
        dataList.add("(>'o')> ♥ <('o'<)");
        dataList.add("♥‿♥");
        dataList.add("\u4e42\u2764\u203f\u2764\u4e42");
        dataList.add("（●´∀｀）ノ♡");
        dataList.add("（*´▽｀*）");
        dataList.add("(ღ˘⌣˘ღ)");
        dataList.add("(\u4e42\u10e6\u02d8\u2323\u02d8)\u30ce\u2665\u30fd(\u02c6\u2323\u02c6)\u30fe");
        dataList.add("(\u3063\u02d8\u0437(\u02d8\u2323\u02d8 )");
        dataList.add("»-(¯`·.·´¯)->");
        dataList.add("(・_・)❤(-_-)");
        dataList.add("\u01aa(\u2665\ufeec\u2665)\u0283");
        dataList.add("\u27b3\u2665");
        dataList.add("( ˘ ³˘)❤");
        dataList.add("\u2661('\u2200' \u10f1)");
        dataList.add("☆彡★彡☆彡★彡");
        dataList.add("--❦--❀");
        dataList.add("(`˘зε˘`)");
        dataList.add("(Ɔ ˘⌣˘)˘⌣˘ C)");


        CreateAdapter adapter = new CreateAdapter(dataList, getActivity() , this);
        recycler.setAdapter(adapter);
        // Four spans per row: the 27 entries fill six full rows and a seventh row that holds the
        // last three.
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
            // A host that lacks the interface fails here at attach time rather than on the first
            // tap.
            getEmojiClick = (HappyFragment2.GetEmojiClick)activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()+" must implement MyInterface ");
        }
    }

    @Override
    public void getClick(String emojiname) {
        // Forwards the string unchanged, which relies on onAttach having set getEmojiClick.
        getEmojiClick.getClick1(emojiname);
    }
}

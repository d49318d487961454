/*
 * Binds record groups to an expandable list: each group is cast to RecordItemModel and shown as a
 * header row, and each of its items is cast to chat_Record and shown as a child row. The listener
 * objects stored by setListeners are passed into each view holder when it is created. setListeners
 * must therefore run before the list first creates rows, or those holders get null listeners.
 * addData swaps in a new group list through refresh.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.viewholders.chat_ExpandableChildViewHolder;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.viewholders.chat_ExpandableHeaderViewHolder;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.RecordItemModel;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.chat_Record;

public class chat_ExpandableAdapter extends ExpandableRecyclerViewAdapter<chat_ExpandableHeaderViewHolder, chat_ExpandableChildViewHolder> {
    private chat_ExpandableHeaderViewHolder.iSelection mISelectionHeader;
    private chat_ExpandableChildViewHolder.iSelection mISelectionChild;
    private Context mContext;
    /**
     * Holds the flat position of the header bound most recently; every group bind overwrites it,
     * so it follows bind order, not any user choice.
     */
    int groupPosition = 0;

    public chat_ExpandableAdapter(Context context, List<? extends ExpandableGroup> groups) {
        super(groups);
        this.mContext = context;
    }

    public void addData(List<? extends ExpandableGroup> groups) {
        refresh(groups);
    }

    @Override
    public chat_ExpandableHeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_expandable_header, parent, false);
        // The holder keeps the header listener current at creation time; a later setListeners call
        // does not reach holders that already exist.
        return new chat_ExpandableHeaderViewHolder(view, mContext, mISelectionHeader);
    }

    @Override
    public chat_ExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_expandable_child, parent, false);
        return new chat_ExpandableChildViewHolder(view, mISelectionChild);
    }

    @Override
    public void onBindChildViewHolder(chat_ExpandableChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Both casts assume every group is a RecordItemModel whose items are chat_Record; any
        // other type throws ClassCastException here.
        final chat_Record data = (chat_Record) ((RecordItemModel) group).getItems().get(childIndex);
        // The holder receives the flat position minus one; e.g. the first child of the first group
        // sits at flat position 1 and is passed 0.
        holder.setData(flatPosition - 1, data);
    }

    @Override
    public void onBindGroupViewHolder(chat_ExpandableHeaderViewHolder holder, int flatPosition, ExpandableGroup group) {
        this.groupPosition = flatPosition;
        // Headers get the same shift, so the first group's header at flat position 0 is passed -1.
        holder.setData(flatPosition - 1, (RecordItemModel) group);
    }

    public void setListeners(chat_ExpandableHeaderViewHolder.iSelection mISelectionHeader, chat_ExpandableChildViewHolder.iSelection mISelectionChild) {
        this.mISelectionHeader = mISelectionHeader;
        this.mISelectionChild = mISelectionChild;
    }
}

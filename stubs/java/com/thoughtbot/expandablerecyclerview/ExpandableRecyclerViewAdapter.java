// Stand-in for the expandablerecyclerview library (com.thoughtbot.expandablerecyclerview): a
// RecyclerView adapter showing groups, each followed by its items while it is expanded.
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String EXPAND_STATE = "expandable_adapter_expand_state";
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private List<? extends ExpandableGroup> groups;
    // Expanded groups, by identity.
    private final Set<ExpandableGroup> expanded = Collections.newSetFromMap(new IdentityHashMap<>());
    private GroupExpandCollapseListener expandCollapseListener;
    private RecyclerView recyclerView;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /**
     * Shows a new group list, all groups collapsed.
     */
    public void refresh(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        expanded.clear();
        notifyDataSetChanged();
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        this.expandCollapseListener = listener;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expanded.contains(group);
    }

    /**
     * Toggles the group at this flat position, or the group of the item there. Returns true when
     * the group is now expanded.
     */
    public boolean toggleGroup(int flatPosition) {
        return toggleGroup(groups.get(unflatten(flatPosition)[0]));
    }

    public boolean toggleGroup(ExpandableGroup group) {
        int index = indexOf(group);
        if (index < 0) {
            return false;
        }
        int flat = flatPositionOf(index);
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(flat);
        if (expanded.remove(group)) {
            notifyItemRangeRemoved(flat + 1, group.getItemCount());
            if (holder instanceof GroupViewHolder) {
                ((GroupViewHolder) holder).collapse();
            }
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupCollapsed(group);
            }
            return false;
        }
        expanded.add(group);
        notifyItemRangeInserted(flat + 1, group.getItemCount());
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).expand();
        }
        if (expandCollapseListener != null) {
            expandCollapseListener.onGroupExpanded(group);
        }
        return true;
    }

    /**
     * Stores which groups are expanded, by group index.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        boolean[] state = new boolean[groups.size()];
        for (int i = 0; i < state.length; i++) {
            state[i] = expanded.contains(groups.get(i));
        }
        savedInstanceState.putBooleanArray(EXPAND_STATE, state);
    }

    /**
     * Expands the groups stored by onSaveInstanceState, when the group count still matches.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        boolean[] state = savedInstanceState == null ? null : savedInstanceState.getBooleanArray(EXPAND_STATE);
        if (state == null || state.length != groups.size()) {
            return;
        }
        expanded.clear();
        for (int i = 0; i < state.length; i++) {
            if (state[i]) {
                expanded.add(groups.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ExpandableGroup group : groups) {
            count += 1 + (expanded.contains(group) ? group.getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::toggleGroup);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] p = unflatten(position);
        ExpandableGroup group = groups.get(p[0]);
        if (p[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, p[1]);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    private int indexOf(ExpandableGroup group) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == group) {
                return i;
            }
        }
        return -1;
    }

    private int flatPositionOf(int groupIndex) {
        int flat = 0;
        for (int i = 0; i < groupIndex; i++) {
            ExpandableGroup group = groups.get(i);
            flat += 1 + (expanded.contains(group) ? group.getItemCount() : 0);
        }
        return flat;
    }

    /**
     * Returns {group index, item index}, the item index -1 for the group row itself.
     */
    private int[] unflatten(int flatPosition) {
        int flat = 0;
        for (int i = 0; i < groups.size(); i++) {
            ExpandableGroup group = groups.get(i);
            if (flatPosition == flat) {
                return new int[]{i, -1};
            }
            int size = expanded.contains(group) ? group.getItemCount() : 0;
            if (flatPosition <= flat + size) {
                return new int[]{i, flatPosition - flat - 1};
            }
            flat += 1 + size;
        }
        throw new IndexOutOfBoundsException("No item at flat position " + flatPosition);
    }
}

// Stand-in for the expandablerecyclerview library (com.thoughtbot.expandablerecyclerview): holder
// of a group row. A click on the row toggles its group.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Set by the adapter; toggles the group at a flat position.
     */
    public interface OnGroupClickListener {
        void onGroupClick(int flatPosition);
    }

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onGroupClick(position);
        }
    }

    /**
     * Called when the group opens; subclasses show it.
     */
    public void expand() {
    }

    /**
     * Called when the group closes; subclasses show it.
     */
    public void collapse() {
    }
}

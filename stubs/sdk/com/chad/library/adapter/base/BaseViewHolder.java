/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's view holder (README "stubs/"): finds the
 * views of one item.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        // Searches every call; the library caches views.
        return itemView.findViewById(viewId);
    }
}

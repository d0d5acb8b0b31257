/*
 * Adapts a BaseViewHolder, which is itself the row's View, to RecyclerView's holder type and
 * forwards bind calls to it.
 */
package com.peltarel.fire.common.listview.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.common.recycler.holder.ListItem;
import com.peltarel.fire.common.recycler.holder.BaseViewHolder;

public class BaseRecyclerMvvmViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder binder;

    public BaseRecyclerMvvmViewHolder(@NonNull BaseViewHolder binder) {
        // The cast throws ClassCastException unless binder is a View.
        super((View) binder);
        this.binder = binder;
    }

    public void bind(int position, ListItem data) {
        binder.bind(position, data);
    }
}

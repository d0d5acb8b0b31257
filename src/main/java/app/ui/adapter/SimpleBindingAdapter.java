/*
 * Binds RecyclerView rows through data binding with no footer, so every position is a data item.
 * onCreateViewHolder inflates the layout from getLayoutId and calls onBindViewBinding once per
 * holder. onBindViewHolder routes clicks to onItemClick and onItemLongClick through the static
 * dispatch methods, then runs onBindItem and onBindItemData.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SimpleBindingAdapter<BINDING extends ViewDataBinding, T> extends BaseRecyclerAdapter<T> {
    /**
     * Set by the constructor and used to get the LayoutInflater for each new row.
     */
    @NotNull
    public Context context;

    @Override public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        // requireNonNull throws for a row made other than through onCreateViewHolder's
        // data-binding inflate.
        Objects.requireNonNull(binding);
        T item = this.getItem(position);
        if (isItemClickEnabled()) {
            // Listeners are replaced on every bind and capture this bind's item and position.
            viewHolder.itemView.setOnClickListener(it -> dispatchItemClick(this,item,position,binding,it));
            viewHolder.itemView.setOnLongClickListener(it -> {
                dispatchItemLongClick(this,item,position,binding,it);

                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        BINDING vb = (BINDING) binding;
        this.onBindItem(vb, position, item,viewHolder);
        onBindItemData((BINDING) binding,item,viewHolder);
        // Applies pending binding values right away rather than on the next frame.
        binding.executePendingBindings();
    }
    public abstract void onBindItem(@NotNull BINDING binding, int position, T item, @Nullable RecyclerView.ViewHolder VH);

    public void onBindItemData( @NotNull BINDING binding, T item, @Nullable RecyclerView.ViewHolder vh){
    }


    public void onItemClick(T item, int position, @NotNull BINDING binding){
    }
    public void onItemLongClick(T item, int position, @NotNull BINDING binding){
    }

    public final void bindViewBinding(View view, int viewType) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) {
            BINDING vb = (BINDING) binding;
            onBindViewBinding(vb, viewType);
        }
    }

    public boolean isItemClickEnabled() {
        return true;
    }


    public void onBindViewBinding(@NotNull BINDING binding, int viewType) {
    }

    @NotNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Integer layId = this.getLayoutId(viewType);
        // A null layout id for this view type is rejected with IllegalArgumentException.
        if (layId == null)
            throw (new IllegalArgumentException("ViewHolder layoutResId is null!!"));
        int layoutResId = layId;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), layoutResId, parent, false);
        RecyclerView.ViewHolder holder = new BaseBindingAdapter.BaseViewHolder(binding.getRoot());
        View itemView = holder.itemView;
        this.bindViewBinding(itemView, viewType);
        return holder;
    }

    public SimpleBindingAdapter(@NotNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Takes raw types so the lambdas can pass item and binding without casts; they reach the
     * subclass unchecked.
     */
    public static final void dispatchItemClick(SimpleBindingAdapter adapter, Object item, int position, ViewDataBinding binding, View view) {
        adapter.onItemClick(item, position, binding);
    }

    public static final void dispatchItemLongClick(SimpleBindingAdapter adapter,
                                              Object item, int position,
                                              ViewDataBinding binding, View view) {
        adapter.onItemLongClick(item, position, binding);
    }
}

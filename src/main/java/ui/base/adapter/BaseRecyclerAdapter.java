/*
 * Base RecyclerView adapter that keeps items in one list and inflates the layout from
 * getLayoutResId for every view type. Each bind attaches click and long-click listeners, when
 * isItemClickable allows, that forward the item and its position to overridable hooks.
 */
package ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public Context mContext;
    @NotNull
    public ArrayList<T> items;
    @NotNull
    public LayoutInflater inflater;

    public BaseRecyclerAdapter(@NotNull Context mContext) {
        super();
        this.mContext = mContext;
        this.items = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        this.inflater = inflater;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    public final T getItem(int position) {
        return this.items.get(position);
    }

    public void addItems(@NotNull List<? extends T> list) {
        // An empty list changes nothing and sends no notification.
        if (!list.isEmpty()) {
            this.items.addAll(list);
            // Called with the list size before appending and the number appended. For example, 3
            // existing items plus 2 new ones gives (3, 2).
            notifyItemRangeInserted(this.items.size() - list.size(), list.size());
        }
    }

    public final void clear() {
        this.items.clear();
        // A full refresh, since the removed range is not reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public boolean isItemClickable() {
        return true;
    }

    public void bindItemListeners(@NotNull RecyclerView.ViewHolder holder, T item, int position) {
        if (isItemClickable()) {
            View view = holder.itemView;
            // The listeners capture item and position as of this bind; if items shift without a
            // rebind, clicks report the old values.
            view.setOnClickListener(v -> {
                View holderItem = holder.itemView;
                onItemClick(holderItem, item, position);
            });
            view.setOnLongClickListener(v -> {
                View holderItem = holder.itemView;
                onItemLongClick(holderItem, item, position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    public void onItemClick(@NotNull View itemView, T item, int position) {
    }

    public void onItemLongClick(@NotNull View itemView, T item, int position) {
    }

    public void onViewHolderCreated(@NotNull View itemView, int viewType) {
    }

    @Nullable
    public abstract Integer getLayoutResId();

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Overrides that bind views must still call this, or no click listeners are set.
        bindItemListeners(holder, getItem(position), position);
    }

    @NotNull
    public View inflateItemView(int layoutResId, @NotNull ViewGroup parent) {
        // attachToRoot is false so RecyclerView adds the view itself, which still uses the
        // parent's layout params.
        View view = this.inflater.inflate(layoutResId, parent, false);
        return view;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Integer layoutResId = getLayoutResId();
        // A null layout id fails at view-holder creation with IllegalArgumentException.
        if (layoutResId == null) {
            throw new IllegalArgumentException("ViewHolder layoutResId is null!!");
        } else {
            View itemView = inflateItemView(layoutResId, parent);
            RecyclerView.ViewHolder holder = new BaseViewHolder(itemView);
            View view = holder.itemView;
            onViewHolderCreated(view, viewType);
            return holder;
        }
    }

    public static final class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@Nullable View view) {
            // A null view throws NullPointerException here.
            super(Objects.requireNonNull(view));
        }
    }
}

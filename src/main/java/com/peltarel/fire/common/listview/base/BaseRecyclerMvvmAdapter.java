/*
 * Backs a RecyclerView with a list of ListItem rows and, in footer mode, one extra FooterView row
 * after them. Callers change the shared items list through the add, insert and clear methods, and
 * each of them notifies the adapter. getItemCount and getItemViewType work out the footer slot
 * from the mode. onCreateViewHolder wraps either a subclass-built BaseViewHolder or a FooterView
 * in a BaseRecyclerMvvmViewHolder, and only item rows get data bound.
 */
package com.peltarel.fire.common.listview.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.common.recycler.holder.FooterView;
import com.peltarel.fire.common.recycler.holder.ListItem;
import com.peltarel.fire.common.recycler.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerMvvmAdapter<T extends ListItem> extends RecyclerView.Adapter<BaseRecyclerMvvmViewHolder> {
    public List<T> items = new ArrayList<>();
    public Context context;

    public enum Mode {
        MODE_WITH_NEITHER,
        MODE_WITH_FOOTER
    }

    /**
     * The constructor always overwrites this default with its mode argument.
     */
    public Mode mode = Mode.MODE_WITH_FOOTER;

    public BaseRecyclerMvvmAdapter(Context context, Mode mode) {
        this.context = context;
        this.mode = mode;
    }

    public void addItems(Collection<T> list) {
        // An empty collection sends no notification, and a null one throws on size().
        if (list.size() > 0) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addItemList(List<T> list) {
        if (list.size() > 0) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void insertItem(int position, T entity) {
        items.add(position, entity);
        notifyDataSetChanged();
    }

    public void addItem(T entity) {
        items.add(entity);
        // Only the new last row is announced; in footer mode the footer shifts down behind it.
        notifyItemInserted(items.size() - 1);
    }

    public void addItemIfAbsent(T entity, Boolean ifAbsent) {
        // With ifAbsent false the entity is always appended; with true, contains (equals) must
        // find no match. A null Boolean throws when unboxed.
        if (!ifAbsent || !items.contains(entity)) {
            addItem(entity);
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mode == Mode.MODE_WITH_FOOTER) {
            // The footer takes one slot past the items, e.g. 5 items give a count of 6 with the
            // footer at position 5.
            return items.size() + 1;
        }

        return items.size();
    }

    // View type 1 is the footer, shown as the last row
    @Override
    public int getItemViewType(int position) {
        if (mode == Mode.MODE_WITH_FOOTER && position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    public abstract BaseViewHolder<T> createItemView(ViewGroup parent);

    public List<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerMvvmViewHolder holder, int position) {
        // The footer row has no item behind it, so it is skipped; binding it would read items at
        // index size and throw.
        if (getItemViewType(position) == 0) {
            holder.bind(position, items.get(position));
        }
    }

    @NonNull
    @Override
    public BaseRecyclerMvvmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (0 == viewType) {
            // Item rows come from the subclass hook, whose BaseViewHolder must also be a View.
            return new BaseRecyclerMvvmViewHolder(createItemView(parent));
        } else if (1 == viewType) {
            FooterView footerView = new FooterView(parent.getContext());
            footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return new BaseRecyclerMvvmViewHolder(footerView);
        }

        return null;
    }
}

/*
 * Backs a RecyclerView with an in-memory list, optionally followed by one footer row. In
 * MODE_WITH_FOOTER, getItemCount is items.size plus one, and the last position gets view type 1
 * and a FooterViewHolder. Every other position binds items[position] through bindItem. Each add or
 * remove sends the matching notify call. footerState, shared with the inner FooterViewHolder,
 * decides whether the footer shows loading or no-more.
 */
package com.peltarel.fire.common.listview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.common.R
import com.peltarel.fire.common.listener.NoteItemClickListener
import com.peltarel.fire.common.listview.BaseRecyclerAdapter.Mode

abstract class BaseRecyclerAdapter<T>(val mContext: Context, val mode: Mode) : RecyclerView.Adapter<BaseRecyclerViewHolder<T>>() {

    
    val mInflater:LayoutInflater;
    
    val items = mutableListOf<T>();
    
    var onItemClickListener: NoteItemClickListener? = null;
    
    private var footerState = 0;
    
    enum class Mode{
        MODE_WITH_NEITHER,
        MODE_WITH_FOOTER;
    }

    init {
        mInflater = LayoutInflater.from(mContext);
    }


    open fun addItems(ts: List<T>) {
        if (!ts.isEmpty()) {
            items.addAll(ts);
            // The inserted range starts where the list ended before the append. With 5 items and 3
            // added, items.size is 8, so positions 5 to 7 are reported as inserted.
            notifyItemRangeInserted(items.size - ts.size, ts.size);
        }
    }

    open fun addItem(t: T) {
        items.add(t);
        notifyItemInserted(items.size - 1);
    }

    fun clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    open fun getFooterLayoutId(): Int {
        return R.layout.layout_list_footer
    }

    fun getItem(position: Int): T {
        return items.get(position);
    }

    override fun getItemCount(): Int {
        if (mode === Mode.MODE_WITH_FOOTER) {
            return items.size + 1;
        }
        return items.size;
    }

    // 1 is the footer view type, 0 a normal item
    override fun getItemViewType(position: Int): Int {
        if (mode == Mode.MODE_WITH_FOOTER && position == itemCount - 1) {
            return 1;
        }
        return 0;
    }

    fun getDataCount(): Int{
        if(mode == Mode.MODE_WITH_FOOTER){
            // Subtracts the footer row, so in either mode the result equals items.size.
            return itemCount - 1;
        }
        return itemCount;
    }

    open fun bindItem(viewHolder: BaseRecyclerViewHolder<T>, item: T?){
        viewHolder.bind(item);
    }

    override open fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder<T>, position: Int) {
        val itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            val holder2 = viewHolder as FooterViewHolder<*>;
            holder2.showFooterState();
        } else {
            // The position here is always below items.size, since the footer's position is handled
            // in the branch above.
            val item: T? = items.get(position);
            // The click listener reports the row's position at click time, so rows shifted by a
            // removal report where they are now.
            bindItem(viewHolder, item);
            viewHolder.itemView.setOnClickListener(View.OnClickListener {
                val pos = viewHolder.adapterPosition;
                onItemClickListener?.onItemClick(pos);
            });
        }
    }

    open fun createFooterView(parent: ViewGroup): View {
        val v:View = mInflater.inflate(getFooterLayoutId(),parent,false);
        return v;
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): BaseRecyclerViewHolder<T> {
        if(p1 == 1){
            return FooterViewHolder<T>(createFooterView(p0));
        }
        return createViewHolder(p0);
    }

    abstract fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder<T>;

    fun removeItemAt(position: Int) {
        if(position >= 0 && position < items.size){
            items.removeAt(position);
            notifyItemRemoved(position);
        }
    }

    fun removeItem(t: T) {
        if(items.contains(t)){
            items.remove(t);
            // Unlike removeItemAt, this rebinds the whole list instead of one row. remove drops
            // only the first equal element, so any duplicates stay.
            notifyDataSetChanged();
        }
    }

    fun reset() {
        // A footerState of 0 is FOOTER_STATE_LOADING, so after a reset the footer shows the
        // loading layout again.
        footerState = 0;
        clearItems();
    }

    fun setFooterState(newState: Int, notify: Boolean) {
        this.footerState = newState;
        if (notify)
            // In MODE_WITH_FOOTER the footer is the last position, so only that row is rebound to
            // show the new state.
            notifyItemChanged(itemCount - 1);
    }

    inner class FooterViewHolder<T>(v: View) : BaseRecyclerViewHolder<T>(v) {

        val noMoreLayout: View = itemView.findViewById(R.id.layNoMore)
        val loadingLayout: View = itemView.findViewById(R.id.layLoading)

        /**
         * Any state other than the two constants leaves the visibility of both layouts unchanged.
         */
        fun showFooterState() {
            if (footerState == FOOTER_STATE_LOADING) {
                noMoreLayout.visibility = View.INVISIBLE;
                loadingLayout.visibility = View.VISIBLE;
            } else if (footerState == FOOTER_STATE_NO_MORE) {
                noMoreLayout.visibility = View.VISIBLE;
                loadingLayout.visibility = View.INVISIBLE;
            }
        }
    }

    companion object {

        const val FOOTER_STATE_LOADING:Int = 0;
        const val FOOTER_STATE_NO_MORE:Int = 1;
    }
}

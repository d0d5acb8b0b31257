/*
 * Binds a list of items to data-binding item views and, in footer mode, adds one extra row that
 * shows a loading state. onCreateViewHolder inflates each view through DataBindingUtil, so
 * onBindViewHolder can get the binding back from itemView. Subclasses give layouts by view type
 * and fill rows through bindItem and the open hooks. The footer reads loadState only when it is
 * bound, so a state change shows only after a notify.
 */
package com.open.jack.commonlibrary.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.open.jack.commonlibrary.R
import java.util.ArrayList

abstract class BaseDataBindingRecyclerAdapter<BINDING : ViewDataBinding, T>(
    protected val context: Context,
    private val mode: AdapterMode
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds data rows only; in footer mode the footer sits at position items.size and has no entry
     * here.
     */
    val items: ArrayList<T> = arrayListOf()

    @LayoutRes
    abstract fun getLayoutIdForViewType(viewType: Int): Int?

    open var loadState = 0
        protected set

    /**
     * Adds list before position and redraws everything, since every later row shifts and click
     * listeners keep the position they had at bind time.
     */
    open fun insertItems(position: Int, list: MutableList<out T>) {
        if (list.isNotEmpty()) {
            items.addAll(position, list)
            notifyDataSetChanged()
        }
    }

    /**
     * Appending leaves existing positions unchanged, so a ranged insert from the old size is
     * enough; for example 5 items plus 3 new ones notifies positions 5 to 7.
     */
    open fun appendItems(list: MutableList<out T>) {
        if (list.isNotEmpty()) {
            val start = items.size
            this.items.addAll(list)
            this.notifyItemRangeInserted(start, list.size)
        }
    }

    fun insertItem(position: Int, item: T) {
        items.add(position, item)
        notifyDataSetChanged()
    }

    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    /**
     * With a footer the count is one above the data size; for example 3 items give 4 rows, with
     * the footer at position 3.
     */
    override fun getItemCount(): Int =
        if (mode == AdapterMode.MODE_WITH_FOOTER) items.size + 1 else items.size

    // 43971 is the footer view type, 43970 a regular item
    override fun getItemViewType(position: Int) =
        if (mode == AdapterMode.MODE_WITH_FOOTER && position == itemCount - 1) 43971 else 43970

    @LayoutRes
    protected open fun getFooterLayoutId(): Int = R.layout.layout_footer

    /**
     * Takes the footer row out of itemCount, so the result always equals items.size.
     */
    fun getDataCount() =
        if (mode == AdapterMode.MODE_WITH_FOOTER) itemCount - 1 else itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has no data binding; it only refreshes its views from loadState.
        if (getItemViewType(position) == 43971) {
            (holder as FooterViewHolder<*>).updateState()
            return
        }
        // Non-null because onCreateViewHolder inflated this view through DataBindingUtil.inflate.
        val binding: BINDING = DataBindingUtil.getBinding(holder.itemView)!!
        val item = getItem(position)
        // Listeners capture item and position at bind time, so both stay fixed until the row is
        // rebound.
        if (isClickEnabled()) {
            holder.itemView.setOnClickListener {
                onItemClick(item, position, binding)
            }
            holder.itemView.setOnLongClickListener {
                onItemLongClick(item, position, binding)
                true
            }
        }
        // onBindItem runs before bindItem, and executePendingBindings then applies the binding
        // changes now instead of on the next frame.
        onBindItem(binding, position, item, holder)
        bindItem(binding, item, holder)
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 43971) {
            val view: View = createFooterView(parent)
            return FooterViewHolder<Any>(view)
        }

        val layoutResId =
            getLayoutIdForViewType(viewType)
                ?: throw IllegalArgumentException("ViewHolder layoutResId is null!!")
        val viewHolder: RecyclerView.ViewHolder
        DataBindingUtil.inflate<BINDING>(
            LayoutInflater.from(context),
            layoutResId,
            parent,
            false
        ).apply {
            viewHolder = BaseBindingViewHolder(root)
            // Runs onBindBinding once per created view, for setup that need not repeat on every
            // bind.
            bindBinding(viewHolder.itemView, viewType)
        }
        return viewHolder
    }

    protected abstract fun bindItem(
        binding: BINDING, item: T, holder: RecyclerView.ViewHolder
    )

    protected open fun onBindBinding(binding: BINDING, viewType: Int) {

    }

    protected open fun onItemClick(item: T, position: Int, binding: BINDING) {

    }

    protected open fun onItemLongClick(item: T, position: Int, binding: BINDING) {

    }

    /**
     * Returning false leaves the click and long-click listeners unset during bind.
     */
    protected open fun isClickEnabled(): Boolean {
        return true
    }

    protected open fun onBindItem(
        binding: BINDING, position: Int, item: T, holder: RecyclerView.ViewHolder
    ) {

    }

    /**
     * Any footer layout must contain tvStateDesc, layLoading and layEmpty, which FooterViewHolder
     * looks up when it is created.
     */
    protected open fun createFooterView(parent: ViewGroup): View {
        return this.inflater.inflate(getFooterLayoutId(), parent, false)
    }

    private fun bindBinding(view: View, viewType: Int) {
        val binding: BINDING? = DataBindingUtil.getBinding(view)
        binding?.run {
            onBindBinding(this, viewType)
        }
    }

    /**
     * Setting state 0 before clearing makes the redraw show the footer in its loading state.
     */
    fun reset() {
        this.loadState = 0
        clearItems()
    }

    /**
     * With notify false, the new state shows only when the footer is next bound.
     */
    open fun setLoadStateAndNotify(state: Int, notify: Boolean) {
        this.loadState = state
        if (notify) {
            notifyDataSetChanged()
        }
    }

    enum class AdapterMode {
        MODE_WITH_NEITHER, MODE_WITH_FOOTER
    }

    inner class FooterViewHolder<U>(v: View) : RecyclerView.ViewHolder(v) {

        private val stateText: TextView = itemView.findViewById(R.id.tvStateDesc)
        private val loadingView: View = itemView.findViewById(R.id.layLoading)
        private val emptyView: View = itemView.findViewById(R.id.layEmpty)

        // state 0 shows the loading view, state 5 hides the footer, others show a status text
        fun updateState() {
            when (this@BaseDataBindingRecyclerAdapter.loadState) {
                0 -> {
                    emptyView.visibility = View.VISIBLE
                    stateText.visibility = View.INVISIBLE
                    loadingView.visibility = View.VISIBLE
                }
                5 -> {
                    emptyView.visibility = View.GONE
                }
                else -> {
                    emptyView.visibility = View.VISIBLE
                    loadingView.visibility = View.INVISIBLE
                    stateText.visibility = View.VISIBLE
                    // A state with no string here, such as 2, shows an empty text while the
                    // loading view stays hidden.
                    stateText.text =
                        when (this@BaseDataBindingRecyclerAdapter.loadState) {
                            1 -> context.getText(R.string.footer_state_ready)
                            3 -> context.getText(R.string.footer_state_failure)
                            4 -> context.getText(R.string.footer_state_no_more)
                            else -> ""
                        }
                }
            }


        }
    }

    class BaseBindingViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

}

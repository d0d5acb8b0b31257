/*
 * Drives a paged RecyclerView with pull-to-refresh, load-more and optional LoadSir status views
 * (loading, no data) for subclasses that supply the adapter and fetch the data. initWidget finds
 * the views and attaches the adapter, and initLoadSirs then wraps recyclerView, so it needs
 * recyclerView already set. A refresh or load-more gesture calls requestData, which subclasses
 * extend to fetch page nextPageNumber. They report back through appendRequestData,
 * checkRequestData or onRequestError. Those calls end the loading UI, switch the status view, add
 * items, advance nextPageNumber and then set the footer state and canLoadMore from the batch size.
 */
package com.open.jack.commonlibrary.recycler

import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kit.common.library.R
import app.config2.Config
import app.ui.state.callback.LoadingCallback
import app.ui.state.callback.NoDataCallback
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.kingja.loadsir.callback.Callback as StatusCallback
import com.kingja.loadsir.core.LoadSir as StatusLoader
import com.kingja.loadsir.core.LoadService as StatusService
import com.blankj.utilcode.util.ThreadUtils
import com.open.jack.commonlibrary.fragment.BaseFragment

/**
 * Recycler 通用类
 */
abstract class BaseGeneralRecyclerFragment<BINDING : ViewDataBinding, VM : ViewModel, T> :
    BaseFragment<BINDING, VM>(), RecyclerRefreshLayout.SuperRefreshListener {

    companion object {
        private const val TAG = "BaseGeneralRecycler"
    }

    /**
     * Optional: every use is null-safe, so layouts without a R.id.refreshLayout view still work,
     * just without pull-to-refresh.
     */
    var refreshLayout: RecyclerRefreshLayout? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Set in initWidget from getAdapter and replaced by resetAdapter; any adapter call made before
     * initWidget throws.
     */
    private lateinit var mAdapter: BaseRecyclerAdapter<T>

    /**
     * Only initialized by initLoadSirs when enableLoadSir is true, which is why every use below is
     * guarded by that flag.
     */
    lateinit var recyclerLoadService: StatusService<*>

    /*是否启用状态布局(加载中/无数据)*/
    open var enableLoadSir = true

    /*是否允许重新加载*/
    var enableReload = true

    /*初始页号*/
    open var startIndex = Config.startPage

    /*最大分页数值*/
    open var mMaxPageSize = Config.pageSize

    /**
     * 设置分页大小,以及初始页,同时默认从初始页请求数据
     * @param startIndex Int
     * @param pageSize Int
     */
    fun setPageInitialArgs(startIndex: Int, pageSize: Int) {
        this.startIndex = startIndex
        this.mMaxPageSize = pageSize
        // Resets the next request to the new first page as well, so a later fetch starts from
        // startIndex.
        this.nextPageNumber = startIndex
    }

    /*是否请求递增分页号码,默认递增*/
    open fun isPageNumberAdd(): Boolean = true

    /*下一次请求的页号*/
    var nextPageNumber: Int = Config.startPage

    /*footer状态层列表样式*/
    @LayoutRes
    open fun getFooterLayoutId(): Int = 0

    @LayoutRes
    open fun getViewHolder(): Int = 0

    open fun getMode(): BaseBindingAdapter.FooterMode = BaseBindingAdapter.FooterMode.MODE_WITH_FOOTER

    //初始化FooterView状态
    private fun initAdapterFooter(adapter: BaseRecyclerAdapter<T>) {
        if (adapter is LayoutIdBindingAdapter<*, *>) {
            adapter.setLayoutId(getFooterLayoutId())
        }
    }

    /**
     * 必须实现适配器的提供者
     */
    abstract fun getAdapter(): BaseRecyclerAdapter<T>

    /**
     * Adapter 被重置,恢复成初始化状态
     * @param adapter BaseRecyclerAdapter<T>
     */
    fun resetAdapter(adapter: BaseRecyclerAdapter<T>) {
        //初始化数据状态
        onRequestDataComplete()
        // The previous adapter may have ended with load-more switched off, so a fresh adapter gets
        // it back.
        refreshLayout?.setCanLoadMore(true)
        // initState runs on the incoming adapter before the swap, so it starts in its initial
        // state.
        adapter.initState()
        // Paging restarts with the new adapter; the order matters because initAdapterFooter and
        // the attach must see the adapter already stored in mAdapter.
        nextPageNumber = startIndex
        mAdapter = adapter
        //设置底部
        initAdapterFooter(adapter)
        recyclerView.adapter = this.mAdapter
    }

    /**
     * 需要显示出来的错误提示
     * @return Class<out StatusCallback>
     */
    open fun noDataCallback(): Class<out StatusCallback> = NoDataCallback::class.java

    /**
     * 需要显示出来的Loading
     * @return Class<out StatusCallback>
     */
    open fun loadingCallback(): Class<out StatusCallback> = LoadingCallback::class.java

    /**
     * 默认布局管理已经装载好 LinearLayoutManager
     * @return RecyclerView.LayoutManager?
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(requireContext())
    }

    /**
     * Base step of every fetch; overrides are expected to call it and then load page
     * nextPageNumber, finishing with appendRequestData or onRequestError.
     */
    open fun requestData(isRefresh: Boolean) {
        if (enabledRefresh) {
            // Pull-to-refresh stays off while a request runs, and onRequestDataComplete turns it
            // back on only if enabledRefresh still allows it.
            setRefreshLayoutEnable(false)
        }
        if (isRefresh) {
            // Posted so the spinner is hidden and the loading status view is shown after the
            // current layout pass; a load-more call (false) skips all of this and keeps the page
            // counter.
            binding.root.post {
                refreshLayout?.isRefreshing = false
                if (enableLoadSir) {
                    recyclerLoadService.showCallback(loadingCallback())
                }
            }
            refreshLayout?.canLoadMore = true
            mAdapter.initState()
            nextPageNumber = startIndex
            refreshLayout?.setOnLoading(true)
        }
    }

    fun setOnLoading(isLoading: Boolean) {
        refreshLayout?.setOnLoading(isLoading)
    }

    /**
     * 更新页号,页状态,数据不加入适配器
     * @param list List<T>?
     */
    fun checkRequestData(list: List<T>?) {
        // Runs the same status and paging bookkeeping without adding the items, for callers that
        // fill the adapter themselves.
        appendRequestData(list, false)
    }

    /**
     * 设置适配器状态
     * @param state Int
     * @param notify Boolean
     */
    open fun setAdapterState(state: Int, notify: Boolean = true) {
        mAdapter.setState(state, notify)
    }

    /**
     * 设置是否允许下拉刷新
     * @param enable Boolean
     */
    private var enabledRefresh: Boolean = true
    fun setRefreshEnable(enable: Boolean) {
        this.enabledRefresh = enable
        setRefreshLayoutEnable(enable)
    }

    /**
     * 请求结束的方法 统一结束刷新状态
     */
    fun onRequestDataComplete() {
        if (enabledRefresh) {
            setRefreshLayoutEnable(true)
        }
        refreshLayout?.finishLoading()
    }

    fun onRequestError() {
        onRequestDataComplete()
        // Falls back to adapter state 4; the overload below lets the caller choose the state.
        mAdapter.setState(4, true)
    }

    fun onRequestError(adapterState: Int) {
        onRequestDataComplete()
        mAdapter.setState(adapterState,true)
    }

    /**
     * 获取的数据集添加到数据源
     * @param list List<T>?
     */
    @Suppress("SameParameterValue")
    fun appendRequestData(list: List<T>?, add2adapter: Boolean = true) {
        //请求数据结束
        onRequestDataComplete()
        //无数据处理
        if (list == null || list.isEmpty()) {
            // An empty batch shows the no-data view only when the adapter holds nothing; with
            // older items the content stays visible and nextPageNumber is not advanced.
            if (enableLoadSir) {
                if (mAdapter.getDataCount() == 0) {
                    recyclerLoadService.showCallback(noDataCallback())
                } else {
                    recyclerLoadService.showSuccess()
                }
            }
        } else {
            //有数据处理
            if (enableLoadSir) {
                // The first non-empty batch replaces the loading or no-data view with the list.
                if (mAdapter.getDataCount() == 0) {
                    recyclerLoadService.showSuccess()
                }
            }
            if (add2adapter) {
                //且添加数据
                mAdapter.addAll(list)
            }
            if (isPageNumberAdd()) {
                //如果需要自增
                nextPageNumber++
            }
        }
        //根据数据更新加载状态
        ThreadUtils.runOnUiThreadDelayed({
            updateStateByData(list)
        }, 0)
    }

    /**
     * 获取的数据集插入到数据源指定位置
     * @param index Int
     * @param list List<T>?
     */
    fun appendRequestData(index: Int, list: List<T>?, add2adapter: Boolean = true) {
        //请求数据结束
        onRequestDataComplete()
        //无数据处理
        if (list == null || list.isEmpty()) {
            // Same flow as the other appendRequestData, except the items are inserted at index
            // instead of appended.
            if (enableLoadSir) {
                if (mAdapter.getDataCount() == 0) {
                    recyclerLoadService.showCallback(noDataCallback())
                } else {
                    recyclerLoadService.showSuccess()
                }
            }
        } else {
            //有数据处理
            if (enableLoadSir) {
                if (mAdapter.getDataCount() == 0) {
                    recyclerLoadService.showSuccess()
                }
            }
            if (add2adapter) {
                //且插入数据
                mAdapter.addAll(index, list)
            }
            if (isPageNumberAdd()) {
                //如果需要自增
                nextPageNumber++
            }
        }
        //根据数据更新加载状态
        ThreadUtils.runOnUiThreadDelayed({
            updateStateByData(list)
        }, 0)
    }

    /**
     * 根据返回的数据量更新加载更多状态
     * @param list List<T>?
     */
    open fun updateStateByData(list: List<T>?) {
        val pageSize = mMaxPageSize
        // A full page means more may follow: with mMaxPageSize 10, a batch of 10 keeps load-more
        // on, while a batch of 7 or a null list turns it off.
        if (list != null && list.size >= pageSize) {
            refreshLayout?.canLoadMore = true
            mAdapter.setState(0, true)
        } else {
            refreshLayout?.canLoadMore = false
            val adapterItemSize = mAdapter.getDataCount()
            // Picks the footer state by comparing attached child views with data items; for
            // example 8 items with 9 children gives state 5, and 8 items with 8 children gives
            // state 1.
            if (recyclerView.childCount > adapterItemSize) {
                mAdapter.setState(5, true)
            } else {
                mAdapter.setState(1, true)
            }
        }
    }

    override fun onRefreshSizeChange(size: Int) {

    }

    override fun onRefreshing() {
        requestData(true)
    }

    override fun onLoadMore() {
        requestData(false)
    }

    private fun setRefreshLayoutEnable(enable: Boolean) {
        refreshLayout?.isEnabled = enable
    }

    /**
     * Called from the LoadSir reload listener registered in initLoadSirs; with enableReload off,
     * tapping the status view does nothing.
     */
    override fun onReload(v: View?) {
        if (enableReload) {
            requestData(true)
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Needed because nextPageNumber's initializer reads Config.startPage, not the open
        // startIndex a subclass may override.
        nextPageNumber = startIndex
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        refreshLayout?.setSuperRefreshListener(this)
        // The !! makes a layout without R.id.recyclerView fail here, at setup.
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
        mAdapter = getAdapter()
        initAdapterFooter(mAdapter)
        recyclerView.layoutManager = getLayoutManager()
        recyclerView.adapter = mAdapter
    }

    override fun initLoadSirs() {
        if (enableLoadSir) {
            //initLoadService
            val sir =
                StatusLoader
                    .Builder()
                    .addCallback(noDataCallback().newInstance())
                    .addCallback(loadingCallback().newInstance())
                    .build()
            // Registering on recyclerView lets LoadSir show the status views in the list's place;
            // replies then call showCallback and showSuccess on this service.
            recyclerLoadService = sir.register(recyclerView, StatusCallback.OnReloadListener { v -> onReload(v) })
        }
    }

    /**
     * 获取适配器集合
     * @return ArrayList<T>
     */
    fun getAdapterItems(): ArrayList<T> {
        return mAdapter.getItems()
    }


    /**
     * 获取适配器数量
     * @return Int
     */
    @Suppress("unused")
    fun getAdapterSize(): Int {
        return getAdapterItems().size
    }

    /**
     * 移除一个数据
     * @param index Int
     */
    @Suppress("unused")
    fun removeAdapterItemAt(index: Int) {
        mAdapter.removeAt(index)
    }

    /**
     * 清空适配器
     */
    fun clearAll() {
        // After clearing, the no-data view is shown straight away rather than an empty list.
        mAdapter.clear()
        if (enableLoadSir) {
            recyclerLoadService.showCallback(noDataCallback())
        }
    }

    /**
     * 获取适配器指定位置item
     * @param index Int
     * @return T
     */
    @Suppress("unused")
    fun getAdapterItemAt(index: Int): T {
        return mAdapter.getItem(index)
    }

    fun notifyAdapterItemChanged(index: Int) {
        mAdapter.notifyItemChanged(index)
    }

    fun notifyAdapterDataSetChanged() {
        mAdapter.notifyDataSetChanged()
    }

    fun addAll(list: List<T>) {
        mAdapter.addAll(list)
    }

    fun addItem(item: T) {
        mAdapter.add(item)
    }

    /**
     * Adds one item outside the paging flow: nextPageNumber and the footer state are left
     * unchanged, only the status view switches to content on the first item.
     */
    fun appendItemData(item: T) {
        if (enableLoadSir) {
            if (mAdapter.getDataCount() == 0) {
                recyclerLoadService.showSuccess()
            }
        }
        mAdapter.add(item)
    }

    fun appendItemData(index: Int, item: T) {
        if (enableLoadSir) {
            if (mAdapter.getDataCount() == 0) {
                recyclerLoadService.showSuccess()
            }
        }
        mAdapter.add(index, item)
    }

    fun removeItem(item: T) {
        // The item is removed from the list returned by getItems and the whole list is redrawn,
        // since no position is known.
        if (mAdapter.getItems().contains(item)) {
            mAdapter.getItems().remove(item)
            notifyAdapterDataSetChanged()
        }
    }

    @Suppress("unused")
    fun setEnableLoadMore(enable: Boolean) {
        refreshLayout?.setEnableLoadMore(enable)
    }

    @Suppress("unused")
    fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = manager
    }

    fun setRecyclerViewBg(@ColorInt colorInt: Int) {
        recyclerView.setBackgroundColor(colorInt)
    }

    /*调试用:输出列表子项高度*/
    fun logItemHeights() {
        ThreadUtils.runOnUiThreadDelayed({
            val total = recyclerView.height
            val adapterSize = getAdapterSize()
            val count = recyclerView.childCount

            var heightSum = 0
            for (i in 0 until count) {
                val itemHeight = recyclerView.getChildAt(i).measuredHeight
                Log.d(TAG, "itemHeight:$itemHeight")
                heightSum += itemHeight
            }
            Log.d(TAG, "logItemHeights:$adapterSize ->$count $total $heightSum")
        }, 0)
    }

    fun setCanLoadMore(canLoad: Boolean) {
        refreshLayout?.canLoadMore = canLoad
    }
}

/*
 * Runs a paged list screen: initView wires up the refresh layout, creates the adapter through
 * createAdapter, gives it the item layout and the subclass's view-holder factory, and attaches it
 * with a linear layout manager. A refresh clears the adapter, sets pageIndex back to 1 and turns
 * load-more on again, while onDataLoaded appends each page that arrives. A wait dialog ends in
 * waitTimeout.
 */
package com.peltarel.fire.common.listview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.base.fragment.BaseFragment
import com.peltarel.fire.common.R
import com.peltarel.fire.common.listview.BaseRecyclerAdapter.Mode
import com.peltarel.fire.common.widget.dialog.EditDialog
import com.peltarel.fire.common.widget.loading.WaitDialogManager
import com.toolkit.android.util.ThreadHelper

abstract class BaseGeneralRecyclerFragment<T> : BaseFragment(),
    RecyclerRefreshLayout.RefreshLoadListener {

    lateinit var recyclerView: RecyclerView;

    lateinit var mAdapter: BaseGeneralRecyclerAdapter<T>;

    var refreshLayout: RecyclerRefreshLayout? = null;

    var pageIndex:Int = 1;

    override fun getLayoutId(): Int {
        return R.layout.fragment_general_recycler;
    }
    override fun initView() {
        super.initView()

        refreshLayout = mView.findViewById<RecyclerRefreshLayout>(R.id.refreshLayout);
        refreshLayout?.setSuperRefreshListener(this);
        recyclerView = mView.findViewById(R.id.recyclerView);
        mAdapter = createAdapter();
        mAdapter.layoutId = getItemLayoutId();
        // The factory is set before the adapter is attached, because the adapter's
        // createViewHolder invokes this lateinit lambda for every normal row.
        mAdapter.createViewHolder = createViewHolder();
        recyclerView.layoutManager = LinearLayoutManager(mContext!!);
        recyclerView.adapter = mAdapter;
    }

    open fun createAdapter(): BaseGeneralRecyclerAdapter<T> {
        return BaseGeneralRecyclerAdapter(mContext!!, getAdapterMode());
    }

    abstract fun createViewHolder(): (ViewGroup) -> BaseGeneralRecyclerViewHolder<T>;

    open fun getItemLayoutId(): Int{
        return 0;
    };

    open fun getAdapterMode(): Mode{
        return Mode.MODE_WITH_FOOTER;
    }

    fun dismissWait(){
        WaitDialogManager.dismiss();
    }

    open fun onWaitComplete(){

    }

    fun stopRefreshing(){
        refreshLayout?.finishLoading();
    }

    /**
     * When isRefresh is false, as onLoadMore passes it, nothing happens here, so an override has
     * to start the next page load.
     */
    open fun reloadData(isRefresh: Boolean){
        if(isRefresh){
            refreshLayout?.canLoadMore = true;
            mAdapter.reset();
            // 重置分页页码
            pageIndex = 1;
            refreshLayout?.setOnLoading(true);
        }
    }

    /**
     * Ten is the page-size threshold. With 10 items, they are added, pageIndex goes from 1 to 2,
     * and load-more stays on. With 4 items, they are added, pageIndex advances, the no-more footer
     * shows, and load-more is disabled. An empty list leaves the items and pageIndex as they are
     * but still shows no-more.
     */
    open fun onDataLoaded(datas: List<T>){
        if(!datas.isEmpty()){
            mAdapter.addItems(datas);
            if(datas.size<10){
                if (!datas.isEmpty()) {
                    pageIndex++;
                }
            }else{
                pageIndex++;
            }
        }
        if(datas.size<10){
            mAdapter.setFooterState(BaseRecyclerAdapter.FOOTER_STATE_NO_MORE, true);
            refreshLayout?.canLoadMore = false;
        }
    }

    override fun onPullRefresh() {
        refreshLayout?.canLoadMore = true;
    }

    fun setRefreshEnabled(enabled:Boolean){
        refreshLayout?.isEnabled = enabled;
    }

    override fun onLoadMore() {
        reloadData(false);
    }

    fun showWaitDialog(provideBackKey:Boolean){
        WaitDialogManager.show(mContext, provideBackKey) {
            waitTimeout(it)
        }
    }

    /**
     * A positive t runs onWaitComplete. A null or non-positive t is treated as a timeout and shows
     * a dialog whose retry button calls onWaitComplete. Both paths run on the UI thread.
     */
    open fun waitTimeout(t:Int?){
        ThreadHelper.runOnUiThread {
            if(t!=null && t>0){
                onWaitComplete()
            } else {
                val editDialog = EditDialog(mContext!!)
                editDialog.title(text = "提示：")
                editDialog.message(text = "请求超时！")
                editDialog.positiveButton(R.string.retry) { onWaitComplete() }
                editDialog.negativeButton(R.string.cancel) { }
                editDialog.show()
            }
        }
    }

    open class BaseGeneralRecyclerViewHolder<T>(v: View) : BaseRecyclerViewHolder<T>(v) {


    }

    /**
     * Normal rows are built by the lambda the fragment injects, so a list needs no adapter
     * subclass of its own.
     */
    open class BaseGeneralRecyclerAdapter<T>(cxt: Context, mode: Mode) : BaseRecyclerAdapter<T>(cxt, mode) {

        @LayoutRes
        var layoutId:Int = 0;

        lateinit var createViewHolder: (ViewGroup) -> BaseGeneralRecyclerViewHolder<T>;

        override fun getFooterLayoutId(): Int {
            return super.getFooterLayoutId()
        }

        override fun createViewHolder(parent: ViewGroup): BaseGeneralRecyclerViewHolder<T> {
            return createViewHolder.invoke(parent);
        }
    }
}

/*
 * Shows a paged list of facilities for the session's fire unit and opens one, either from a tapped
 * row or from a scan result. requestData asks the view model's facility request for the next page,
 * and the facilities LiveData observer appends each page to the list. Tapped rows and scans both
 * go through onSelectNet, which checks online status and, only when the reply has code 0 and
 * online 1, caches the item and opens the function list. The scan button is set up only inside the
 * "scanDebugNet" authenticate callback, and it asks for camera permission before scanning.
 */
package com.torronia.fire.wg1034g.home

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import app.ui.binding.setImageTint
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.network.retrofit.DefaultObserver
import ui.util.DisplayUtil
import auth.AuthRequests.createRequest
import app.remote.repository.facility.FacilityViewModel
import app.network.api.ApiClient
import app.export.PermissionHelper
import app.storage.MemoryCache
import app.storage.SessionManager
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean
import com.peltarel.fire.sharesystem.model.response.json.WgxxOnline
import com.peltarel.fire.wg1034g.R
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentHomeBinding
import com.peltarel.fire.wg1034g.databinding.Wg103RecyclerItemNetBinding
import com.torronia.fire.wg1034g.functions.Wg103FunctionListFragment
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Wg103HomeFragment :
        BaseGeneralRecyclerFragment<Wg103FragmentHomeBinding, Wg103HomeViewModel, FacilityItemBean>() {

    override var reuseViewEveryTime: Boolean = true

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Starts the first load; the page does not come back here but through the facilities
        // observer set up in initListener.
        onRefreshing()
    }

    override fun initListener() {
        super.initListener()
        // A scan result carries only a net value, so it is wrapped in a new FacilityItemBean and
        // gets the same online check as a tapped row.
        Wg103ScanFragment.observeScanResult(this) { net ->
            onSelectNet(FacilityItemBean(net))
        }

        // The !! throws if the layout has no ivLeft view; the back arrow finishes the whole
        // activity, not just this fragment.
        binding.root.findViewById<ImageView>(R.id.ivLeft)!!.apply {
            val padding = DisplayUtil.INSTANCE.dpToPxInt(16)
            setPadding(padding, 0, padding, 0)
            setImageResource(R.drawable.d_back_return)
            setImageTint(this, R.color.colorWhite)
            setOnClickListener {
                requireActivity().finish()
            }
        }
        binding.root.findViewById<TextView>(R.id.tvTitle)!!.text = "首页"
        // Observe data
        viewModel.facilityRequest.facilities.observe(this) {
            // Each response's data is appended, so refresh and paging depend on the base class and
            // nextPageNumber in requestData.
            appendRequestData(it.data)
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)

        // tvRight gets its label and click handler only when this callback runs; otherwise it
        // stays as the layout defines it.
        createRequest("scanDebugNet").authenticate {
            rootView.findViewById<TextView>(R.id.tvRight)!!.apply {
                text = "扫一扫"
                setOnClickListener {
                    PermissionHelper.INSTANCE.requestFromFragment(
                        this@Wg103HomeFragment,
                        listOf(Manifest.permission.CAMERA),
                        "申请权限说明：\n扫一扫功能需要摄像头权限，请确认授权"
                    ) {
                        Wg103ScanFragment.startScan(requireContext())
                    }
                }
            }
        }
    }

    override fun getAdapter(): BaseRecyclerAdapter<FacilityItemBean> {
        return NetItemAdapter()
    }

    inner class NetItemAdapter :
            LayoutIdBindingAdapter<Wg103RecyclerItemNetBinding, FacilityItemBean>(requireContext()) {
        override fun getLayoutId(viewType: Int): Int? {
            return R.layout.wg103_recycler_item_net
        }

        override fun onBindItemData(
            binding: Wg103RecyclerItemNetBinding,
            item: FacilityItemBean,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            binding.bean = item
        }

        override fun onItemClick2(item: FacilityItemBean, pos: Int, binding: Wg103RecyclerItemNetBinding) {
            super.onItemClick2(item, pos, binding)
            // isValid returns false for another click on the same view within 2000 ms, so a double
            // tap starts one online check, not two.
            if (DebouncingUtils.isValid(binding.root, 2000)) {
                onSelectNet(item)
            }
        }
    }

    fun onSelectNet(item: FacilityItemBean) {
        item.net?.let {
            // Items with a null net are ignored without feedback; the request runs on the io
            // scheduler and its reply is handled on the main thread, where toasts and navigation
            // are allowed.
            ApiClient.INSTANCE.legacyApiService.checkHrpExist(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : DefaultObserver<WgxxOnline>() {
                    override fun onNext(onlineBean: WgxxOnline) {
                        super.onNext(onlineBean)
                        if (onlineBean != null) {
                            if (onlineBean.code == 0 && onlineBean.online == 1) {
                                // If the fragment has detached before the reply arrives, nothing
                                // is cached and no screen is started.
                                val ctx = context ?: return
                                // The item is stored under "KEY_WG103" before navigation, so it is
                                // in the cache when the next screen opens.
                                MemoryCache.INSTANCE.put("KEY_WG103", item)
                                Wg103FunctionListFragment.start(ctx, item)
                            } else {
                                ToastUtils.showShort("该设备暂不在线")
                            }
                        }
                    }
                })
        }
    }

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)
        // Without a fire unit or unit id no request is made, and the list gets no new data.
        val unitInfo =
            (SessionManager.getInstanceLazy().value as SessionManager).getFireUnitInfo()
        // Query facilities
        unitInfo?.id?.let {
            // Only the request, page number, unit id, 0L and -1 carry values here; the int before
            // the last null marks which arguments use defaults, so it must change with any added
            // or removed argument.
            FacilityViewModel.`queryFacilities$default`(
                viewModel.facilityRequest,
                nextPageNumber, it.toLong(),
                0L, -1, null, null, null, null, null, null, null, null, null, null, null, 32752, null
            )
        }
    }

}

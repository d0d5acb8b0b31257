/*
 * Shows a list of SelectorBean entries and returns the tapped one to the caller as an activity
 * result. A caller builds the arguments with createArgs, initArguments reads the list back into
 * items, and initData hands it to the adapter. Tapping a row puts the bean in a result intent,
 * sets RESULT_OK and finishes the host activity; the caller reads the bean back with
 * getResultData.
 */
package com.peltarel.fire.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.peltarel.fire.common.LayoutIds
import com.peltarel.fire.common.bean.SelectorBean
import com.peltarel.fire.common.databinding.CommonSelectorItemLayoutBinding
import com.peltarel.fire.common.recycler.holder.BaseViewHolder
import com.peltarel.fire.common.recycler.holder.BindingViewHolder

/**
 * 选择器(列表)界面
 */
class BaseSelectorItemFragment : GeneralRecyclerFragment<SelectorBean>() {

  /**
   * 选择结果类参数辅助方法
   */
  companion object {
    fun createArgs(list: ArrayList<SelectorBean>): Bundle {
      val ret = Bundle()
      ret.putSerializable("ARRAY_LIST", list)
      return ret
    }

    fun getResultData(data: Intent): SelectorBean {
      // The cast is to a non-null type, so an intent without the RESULT_DATA extra throws instead
      // of returning null.
      return data.getSerializableExtra("RESULT_DATA") as SelectorBean
    }
  }

  /**
   * 选择数据源集合
   */
  private var items: ArrayList<SelectorBean>? = null

  /**
   * 初始化参数
   * @param args Bundle?
   */
  override fun initArguments(args: Bundle?) {
    super.initArguments(args)
    if (args != null && args.containsKey("ARRAY_LIST")) {
      setItems(args.getSerializable("ARRAY_LIST") as ArrayList<SelectorBean>)
    }
  }

  /**
   * 初始化数据
   */
  override fun initData() {
    super.initData()
    // Items are read only here, so calling setItems after initData does not reach the adapter.
    adapter?.addItems(items)
  }

  /**
   * 创建列表项显示视图
   * @param cxt Context
   * @param listener ItemCallback<SelectorBean>
   * @return BaseViewHolder<SelectorBean>
   */
  override fun createItemView(cxt: Context, listener: BaseViewHolder.ItemCallback<SelectorBean>): BaseViewHolder<SelectorBean>
  = SelectorAdapter(cxt, listener)

  /**
   * 设置数据源集合
   * @param list ArrayList<SelectorBean>?
   */
  fun setItems(list: ArrayList<SelectorBean>?) {
    items = list
  }

  /**
   * 选择器适配器类
   */
  inner class SelectorAdapter(
    context: Context, listener: BaseViewHolder.ItemCallback<SelectorBean>)
    : BindingViewHolder<CommonSelectorItemLayoutBinding, SelectorBean>(context) {

    override fun getViewLayoutId(): Int = LayoutIds.common_selector_item_layout

    /**
     * Each row is its own SelectorAdapter holder built by createItemView. A click sends its bean
     * back through the host activity, so the fragment must still be attached or requireActivity
     * throws.
     */
    override fun onItemClick(v: View?, t: SelectorBean?) {
      super.onItemClick(v, t)
      val ret = Intent()
      ret.putExtra("RESULT_DATA", t)
      requireActivity().setResult(Activity.RESULT_OK, ret)
      requireActivity().finish()
    }

    override fun setDataToView(t: SelectorBean?) {
      t?.let {
        getDataBinding().tvName.text = it.name
      }
    }
  }

}

/*
 * Wraps a TransferModel and forwards its results: refresh asks the model to load, and onResult
 * casts the data to a list of TestTypeItem. The list reaches the listener only when the listener
 * implements OnFilesLoadedListener.
 */
package com.peltarel.fire.jbf5009.transferfile

import com.peltarel.fire.base.model.Callback
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.bean.TestTypeItem
import com.peltarel.fire.jbf5009.transfer.TransferModel

class TransferFileViewModel : Base_ViewModel<Any, TransferModel>(), Callback.Listener<List<TestTypeItem>> {

    init {
        model = TransferModel()
        // Registering in init sends the result of every later load to onResult.
        model?.callback = this//注册监听
    }

    override fun onResult(type: Int, data: Any, extra: Any?) {
        if (listener is OnFilesLoadedListener) {
            (listener as OnFilesLoadedListener).onFilesLoaded(data as List<TestTypeItem>)
        }
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        model?.load()
    }

    /**
     * 文件列表数据加载监听器
     */
    interface OnFilesLoadedListener {//接口没有构造方法，类可以有
        fun onFilesLoaded(files: List<TestTypeItem>)
    }
}

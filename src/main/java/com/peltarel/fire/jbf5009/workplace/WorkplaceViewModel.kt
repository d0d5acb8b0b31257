/*
 * Links a WorkplaceRepo to the attached view. The init block creates the repo and registers this
 * view model as its listener, and reload() asks the repo to load. Each loaded result is passed to
 * the view.
 */
package com.peltarel.fire.jbf5009.workplace

import com.peltarel.fire.base.vm.Base_ViewModel
import core.app.shared.data.loader.ListLoader
import core.app.shared.device.repo.WorkplaceRepo
import core.app.shared.ui.model.TestTypeItem

/**
 * 场地信息 ViewModel
 */
public class WorkplaceViewModel : Base_ViewModel<Any, WorkplaceRepo>(), ListLoader.Listener<List<TestTypeItem>> {

    init {
        model = WorkplaceRepo()
        (model as? WorkplaceRepo)?.setListener(this)
    }

    override fun onLoaded(code: Int, data1: Any, extra: Any?) {
        val callback =  view
        // Views that do not implement DataCallback receive nothing. The code and extra arguments
        // are ignored, and data1 must be a List<TestTypeItem>.
        if (callback is WorkplaceViewModel.DataCallback) {
            callback.onListLoaded(data1 as List<TestTypeItem>)
        }
    }

    fun reload() {
        model?.load()
    }
     interface DataCallback{
        fun onListLoaded(datas: List<TestTypeItem>?)
    }
}

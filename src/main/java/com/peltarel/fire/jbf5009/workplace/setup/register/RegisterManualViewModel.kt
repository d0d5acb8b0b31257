/*
 * Creates its own DeviceTypeRepository and registers itself as that repository's listener at
 * construction. loadDeviceTypes calls the type-level DeviceTypeRepository.load, not a method on
 * that instance.
 */
package com.peltarel.fire.jbf5009.workplace.setup.register

import com.peltarel.fire.base.vm.Base_ViewModel

import shared.fire.core.data.source.DataCallbacks
import shared.fire.core.common.model.DeviceTypeModel
import shared.fire.core.panel.data.device.repository.DeviceTypeRepository

class RegisterManualViewModel :
    Base_ViewModel<Any, DeviceTypeRepository>(),
    DataCallbacks.Listener<List<DeviceTypeModel>> {

    init {
        repository = DeviceTypeRepository()
        repository?.addListener(this)
    }

    fun loadDeviceTypes() {
        DeviceTypeRepository.load()
    }
}

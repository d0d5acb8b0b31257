/*
 * Passes HomeModel lamp results on to the view side: init installs the model and registers this
 * object as its listener, refreshLamps and stopListening forward to the model, and onResult relays
 * results of type 0.
 */
package com.peltarel.fire.jbf5009.home

import com.peltarel.fire.base.vm.Base_ViewModel

import com.peltarel.fire.base.model.ModelCallback
import com.peltarel.fire.jbf5009.bean.LampState
import com.peltarel.fire.jbf5009.model.HomeModel

class HomeViewModel : Base_ViewModel<Any, HomeModel>(), ModelCallback.Listener {

    init {
        setModel(HomeModel())
        mModel?.setListener(this)
    }
    /**
     * For type 0, data holds the alert lamps and extra the truck lamps, and both are cast
     * unchecked; the call is made only when getViewModel() returns a LampStateListener, and other
     * types are ignored.
     */
    override fun onResult(type: Int, data: Any, extra: Any?) {
        when (type) {
            0 -> {
                val lampStateListener = getViewModel()
                if (lampStateListener is LampStateListener) {
                    lampStateListener.onLampsUpdated(
                        data as ArrayList<LampState>,
                        extra as ArrayList<LampState>
                    )
                }
            }
        }
    }
    interface LampStateListener {
        fun onLampsUpdated(alertLamps: ArrayList<LampState>, truckLamps: ArrayList<LampState>)
    }

    fun refreshLamps() {
        mModel?.requestLamps()

    }
    fun stopListening() {
        mModel?.stop()
    }
}

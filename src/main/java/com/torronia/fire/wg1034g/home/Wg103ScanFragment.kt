package com.torronia.fire.wg1034g.home

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.base.BaseSampleActivity
import app.livedata.LiveDataBus
import app.params.ActivityParams
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.camera_lib.scan.CommonScanFragment
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity

/**
 * The gateway list's scan page: camera_lib's scan page (camera, Huawei's scan kit), whose result
 * comes back to the list on its bus; the page closes once it has read a code.
 */
class Wg103ScanFragment : CommonScanFragment<CommonViewModel>() {

    override fun onScanResult(value: String?) {
        super.onScanResult(value)
        requireActivity().finish()
    }

    companion object {
        fun startScan(cxt: Context) {
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    ActivityParams(Wg103ScanFragment::class.java, null, "扫一扫", null, true), null
                )
            )
        }

        fun observeScanResult(owner: LifecycleOwner, onResult: (String) -> Unit) {
            LiveDataBus.getInstance().getOrCreate("CommonScanFragment", String::class.java).observe(owner) { onResult(it) }
        }
    }
}

/*
 * Shows a serial-port settings page where tapping the baud-rate row or the check-way row fills one
 * shared bottom SelectDialog with three options, and the picked option's name is written back to
 * the matching text view. The click handler tells the two lists apart only by each item's data
 * code: 0–2 are baud rates and 3–5 are parity choices, so any new option needs a code that is
 * unique across both lists. The dialog is created in initView, and the handler is attached only if
 * bottomDialog is already non-null when bindListeners runs.
 */
package com.open.jack.wireless_model.home

import com.fire.app.common.widget.select.SelectDialog
import com.fire.app.common.widget.select.SelectItem
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.databinding.SerialPortSettingFragmentLayoutBinding

class SerialPortSettingsFragment :
    GeneralBackBaseFragment<SerialPortSettingFragmentLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.serial_port_setting_fragment_layout
    }

    /**
     * One dialog is shared by both option lists; it stays null until initView creates it.
     */
    private var bottomDialog: SelectDialog? = null

    override fun bindListeners() {
        super.bindListeners()
        // The clicked item is read back from the dialog by position, e.g. picking "57600" gives
        // data 1, which takes the baud-rate branch and sets tvBaudRate to "57600".
        bottomDialog?.setOnItemClick { position ->
            val dataType = getBottomDialog()?.getItem(position)?.data
            when (dataType) {
                // 0..2 are baud rate options
                0, 1, 2 -> {
                    getBinding().tvBaudRate.text = getBottomDialog()?.getItem(position)?.name
                }
                // 3..5 are parity options
                3, 4, 5 -> {
                    getBinding().tvCheckWay.text = getBottomDialog()?.getItem(position)?.name
                }
                else -> {
                }
            }
        }
        // The list is rebuilt on every tap, and its codes must stay within 0..2 to reach the
        // baud-rate branch.
        getBinding().baudRateView.setOnClickListener {
            val list = arrayListOf<SelectItem>()
            list.add(SelectItem(name = "9600", data = 0))
            list.add(SelectItem(name = "57600", data = 1))
            list.add(SelectItem(name = "115200", data = 2))
            getBottomDialog()?.showItems(list)
        }
        // The three parity labels (none, odd, even) use codes 3..5 so they never collide with the
        // baud-rate codes.
        getBinding().checkWayView.setOnClickListener {
            val list = arrayListOf<SelectItem>()
            list.add(SelectItem(name = "无", data = 3))
            list.add(SelectItem(name = "奇校验", data = 4))
            list.add(SelectItem(name = "偶校验", data = 5))
            getBottomDialog()?.showItems(list)
        }
    }

    override fun initView() {
        super.initView()
        setBackVisible(false)
        bottomDialog = SelectDialog(requireContext())
    }

    fun getBottomDialog(): SelectDialog? = bottomDialog

}

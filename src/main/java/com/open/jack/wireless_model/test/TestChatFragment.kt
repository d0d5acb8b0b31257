/*
 * Runs a text console over a USB serial link. Button clicks become command strings from
 * WirelessCmds, and each one is logged and sent through the shared USBSerialPortHelper instance.
 * Received strings are logged the same way. The helper singleton observes this fragment's
 * lifecycle from onCreate, and this fragment implements the helper's serial and receive callback
 * interfaces. The whole log lives in the etInput text, which initWidget makes scrollable.
 */
package com.open.jack.wireless_model.test

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.GeneralBaseFragment
import com.open.jack.wireless_model.LayoutIds
import com.open.jack.wireless_model.databinding.WirelessTestSerialFragmentBinding
import com.open.jack.wireless_model.protocol.WirelessCmds
import com.open.jack.wireless_model.utils.USBSerialPortHelper

class TestChatFragment : GeneralBaseFragment<WirelessTestSerialFragmentBinding>(),
    USBSerialPortHelper.SerialCallback, USBSerialPortHelper.ReceiveCallback {

    private val protocol = WirelessCmds

    private fun onClearClick(view: View) {
        // Empties the console log.
        getBinding().etInput.text = null
    }

    override fun getLayoutId(): Int = LayoutIds.wirelessTestSerialFragment

    override fun bindListeners() {
        super.bindListeners()
        // Every wired button except clear shares onButtonClick, which tells the buttons apart by
        // the View it receives.
        getBinding().run {
            send.setOnClickListener(this@TestChatFragment::onButtonClick)
            btnClear.setOnClickListener(this@TestChatFragment::onClearClick)

            ntconn.setOnClickListener(this@TestChatFragment::onButtonClick)
            netScan.setOnClickListener(this@TestChatFragment::onButtonClick)
            CGMI.setOnClickListener(this@TestChatFragment::onButtonClick)
            CGMR.setOnClickListener(this@TestChatFragment::onButtonClick)
            CCLK.setOnClickListener(this@TestChatFragment::onButtonClick)
            setCCLK.setOnClickListener(this@TestChatFragment::onButtonClick)
        }

    }

    override fun initWidget() {
        super.initWidget()
        // Lets the log field scroll once it grows longer than its visible area.
        getBinding().etInput.movementMethod = ScrollingMovementMethod()
    }


    //region serial callback
    override fun onConnected() {
        super.onConnected()
    }

    override fun onDisconnected() {
        // Shows a toast when the link drops; the log itself is left unchanged.
        ToastUtils.x("连接断开")

    }

    override fun onStringReceived(data: String) {
        // Received text is logged with a "recv:" prefix, the counterpart of "send:".
        appendLog("recv:$data")
    }


    override fun onBytesReceived(bs: ByteArray?) {
        super.onBytesReceived(bs)

    }
    //endregion

    private fun onButtonClick(view: View) {
        // Picks the command by comparing the clicked View with each bound button, and send and
        // test map to the same command. setCCLK and any unmatched view give an empty string, which
        // is still logged and sent.
        val data: String = when (view) {
            getBinding().send -> protocol.testCommand()
            getBinding().test -> protocol.testCommand()
            getBinding().netScan -> protocol.scanCommand()
            // Both arguments are fixed literals, and the second one carries its own quote
            // characters.
            getBinding().ntconn -> protocol.connectCommand("f0f0f0f0", "\"12345\"")
            getBinding().CGMI -> protocol.cgmiCommand()
            getBinding().CGMR -> protocol.cgmrCommand()
            getBinding().CCLK -> protocol.cclkCommand()
            getBinding().setCCLK -> {

                ""
            }
            else -> {
                ""
            }
        }
        appendLog("send:$data")
        // Goes through the same singleton that observes this fragment's lifecycle.
        USBSerialPortHelper.getInstance().send(data)
    }

    fun appendLog(s: String) {
        // The whole text is rebuilt from the trimmed current content on each call. For example, an
        // empty field plus "send:A" gives "send:A\n"; the next call trims that to "send:A" and
        // produces "send:A\nrecv:B", so no trailing newline survives after the first entry.
        val trim = getBinding().etInput.text.toString().trim()
        val sb = StringBuilder()
        if (trim.isNotEmpty()) {
            sb.append(trim).append("\n").append(s)
        } else {
            sb.append(trim).append(s).append("\n")
        }
        getBinding().etInput.setText(sb.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the shared helper for this fragment's lifecycle events.
        lifecycle.addObserver(USBSerialPortHelper.getInstance())
    }
}

/*
 * Switches child content fragments from a bottom button bar. initWidget binds btnNav1 from the
 * root view and configures it through initNavButtons, which also makes this fragment the button's
 * click listener. initial must be called after that: it stores the FragmentManager, the container
 * id and the reselect listener, then selects btnNav1. Every button click goes to doSelect, which
 * either reports a reselect or moves the selected state and runs doTabChanged to swap content in
 * one transaction. curButton holds the selected button across these calls.
 */
package com.open.jack.commonlibrary.fragment

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.open.jack.baselibrary.fragment.AbstractFragment
import app.resid.ColorResIds
import app.resid.DimenResIds
import com.open.jack.commonlibrary.R
import com.open.jack.commonlibrary.test.CommonTestTextFragment
import com.open.jack.commonlibrary.widget.BottomButton

open class CommonBottomFragment<VB : ViewDataBinding, VM : ViewModel> :
    AbstractFragment<VB, VM>(), View.OnClickListener {
    /**
     * Its method has an empty default body, so implementers override it only when they need
     * reselect events.
     */
    interface ReselectListener {
        fun onReselected(btn: BottomButton) {

        }
    }

    private var mFragmentManager: FragmentManager? = null

    /**
     * 用于切换时显示与隐藏界面
     */
    private var mContainerId = 0

    /**
     * 再次选中按钮时的回调
     */
    private var mReselectListener: ReselectListener? = null

    /**
     * 上一次单击的菜单
     */
    private var curButton: BottomButton? = null

    /**
     * 初始化底部按钮切换
     *
     * @param manager         FragmentManager
     * @param containerViewId 显示内容的容器Id
     * @param listener        再次选中按钮时的回调
     */
    fun initial(
        manager: FragmentManager,
        containerViewId: Int,
        listener: ReselectListener? = null,
    ) {
        this.mContainerId = containerViewId
        mFragmentManager = manager
        mReselectListener = listener

        // 默认页面
        doSelect(btnNav1)
    }

    override fun onClick(v: View?) {
        if (v is BottomButton) {
            doSelect(v)
        } else {
            onOtherViewClick(v)
        }
    }

    private fun onOtherViewClick(v: View?) {

    }

    /**
     * 设置底部按钮的排列
     */
    open fun initNavButtons() {
        initNav1(
            DimenResIds.DIMEN_SMALL,
            ColorResIds.COLOR_PRIMARY,
            CommonTestTextFragment::class.java
        )
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Buttons must be bound before initNavButtons configures them, because btnNav1 is
        // lateinit.
        assignNavButtons(rootView)
        initNavButtons()
    }

    open fun assignNavButtons(rootView: View) {
        (rootView as ViewGroup).apply {
            // Throws when the layout has no view with id btnNav1.
            btnNav1 = findViewById<BottomButton>(R.id.btnNav1)!!
        }
    }

    private fun initNav1(
        dimenRes: Int,
        colorRes: Int,
        clx: Class<*>,
        tintRes: Int? = null,
        selectable: Boolean = false
    ) {
        initBottomButton(
            btnNav1,
            clx,
            dimenRes,
            colorRes,
            tintRes,
            selectable
        )

    }

    open fun initBottomButton(
        bb: BottomButton,
        clx: Class<*>,
        dimenRes: Int, colorRes: Int? = null,
        tintRes: Int? = null,
        selectable: Boolean = false
    ) {
        bb.setItemConfigNullable(
            clx, dimenRes, colorRes, tintRes, selectable
        )
        // Clicks on every button configured here go to onClick and then to doSelect.
        bb.setOnClickListener(this)
    }

    open fun doSelect(newButton: BottomButton) {
        var oldButton: BottomButton? = null
        if (this.curButton != null) {
            oldButton = this.curButton!!
            // Clicking the button that is already selected changes no state and only notifies the
            // reselect listener.
            if (oldButton === newButton) {
                onReselect(oldButton)
                return
            }
            this.curButton?.isSelected = false
        }
        newButton.isSelected = true
        this.doTabChanged(oldButton, newButton)
        this.curButton = newButton
    }

    private fun doTabChanged(oldButton: BottomButton?, newButton: BottomButton?) {
        // If initial has not run there is no manager and the content does not change, but doSelect
        // still updates the selection and curButton.
        val ft = mFragmentManager?.beginTransaction() ?: return
        if (oldButton != null && oldButton.targetFragment != null) {
            // A selectable button's fragment is detached and forgotten, so selecting that button
            // again creates a new instance; other buttons' fragments are only hidden and keep
            // their state. Example: with A not selectable and B selectable, going A→B→A→B hides A
            // and adds B, then detaches B and shows A, then adds a fresh B.
            if (oldButton.selectable) {
                ft.detach(oldButton.targetFragment!!)
                oldButton.targetFragment = null
            } else {
                ft.hide(oldButton.targetFragment!!)
            }
        }
        if (newButton != null) {
            if (newButton.targetFragment == null) {
                val fragment = Fragment.instantiate(requireContext(), newButton.clx.name, null)
                // The button's tag becomes the fragment tag; a tag that is not a String makes this
                // cast throw.
                ft.add(mContainerId, fragment, newButton.tag as String?)
                newButton.targetFragment = fragment
            } else {
                ft.show(newButton.targetFragment!!)
            }
        }
        ft.commit()
    }

    /**
     * 再次点击底部按钮的操作
     *
     * @param btn BottomButton
     */
    private fun onReselect(btn: BottomButton) {
        if (mReselectListener != null) {
            mReselectListener?.onReselected(btn)
        }
    }

    lateinit var btnNav1: BottomButton

}

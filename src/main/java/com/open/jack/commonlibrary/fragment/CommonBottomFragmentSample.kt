/*
 * Provides a standalone three-button bottom bar as a plain Fragment that inflates
 * CommonBottomNavBinding itself instead of relying on a base class. onCreateView inflates the
 * binding. onViewCreated copies btnNav1 to btnNav3 out of it, configures them through
 * initBottomButtons and makes this fragment their click listener. After that, initial stores the
 * FragmentManager, the container and the reselect listener and selects btnNav1. Clicks then go
 * through doSelect and doTabChanged, which show, hide, add or detach each button's target fragment
 * in the same way as CommonBottomFragment.
 */
package com.open.jack.commonlibrary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resid.ColorResIds
import app.resid.DimenResIds
import com.open.jack.commonlibrary.databinding.CommonBottomNavBinding
import com.open.jack.commonlibrary.test.CommonTestTextFragment
import com.open.jack.commonlibrary.widget.BottomButton

open class CommonBottomFragmentSample : Fragment(), View.OnClickListener {

    interface ReselectListener {
        /**
         * Unlike the CommonBottomFragment version this method has no default body, so every
         * implementer must provide it.
         */
        fun onReselected(btn: BottomButton)
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: CommonBottomNavBinding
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
     * Private, unlike in CommonBottomFragment, so subclasses cannot replace the selection logic
     * itself; a repeat click on the selected button only calls onReselect.
     */
    private fun doSelect(newButton: BottomButton) {
        var oldButton: BottomButton? = null
        if (this.curButton != null) {
            oldButton = this.curButton!!
            if (oldButton === newButton) {
                onReselect(oldButton)
                return
            }
            curButton?.isSelected = false
        }
        newButton.isSelected = true
        this.doTabChanged(oldButton, newButton)
        this.curButton = newButton
    }

    private fun doTabChanged(oldButton: BottomButton?, newButton: BottomButton?) {
        // If initial has not run, the transaction is skipped but the selection still moves to the
        // new button.
        val ft = mFragmentManager?.beginTransaction() ?: return
        if (oldButton != null && oldButton.targetFragment != null) {
            // Selectable buttons lose their fragment when left, so the next visit instantiates clx
            // again; other buttons keep their fragment hidden.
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
                // Adds the fragment to the container given to initial, tagged with the button's
                // tag, which must be a String or null.
                ft.add(mContainerId, fragment, newButton.tag as String?)
                newButton.targetFragment = fragment
            } else {
                ft.show(newButton.targetFragment!!)
            }
        }
        ft.commit()
    }

    private fun initBottomButton(
        button: BottomButton,
        dimenRes: Int, colorRes: Int,
        tintRes: Int?,
        clx: Class<*>,
        selectable: Boolean
    ) {
        // Does not attach a click listener; onViewCreated does that separately for the three
        // buttons.
        button.setItemConfig(
            dimenRes, colorRes, tintRes, clx, selectable
        )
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

    lateinit var btnNav2: BottomButton

    lateinit var btnNav3: BottomButton

    fun initNav1(
        dimenRes: Int,
        colorRes: Int,
        clx: Class<*>,
        tintRes: Int? = null,
        selectable: Boolean = false
    ) {
        initBottomButton(
            btnNav1,
            dimenRes, colorRes, tintRes, clx, selectable
        )

    }

    fun initNav2(
        dimenRes: Int,
        colorRes: Int,
        clx: Class<*>,
        tintRes: Int? = null,
        selectable: Boolean = false
    ) {
        initBottomButton(
            btnNav2,
            dimenRes, colorRes, tintRes, clx, selectable
        )

    }

    fun initNav3(
        dimenRes: Int,
        colorRes: Int,
        clx: Class<*>,
        tintRes: Int? = null,
        selectable: Boolean = false
    ) {
        initBottomButton(
            btnNav3,
            dimenRes, colorRes, tintRes, clx, selectable
        )

    }

    open fun initBottomButtons() {
        // All three buttons share the same size, colour and content class, with the defaults of no
        // tint and not selectable, so each button keeps its own hidden CommonTestTextFragment
        // instance once it has been visited.
        val dimenRes = DimenResIds.DIMEN_SMALL
        val colorRes = ColorResIds.COLOR_PRIMARY
        initNav1(
            dimenRes, colorRes,
            CommonTestTextFragment::class.java
        )
        initNav2(
            dimenRes, colorRes,
            CommonTestTextFragment::class.java
        )
        initNav3(
            dimenRes, colorRes,
            CommonTestTextFragment::class.java
        )
    }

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


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CommonBottomNavBinding.inflate(
            inflater, container, false
        )
        // Ties data binding observation to the view lifecycle rather than to the fragment's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnNav1 = binding.btnNav1
        btnNav2 = binding.btnNav2
        btnNav3 = binding.btnNav3
        // The buttons must be taken from the binding before initBottomButtons runs, because it
        // reads these lateinit fields.
        initBottomButtons()
        btnNav1.setOnClickListener(this)
        btnNav2.setOnClickListener(this)
        btnNav3.setOnClickListener(this)
    }
}

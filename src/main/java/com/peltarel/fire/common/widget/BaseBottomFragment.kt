/*
 * Hosts a bottom tab bar of two required and up to two optional BottomButtons, and shows one child
 * fragment per button in a container. Subclasses assign mBtn1 and mBtn2 before initClickListeners
 * runs. setup must be called before any click, since it supplies the FragmentManager and the
 * container id. Each button caches its own fragment, which is detached when the user leaves it and
 * attached again when the button is chosen.
 */
package com.peltarel.fire.common.widget

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.mvvm.core.common.viewmodel.BaseViewModel
import com.peltarel.fire.base.fragment.BaseMvvmFragment

abstract class BaseBottomFragment<V : ViewDataBinding?, VM : BaseViewModel<Any>?>() :
    BaseMvvmFragment<V, VM>(), View.OnClickListener {

    lateinit var mBtn1: BottomButton
    lateinit var mBtn2: BottomButton
    var btn3: BottomButton?=null
    var btn4: BottomButton?=null
    private lateinit var mFragmentManager:FragmentManager
    private var containerId = 0
    private var currentBtn: BottomButton? = null
    private var listener: OnReselectListener? = null

    override fun initClickListeners() {
        mBtn1.setOnClickListener(this)
        mBtn2.setOnClickListener(this)
        if (btn3 != null) {
            btn3!!.setOnClickListener(this)
        }
        if (btn4 != null) {
            btn4!!.setOnClickListener(this)
        }
    }

    /**
     * 选择按钮
     */
    fun selectButton(button: BottomButton) {
        if (currentBtn == null) {
            button.isSelected = true
        } else {
            // Clicking the already selected button only notifies the reselect listener; no
            // transaction is made.
            if (currentBtn === button) {
                notifyReselect(button)
                return
            } else {
                currentBtn!!.isSelected = false
                button.isSelected = true
            }
        }
        // When there is no previous button, the target's fragment is only added or attached.
        switchFragment(currentBtn, button)
        currentBtn = button
    }

    /**
     * 切换Fragment
     */
    private fun switchFragment(
        origin: BottomButton?,
        target: BottomButton?
    ) {
        val transaction = mFragmentManager.beginTransaction()
        if (origin != null && origin.targetFragment != null) {
            // detach removes the fragment's view but keeps the fragment in the manager, so
            // switching back reuses the same instance through attach.
            transaction.detach(origin.targetFragment!!)
        }
        if (target != null) {
            if (target.targetFragment == null) {
                //Fragment还没有被实例化，实例化并且添加到事务中
                val fragment = Fragment.instantiate(
                    context!!, target.clx.name, null
                )
                // The new fragment is stored on the button, so later selections attach it instead
                // of creating another; context!! throws if this fragment is not attached.
                transaction.add(containerId, fragment, target.getmTag())
                target.targetFragment = fragment
            } else {
                //Fragment已经被添加到了FragmentManager中，只需attach即可
                transaction.attach(target.targetFragment!!)
            }
        }
        // commit schedules the transaction rather than running it immediately.
        transaction.commit()
    }

    /**
     * 设置按钮
     */
    fun setup(
        manager: FragmentManager,
        containerId: Int,
        reselectListener: OnReselectListener
    ) {
        this.containerId = containerId
        mFragmentManager = manager
        listener = reselectListener
        // Selecting mBtn1 shows its fragment at once; calling setup again while mBtn1 is current
        // would trigger a reselect instead.
        selectButton(mBtn1)
    }

    override fun onClick(view: View?) {
        if (view is BottomButton) {
            //点击了按钮
            selectButton(view)
        } else {
            //点击了其他
            onOtherClick(view)
        }
    }

    /**
     * Subclasses override this to handle clicks on views that are not BottomButtons.
     */
    protected open fun onOtherClick(view: View?) {
        view?.id
    }

    private fun notifyReselect(button: BottomButton) {
        if (listener != null) {
            listener!!.onReselect(button)
        }
    }

    interface OnReselectListener {
        /**
         * The empty default body lets implementers ignore reselection.
         */
        fun onReselect(btn: BottomButton) {}
    }
}

/*
 * Fragment base that keeps the attached context, the inflater and the parent container, then
 * inflates getLayoutId as the root view. Arguments go to initArguments in onCreate, before any
 * view exists. Once the view exists, initBeforeView, initView, initData and initListener run in
 * that order. attachedContext is non-null only between onAttach and onDetach.
 */
package com.peltarel.fire.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    // 保存根View
    lateinit var mView: View
    lateinit var mLayoutInflater: LayoutInflater

    var attachedContext: Context? = null
    @LayoutRes
    abstract fun getLayoutId(): Int
    var container: ViewGroup? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments(getArguments())
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.container = container
        this.mLayoutInflater = inflater
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false)
        return mView
    }

    open fun initArguments(arguments: Bundle?) {}
    open fun initView() {}
    /**
     * Not open, so subclasses cannot override it, and it does nothing.
     */
    fun initBeforeView() {}

    open fun initData() {}
    open fun initListener() {}
    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBeforeView()
        initView()
        initData()
        initListener()
    }
}

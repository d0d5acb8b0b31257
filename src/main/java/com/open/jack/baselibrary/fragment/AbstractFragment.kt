/*
 * Base fragment that finds its ViewModel from the subclass's generic type arguments and builds its
 * view through a fixed order of overridable hooks. onCreate resolves the ViewModel first, so it is
 * ready before any view hook runs. onCreateView then runs initDataBeforeBundle and initBundle, and
 * either reuses the existing binding or inflates a new one. A new binding is followed by
 * initWidget, onNeedCreateView, initListener and initDataAfterWidget; both paths end with
 * onAfterCreateView. A fragment-scoped ViewModelProvider is cached in mFragmentProvider and
 * dropped in onDestroy. Lifecycle callbacks are logged only when logTag is set.
 */
package com.open.jack.baselibrary.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.util.ViewBindingUtil
import java.lang.reflect.ParameterizedType

abstract class AbstractFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {
    /**
     * 视图绑定
     */
    var mViewBinding: VB? = null
    /**
     * Throws if read before onCreateView has inflated a binding, or if reflectViewBinding returned
     * null.
     */
    val binding get() = mViewBinding!!

    lateinit var mInflater: LayoutInflater
    var mFragmentProvider: ViewModelProvider? = null

    open fun clearViewModel() {
        mFragmentProvider = null
    }

    /**
     * Creates the provider on first use and caches it, so repeated calls with the same class
     * return the same instance from this fragment's store; after clearViewModel the next call
     * builds a fresh provider.
     */
    open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (mFragmentProvider == null) {
            mFragmentProvider = ViewModelProvider(this)
        }
        return mFragmentProvider!!.get(modelClass)
    }

    /**
     * Assigned only when initViewModel finds a ViewModel type argument; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    /**
     * 多次调用[onCreateView]是否每次复用视图。
     * 当true mViewBinding非空，每次调用重新执行lifecycleOwner；
     * 当false 每次创建新视图；
     */
    open var reuseViewEveryTime = false

    /**
     * 获取根部视图
     */
    open val rootView: View?
        get() = binding.root

    /**
     * 反射获取泛型获取ViewModel，可重写(继承自基类)
     * ！！！只获取实现类传递的ViewModel泛型！！！
     */
    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        // Climbs from the runtime class until a parameterized superclass is met. Example: for
        // LoginFragment : AbstractFragment<LoginBinding, LoginVM>, the generic superclass is
        // AbstractFragment<LoginBinding, LoginVM>, and args[1] = LoginVM is chosen. Arguments that
        // are type variables rather than concrete classes are skipped.
        var cls: Class<*> = javaClass
        while (true) {
            val genericSuperclass = cls.genericSuperclass
            Log.i(TAG, "$genericSuperclass ")
            if (genericSuperclass is ParameterizedType) {
                val args = genericSuperclass.actualTypeArguments
                // 在第一个或第二个泛型参数中查找ViewModel类
                val vmClass: Class<*>? = if (args.size > 1
                    && (args[0] is Class<*> || args[1] is Class<*>)
                ) {
                    // The first argument is checked first, so a ViewModel in position 0 wins over
                    // one in position 1.
                    if (args[0] is Class<*>
                        && ViewModel::class.java.isAssignableFrom(args[0] as Class<*>)) {
                        args[0] as Class<*>
                    } else if (args[1] is Class<*>
                        && ViewModel::class.java.isAssignableFrom(args[1] as Class<*>)) {
                        args[1] as Class<*>
                    } else {
                        null
                    }
                } else if (args.isNotEmpty() && args[0] is Class<*>
                    && ViewModel::class.java.isAssignableFrom(args[0] as Class<*>)) {
                    args[0] as Class<*>
                } else {
                    null
                }
                // No ViewModel here, so keep climbing; stop without assigning once the next class
                // is Any (java.lang.Object).
                if (vmClass == null) {
                    cls = cls.superclass
                    if (cls != Any::class.java) {
                        continue
                    }
                    return
                }
                viewModel = getFragmentViewModel(vmClass as Class<ViewModel>) as VM
                return
            }
            cls = cls.superclass
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so viewModel is usable inside initBundle, initWidget and the
        // later hooks.
        initViewModel()
        log("onCreate")
    }

    /**
     * 加载布局约束,绑定视图
     */
    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        log("onCreateView")
        //初始化组件前的数据
        initDataBeforeBundle()
        // 获取主体view的参数
        arguments?.let {
            //初始化组件前接收上级数据
            initBundle(it)
        }

        //创建视图标志
        var needCreate = true
        // Kept for subclasses that inflate extra views later.
        mInflater = inflater
        //每次复用视图
        if (reuseViewEveryTime) {
            // If no binding exists yet this block is skipped, needCreate stays true, and a new
            // view is inflated. The root is detached first because a View may have only one parent
            // and the returned view is attached again. Setting lifecycleOwner to null first makes
            // the next assignment a real change, so the binding re-registers with this fragment.
            mViewBinding?.apply {
                root.parent?.let {
                    (it as ViewGroup).removeView(root)
                }
                lifecycleOwner = null
                lifecycleOwner = this@AbstractFragment
                needCreate = false
                onReuseView()
            }
        }
        if (needCreate) {
            //绑定视图
            mViewBinding = reflectViewBinding(inflater, container)
            mViewBinding?.lifecycleOwner = this

            // Throws if reflectViewBinding returned null.
            mViewBinding!!.root.let {
                //初始化控件
                initWidget(it)
                //新创建视图
                onNeedCreateView()
                //创建资源事件监听
                initListener()
                //初始化组件后数据
                initDataAfterWidget()
            }
        }
        //视图创建完成
        onAfterCreateView()
        // Goes through rootView, so a subclass override changes what the fragment shows.
        return rootView
    }


    /**
     * 初始化组件后的数据
     */
    open fun initDataAfterWidget() {}

    /**
     * 反射获取泛型获取ViewBinding，可重写(继承自基类)
     */
    open fun reflectViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB? {
        return ViewBindingUtil.inflateBinding(javaClass, inflater, container)
    }

    /**
     * 初始化参数，接收上级数据
     */
    open fun initBundle(bundle: Bundle) {}

    /**
     * 初始化控件
     */
    open fun initWidget(rootView: View) {}

    /**
     * 初始化控件监听事件
     */
    open fun initListener() {}

    /**
     * 初始化组件前的数据
     */
    open fun initDataBeforeBundle() {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log("onViewCreated")
    }


    override fun onStart() {
        super.onStart()
        log("onStart")
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
    }

    override fun onStop() {
        super.onStop()
        log("onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        log("onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only drops the cached provider; the ViewModels stay owned by the fragment's
        // ViewModelStore.
        clearViewModel()
        log("onDestroy")
    }

    /**
     * 设置activity resultCode，返回上一页
     */
    fun setResult(intent: Intent) {
        // Returns RESULT_OK with the intent and finishes the host activity, not just this
        // fragment.
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 视图创建完成后方法
     */
    open fun onAfterCreateView() {}

    /**
     * 在[onCreateView]中新创建view时执行
     */
    open fun onNeedCreateView() {
        log("onNewCreateView")
    }

    /**
     * 在[onCreateView]中复用已创建的view时执行
     */
    open fun onReuseView() {
        log("onReuseView")
    }


    open var specialFlag: String? = null

    /**
     * 确定日志打印tag
     */
    open var logTag: String? = null
    /**
     * Does nothing while logTag is null. On the first logged call, specialFlag defaults to the
     * class name, so an entry reads "com.example.LoginFragment-onResume".
     */
    private fun log(msg: String) {
        val tag = logTag
        tag?.let {
            if (specialFlag == null) {
                specialFlag = javaClass.name
            }
            Log.d(tag, "$specialFlag-$msg")
        }
    }

    open fun test(){

    }

    companion object {
        private const val TAG = "AbstractFragment"
    }
}

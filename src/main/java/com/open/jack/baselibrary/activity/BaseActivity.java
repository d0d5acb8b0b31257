/*
 * An abstract activity base whose onCreate finds the view model class from the subclass's generic
 * type arguments and creates it, inflates a data-binding layout for the concrete class and sets it
 * as content, and passes the intent arguments on. It then calls the hooks initView, initBinding,
 * initData and initListener in that order. While resumed it watches connectivity, through a
 * default network callback on API 24 and above or a connectivity broadcast receiver below that,
 * and both paths lead to onNetworkChanged. A local broadcast with action "action.finish.all"
 * finishes it, and finishPending can defer a finish until onStop.
 */
package com.open.jack.baselibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import shared.android.kit.base.binding.LayoutBinder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<BINDING extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {

    /**
     * Extra key of an optional nested Bundle; when the intent carries one, only that Bundle
     * reaches loadArguments, not the full extras.
     */
    public static String bundleKey = "BUNDLE";

    public BINDING binding;

    public ViewModelProvider viewModelProvider;

    /**
     * When set, the next onStop clears it and finishes the activity.
     */
    public boolean finishPending = false;

    public BaseActivity() {

    }

    /**
     * Creates the provider on first use, scoped to this activity, so repeated calls for the same
     * class return the same instance.
     */
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider.get(modelClass);
    }

    /**
     * 继承时传递arguments
     */
    public void loadArguments(@Nullable Bundle arguments) {

    }

    /**
     * 初始化view对象，在onCreate方法中执行
     */
    public void initView() {

    }


    /**
     * 初始化binding对象,在inflate之后
     */
    public void initBinding(BINDING binding) {

    }

    /**
     * 初始化数据的对象，在初始化view完成之后
     */
    public void initData() {

    }

    /**
     * 初始化监听，在初始化数据完成之后
     */
    public void initListener() {


    }

    /**
     * Walks up from the concrete class through its generic superclasses, trying the second type
     * argument when there are at least two, else the first, and stops at the first ViewModel
     * subclass. For example, with class A extends BaseActivity<ABinding, AModel>, types[1] is
     * AModel and AModel is created. The instance is only registered with the provider here;
     * subclasses fetch it through getViewModel.
     */
    public void initViewModel() {
        Class cls = getClass();
        Class viewModelClass = null;
        do {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                //强制转型为带参数的泛型类型，
                Type[] types = ((ParameterizedType)type).getActualTypeArguments();
                // If types[1] is a Class but not a ViewModel, neither branch matches and the
                // search moves up one superclass.
                if (types.length > 1 && types[1] instanceof Class) {
                    //获取范型参数的真实类型
                    if (ViewModel.class.isAssignableFrom((Class)types[1])) {
                        viewModelClass = (Class)types[1];
                        break;
                    }
                } else if (types.length > 0 && types[0] instanceof Class) {
                    if (ViewModel.class.isAssignableFrom((Class)types[0])) {
                        viewModelClass = (Class)types[0];
                        break;
                    }
                }
            } else {
                //父类不带泛型参数时停止查找
                break;
            }
            // The loop ends at Object or when a superclass has no type arguments.
            cls = cls.getSuperclass();
        } while (cls != null && cls != Object.class);
        if (viewModelClass != null) {
            getViewModel(viewModelClass);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before onResume, which registers the network callback on this manager.
        connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        // Runs before inflation so the view model already exists when the binding hooks run.
        initViewModel();
        //创建view
        final ViewDataBinding dataBinding = LayoutBinder.inflateBinding(getClass(), getLayoutInflater(), null);
        setContentView(dataBinding.getRoot());
        // The cast is unchecked because of erasure; a binding of the wrong type fails only where a
        // subclass uses it as its concrete type.
        binding = (BINDING)dataBinding;
        // Lets LiveData used in layout expressions update the views while this activity is active.
        dataBinding.setLifecycleOwner(this);
        final Intent intent = getIntent();
        final Bundle bundle = intent.getBundleExtra(bundleKey);
        if (bundle != null) {
            loadArguments(bundle);
        } else {
            // getExtras can be null, so loadArguments may receive null.
            loadArguments(intent.getExtras());
        }
        initView();
        initBinding(binding);
        initData();
        initListener();
        registerFinishReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set only by registerFinishReceiver, so they are null if onCreate did not
        // reach it.
        if (localBroadcastManager != null && finishReceiver != null) {
            localBroadcastManager.unregisterReceiver(finishReceiver);
        }
    }

    public ConnectivityManager connectivityManager;

    /**
     * Receiver for devices below API 24; on each broadcast it reads the active network and reports
     * connected only when one exists and is connected.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo netInfo = getConnectivityManager(BaseActivity.this).getActiveNetworkInfo();
            boolean isConnected = netInfo != null && netInfo.isConnected();
            onNetworkChanged(isConnected);
        }
    };

    /**
     * Tracks the default network; onAvailable reports true and onLost reports false.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            onNetworkChanged(true);
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            onNetworkChanged(false);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so the callback or receiver is registered only while the activity is
        // resumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } else {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, intentFilter);
        }
    }

    public static ConnectivityManager getConnectivityManager(@NonNull BaseActivity activity) {
        return activity.connectivityManager;
    }

    public void onNetworkConnected() {

    }

    /**
     * Only a true value reaches onNetworkConnected; subclasses must override this to react to
     * disconnects.
     */
    public void onNetworkChanged(boolean isConnected) {
        if (isConnected) {
            onNetworkConnected();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (finishPending) {
            finishPending = false;
            finish();
        }
    }

    public LocalBroadcastManager localBroadcastManager;

    public BroadcastReceiver finishReceiver;

    /**
     * Reuses the existing manager and receiver, but every call registers the receiver again.
     */
    public final void registerFinishReceiver() {
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(this);
        }
        IntentFilter intentFilter = new IntentFilter("action.finish.all");
        if (finishReceiver == null) {
            finishReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("action.finish.all".equals(intent.getAction())) {
                        BaseActivity.this.finish();
                    }
                }
            };
        }
        localBroadcastManager.registerReceiver(finishReceiver, intentFilter);
    }


}

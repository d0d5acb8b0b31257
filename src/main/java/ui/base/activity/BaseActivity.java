/*
 * Base activity that builds its ViewModel and data binding from the generic type arguments a
 * subclass declares, then runs setup hooks in a fixed order. onCreate resolves the ViewModel,
 * inflates and shows the binding and passes intent data to initData. It then calls initView,
 * onBindingReady, initListener and initObserver, and registers a local finish receiver. Network
 * changes are watched only between onResume and onPause, through the default network callback from
 * API 24 or the connectivity broadcast below it; both paths end in onNetworkStateChanged.
 */
package ui.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import ui.util.ViewBindingUtil;

public abstract class BaseActivity<BINDING extends ViewDataBinding, VM extends ViewModel> extends androidx.appcompat.app.AppCompatActivity {
    /**
     * initData gets the bundle stored under this key when present, otherwise all intent extras,
     * which can be null.
     */
    public static String BUNDLE_KEY = "BUNDLE";
    public BINDING binding;
    public ViewModelProvider viewModelProvider;
    public VM viewModel;
    public boolean finishOnStop = false;
    /**
     * Used below API 24; reports connected only when an active network exists and isConnected is
     * true.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = getConnectivity(BaseActivity.this).getActiveNetworkInfo();
            boolean connectivity = networkInfo != null && networkInfo.isConnected();
            onNetworkStateChanged(connectivity);
        }
    };
    public ConnectivityManager connectivityManager;
    public BroadcastReceiver finishReceiver;
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            onNetworkStateChanged(true);

        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            onNetworkStateChanged(false);
        }
    };
    public LocalBroadcastManager localBroadcastManager;

    public static ConnectivityManager getConnectivity(BaseActivity<?, ?> activity) {
        return activity.connectivityManager;
    }

    /**
     * The provider is created once and scoped to this activity, so the same class returns the same
     * instance, which survives configuration changes.
     */
    public <T extends ViewModel> T createViewModel(Class<T> clazz) {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider.get(clazz);
    }

    // Resolves the ViewModel type from the generic arguments of the class hierarchy
    public void initViewModel() {
        Class<? extends ViewModel> clazzVM = null;
        Class<?> clazz = getClass();
        boolean completed = false;
        while (!completed) {
            // Example: for MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>,
            // index 1 holds MainViewModel and is taken. A subclass of MainActivity has a
            // non-parameterized superclass, so the search ends at the first step.
            Type type = clazz.getGenericSuperclass();

            if (!(type instanceof ParameterizedType)) {
                break;
            }
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            // Index 0 is checked only when there is no second Class argument; a second Class that
            // is not a ViewModel moves on to the superclass.
            if (types.length > 1 && types[1] instanceof Class) {
                if (ViewModel.class.isAssignableFrom((Class<?>) types[1])) {
                    clazzVM = (Class<? extends ViewModel>) types[1];
                    completed = true;
                }
            } else if (types.length > 0 && types[0] instanceof Class) {
                if (ViewModel.class.isAssignableFrom((Class<?>) types[0])) {
                    clazzVM = (Class<? extends ViewModel>) types[0];
                    completed = true;
                }
            }
            clazz = clazz.getSuperclass();
            if (clazz == null || clazz == Object.class) {
                break;
            }
        }
        // With no match, viewModel stays null.
        if (clazzVM != null) {
            viewModel = (VM) createViewModel(clazzVM);
        }
    }

    /**
     * The default ignores false, so loss of network reaches only subclasses that override this.
     */
    public void onNetworkStateChanged(boolean available) {
        if (available) {
            onNetworkAvailable();
        }
    }

    /**
     * Registers the same receiver object on each call, and onDestroy unregisters it. A local
     * broadcast with action.finish.all finishes every activity in this process that registered.
     */
    public final void registerFinishReceiver() {
        if (localBroadcastManager == null)
            localBroadcastManager = LocalBroadcastManager.getInstance(this);
        String ACTION_FINISH_ALL = "action.finish.all";
        IntentFilter finishFilter = new IntentFilter(ACTION_FINISH_ALL);
        if (finishReceiver == null) {
            finishReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (ACTION_FINISH_ALL.equals(intent.getAction())) {
                        finish();
                    }
                }
            };
        }
        localBroadcastManager.registerReceiver(finishReceiver, finishFilter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onResume, which registers the network callback through it.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        initViewModel();
        // Returns null when no type argument in the hierarchy is a ViewDataBinding, and getRoot
        // then throws NullPointerException.
        ViewDataBinding fetchBinding = ViewBindingUtil.inflateBinding(getClass(), getLayoutInflater(), null);
        setContentView(fetchBinding.getRoot());
        binding = (BINDING) fetchBinding;
        // Lets LiveData bound in the layout update while this activity is active.
        fetchBinding.setLifecycleOwner(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(BUNDLE_KEY);
        if (bundle != null) {
            initData(bundle);
        } else {
            initData(intent.getExtras());
        }
        initView();
        onBindingReady(binding);
        initListener();
        initObserver();
        registerFinishReceiver();
    }

    public void initData(Bundle extras) {
    }

    public void initView() {
    }


    public void onBindingReady(ViewDataBinding binding) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null && finishReceiver != null) {
            localBroadcastManager.unregisterReceiver(finishReceiver);
        }
    }

    public void initListener() {

    }

    public void initObserver() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror onResume's API check so the same registration is removed.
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
            IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, networkFilter);
        }
    }

    public void onNetworkAvailable() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is reset first, so it finishes the activity at most once per setting.
        if (finishOnStop) {
            finishOnStop = false;
            finish();
        }
    }


}

package com.peltarel.fire.debugcollection;

import android.app.Application;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import app.ui.binding.AppContext;

public final class IotApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Forcing day mode here, before any activity is created, keeps every screen in the light
        // theme regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Utils.init(this);
        AppContext.INSTANCE.init(this,false);
        if (AppContext.isDebugEnabled()) {
            // These run only when AppContext reports debug, and always before ARouter.init.
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        ARouter.init(this);

        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.setMode("dark");

        LogUtils.Config config = LogUtils.getConfig();
        config.setGlobalTag("iot-debug");
        config.setLogHeadSwitch(false);
    }
}

package com.peltarel.fire.debugcollection;

import android.app.Application;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import app.ui.binding.AppContext;

import java.util.HashMap;
import java.util.Map;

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
        registerRoutes();
        ARouter.init(this);

        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.setMode("dark");

        LogUtils.Config config = LogUtils.getConfig();
        config.setGlobalTag("iot-debug");
        config.setLogHeadSwitch(false);
    }

    /**
     * ARouter finds the route tables that its compiler generates (the app's, and its own with the
     * interceptor service that init looks up) by scanning the APK's dex files; a host without them
     * (a JVM) finds none, so the tables are registered here, before init.
     */
    private static void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            for (String module : new String[]{"app", "arouterapi"}) {
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                        .getDeclaredConstructor().newInstance()).loadInto(groups);
            }
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables", e);
        }
    }
}

/*
 * Application entry that sets the debug flag, initializes the utility and SDK libraries, then
 * places app-wide toasts at screen center with zero offsets.
 */
package com.peltarel.fire.debugcollection.application;

import android.app.Application;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import com.sdk.android.core.launcher.SdkLauncher;
import com.utils.android.core.UtilInitializer;
import com.peltarel.fire.common.DebugConfig;

public class DCApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before initLibraries, because the logging and debug-mode branch there
        // reads this flag.
        DebugConfig.setDebug(false);
        initLibraries();
        /* 提示框居中显示 */
        ToastUtils.m().q(Gravity.CENTER, 0, 0);
    }

    /**
     * 第三方库初始化
     */
    public final void initLibraries() {
        UtilInitializer.init(this);
        // 调试模式下开启日志与调试
        if (DebugConfig.isDebug()) {
            SdkLauncher.enableLogging();
            SdkLauncher.enableDebugMode();
        }
        SdkLauncher.init(this);
    }
}

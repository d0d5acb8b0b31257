/*
 * Activity reached through the route /jbf5009/main. initObserver shows a loading dialog and asks
 * ConnectionManager to connect, passing a weak reference to the activity's handler. Messages on
 * that handler go through MessageHandler to a CbFuncReference, which ends in cbFunc. The handler
 * is built in the constructor, before initObserver runs, and onDestroy drops queued messages and
 * then disconnects.
 */
package com.peltarel.fire.jbf5009;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.base.BottomNavBindingActivity;
import app.core.MessageHandler;
import app.core.StringRes;
import app.net.session.ConnectionManager;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltarel.fire.jbf5009.databinding.ActivityMainJbf5009Binding;
import com.open.jack.baselibrary.CommonViewModel;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

@Route(path = "/jbf5009/main")
public final class MainJbf5009Activity
        extends BottomNavBindingActivity<ActivityMainJbf5009Binding, CommonViewModel> {

    /**
     * The first getLoadingDialog call creates the dialog through ShareDialogManager.showDialog,
     * and later calls return the same instance, so setMessage, show and dismiss all act on one
     * dialog.
     */
    @NotNull
    public final Lazy loadingDialogLazy = LazyKt.lazy(new Function0<ShareDialog>() {
        @NotNull
        @Override
        public final ShareDialog invoke() {
            return ShareDialogManager.INSTANCE.showDialog(MainJbf5009Activity.this, StringRes.dialogText);
        }
    });
    @NotNull
    public final ActivityHandler handler;

    @Override
    public void initObserver() {
        super.initObserver();
        this.getLoadingDialog().setMessage("等待连接...");
        this.getLoadingDialog().show();
        // The weak reference lets ConnectionManager reach the handler without keeping it alive on
        // its own.
        WeakReference<Handler> reference = new WeakReference<Handler>(handler);
        ConnectionManager.Companion.getInstance().connect(reference);
    }

    public final void unregisterListener() {
        ConnectionManager.Companion.getInstance().disconnect();
    }

    @NotNull
    public ShareDialog getLoadingDialog() {
        return (ShareDialog) this.loadingDialogLazy.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing already queued
        // reaches cbFunc after destruction.
        this.handler.removeCallbacksAndMessages(null);
        this.unregisterListener();
    }

    public MainJbf5009Activity() {
        this.handler = new ActivityHandler(this);
    }

    public final class ActivityHandler extends Handler {
        @NotNull
        public final WeakReference<Activity> activityRef;

        public static final void handleCallback(MainJbf5009Activity.ActivityHandler target, int state) {
            target.cbFunc(state);
        }

        public final void cbFunc(int state) {
            // Only the state 100 dismisses the dialog, and only if the activity is not finishing;
            // every other state is ignored.
            if (state == 100 && !MainJbf5009Activity.this.isFinishing()) {
                MainJbf5009Activity.this.getLoadingDialog().dismiss();
            }

        }

        @Override
        public void handleMessage(@NotNull Message msg) {
            //处理收到的消息命令，转到cbFunc
            MessageHandler.INSTANCE.dispatch(msg, new CbFuncReference(this));
        }

        public ActivityHandler(@NotNull Activity activity) {
            this.activityRef = new WeakReference(activity);
        }
    }

}

/*
 * Main screen that loads the stored permission mode at start. Unless research mode is already
 * active, it shows a selector offering public (1), debug (2) and, when debug is unlocked, research
 * (3). Public is set directly. Debug is set directly when unlocked, and otherwise it opens an
 * authorization-code dialog, as research always does. On success, the dialog's callback switches
 * the mode. The open dialog is kept in authDialog, and static accessors let the callback classes
 * refresh its QR code and call applyMode.
 */
package com.torronia.fire.wg1034g;

import com.peltarel.fire.sharesystem.model.response.json.body.DataOfUser;
import com.peltarel.fire.wg1034g.databinding.Wg103ActivityMainBinding;
import com.open.jack.baselibrary.CommonViewModel;

import app.base.BottomNavBindingActivity;
import app.tab.model.TabItem;
import app.eeprom.AuthCodeDialog;
import app.eeprom.AuthCodeHelper;
import app.eeprom.WGModeManager;
import app.storage.SessionManager;
import d.j.a.e.h0.sharedialog.SelectorDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description 主界面
 */
public final class Wg1034gMainActivity extends BottomNavBindingActivity<Wg103ActivityMainBinding, CommonViewModel> {
    /**
     * The last dialog opened from the selector; it is null until then and replaced on each new
     * request.
     */
    @Nullable
    private AuthCodeDialog authDialog;
    /**
     * The selector dialog is built on the first getModePopup call and then reused.
     */
    private final Lazy modePopup = LazyKt.lazy(new ModePopupFactory());

    /**
     * These static helpers give the separate callback classes access to the private field and to
     * applyMode.
     */
    public static final AuthCodeDialog getAuthDialog(Wg1034gMainActivity activity) {
        return activity.authDialog;
    }

    public static final void switchMode(Wg1034gMainActivity activity, int mode) {
        activity.applyMode(mode);
    }

    public static final void setAuthDialog(Wg1034gMainActivity activity, AuthCodeDialog dialog) {
        activity.authDialog = dialog;
    }


    @Override
    public void initObserver() {
        super.initObserver();
        // load must run first, so that isResearchMode and isDebugUnlocked see the stored state.
        WGModeManager.INSTANCE.load();
        if (WGModeManager.INSTANCE.isResearchMode()) {
            // In research mode no selector is shown at all.
            return;
        }
        getModePopup().setTitleText("请选择权限模式");
        getModePopup().setCancelButtonVisible(false);
        // Each TabItem type is the mode number that ModeItemListener switches on. With debug
        // locked the list has two entries; otherwise it has three.
        ArrayList<TabItem> list = new ArrayList();
        list.add(new TabItem("公共模式", 1, null, 4, null));
        list.add(new TabItem("调试模式", 2, null, 4, null));
        if (WGModeManager.INSTANCE.isDebugUnlocked()) {
            list.add(new TabItem("研发模式", 3, null, 4, null));
        }
        getModePopup().showWithDatas(list, new ModeItemListener());
    }

    public final SelectorDialog getModePopup() {
        return (SelectorDialog) modePopup.getValue();
    }

    public final void applyMode(int i) {
        // With no session user, null is passed as the last login time.
        DataOfUser detail = SessionManager.getUserDetail();
        WGModeManager.INSTANCE.setMode(i, detail != null ? detail.getAppLastLoginTime() : null);
    }

    // 模式弹窗的延迟创建
    private final class ModePopupFactory extends Lambda<SelectorDialog> implements Function0<SelectorDialog> {

        ModePopupFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final SelectorDialog invoke() {
            return new SelectorDialog(Wg1034gMainActivity.this, null, 2, null);
        }
    }

    // 模式选择监听器
    private final class ModeItemListener extends Lambda implements Function2 {

        ModeItemListener() {
            super(2);
        }

        /**
         * Only types 1, 2 and 3 do anything, and the index is not used.
         */
        public final void onModeSelected(int index, @NotNull TabItem tabItem) {
            Intrinsics.checkNotNullParameter(tabItem, "item");
            switch(tabItem.getType()) {
                case 1:
                    WGModeManager.INSTANCE.setModeIfAllowed(tabItem.getType());
                    break;
                case 2:
                    if (WGModeManager.INSTANCE.isDebugUnlocked()) {
                        WGModeManager.INSTANCE.setModeIfAllowed(2);
                    } else {
                        String code = AuthCodeHelper.INSTANCE.getAuthCode(false);
                        // Keeping the dialog in authDialog lets DebugAuthCallback update its QR
                        // code later.
                        Wg1034gMainActivity.setAuthDialog(Wg1034gMainActivity.this, AuthCodeDialog.Companion.invoke(Wg1034gMainActivity.this, code, "调试模式授权", new DebugAuthCallback(Wg1034gMainActivity.this)));
                    }
                    break;
                case 3:
                    // Research mode always asks for an authorization code, even when debug is
                    // unlocked.
                    String code = AuthCodeHelper.INSTANCE.getAuthCode(false);
                    Wg1034gMainActivity.setAuthDialog(Wg1034gMainActivity.this, AuthCodeDialog.Companion.invoke(Wg1034gMainActivity.this, code, "研发模式授权", new ResearchAuthCallback(Wg1034gMainActivity.this)));
                    break;
            }
        }

        @Override
        public Object invoke(Object index, Object item) {
            // This is the Function2 entry the selector calls with boxed arguments. It always
            // returns Unit.
            onModeSelected(((Number) index).intValue(), (TabItem) item);
            return Unit.INSTANCE;
        }
    }
}

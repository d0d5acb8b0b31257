/*
 * Asks the user to choose a permission mode once the screen sets up its observers, unless the
 * loaded mode is already research mode. The list always offers public and debug modes, and offers
 * research mode only when debug is unlocked. ModeSelectListener routes the picked item by its type
 * number. Type 1 switches mode directly. Type 2 switches directly when debug is unlocked and
 * otherwise opens an auth-code dialog. Type 3 always opens the auth-code dialog. The open dialog
 * is kept in authDialog so that its cancel handler can refresh the code it shows.
 */
package com.peltarel.fire.wireless_module;

import app.base.BottomNavBindingActivity;
import app.eeprom.AuthCodeDialog;
import app.eeprom.AuthCodeHelper;
import app.eeprom.WGModeManager;
import app.export.QrCodeDialog;
import d.j.a.e.h0.sharedialog.SelectorDialog;
import app.tab.model.TabItem;
import com.peltarel.fire.wireless_module.databinding.WirelessActivityMainBinding;
import com.open.jack.baselibrary.CommonViewModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class WirelessMainActivity extends BottomNavBindingActivity<WirelessActivityMainBinding, CommonViewModel> {
    public static final Companion Companion = new Companion(null);

    /**
     * The auth-code dialog opened most recently, or null until type 2 or 3 needs authorization.
     * The cancel handlers read this field rather than a captured local, so they act on whichever
     * dialog was assigned last.
     */
    @Nullable
    public AuthCodeDialog authDialog;

    /**
     * The selector is built on the first getPresenter call, so the activity it receives is already
     * constructed.
     */
    public final Lazy<SelectorDialog> presenter = LazyKt.lazy(() -> new SelectorDialog(this, null, 2, null));

    /**
     * 弹出权限模式选择框
     */
    @Override
    public void initObserver() {
        super.initObserver();
        final WGModeManager modeManager = WGModeManager.INSTANCE;
        // Loading must come first so that isResearchMode and isDebugUnlocked below see the saved
        // state instead of defaults.
        modeManager.load();
        if (modeManager.isResearchMode()) {
            return;
        }
        getPresenter().setTitleText("请选择权限模式");
        // With the cancel button hidden, the selector shows only the mode entries.
        getPresenter().setCancelButtonVisible(false);
        final ArrayList<TabItem> params = new ArrayList<>();
        // The second argument is the type that ModeSelectListener switches on: 1 for public, 2 for
        // debug and 3 for research. The remaining arguments are identical for all three entries.
        params.add(new TabItem("公共模式", 1, null, 4, null));
        params.add(new TabItem("调试模式", 2, null, 4, null));
        if (modeManager.isDebugUnlocked()) {
            params.add(new TabItem("研发模式", 3, null, 4, null));
        }
        getPresenter().showWithDatas(params, new ModeSelectListener());
    }

    public final SelectorDialog getPresenter() {
        return presenter.getValue();
    }

    /**
     * Only the selected item's type decides the action; the position argument is ignored.
     */
    private final class ModeSelectListener implements Function2<Integer, TabItem, Unit> {

        public final void onItemSelected(int position, TabItem item) {
            int id = item.getType();
            if (id != 1) {
                if (id != 2) {
                    if (id == 3) {
                        // Research mode has no unlocked shortcut, so it always asks for
                        // authorization, starting with the code fetched with false.
                        authDialog = AuthCodeDialog.Companion.invoke(WirelessMainActivity.this,
                                AuthCodeHelper.INSTANCE.getAuthCode(false), "研发模式授权",
                                new AuthCodeDialog.AuthCodeListener() {
                                    @Override
                                    public void onCancel() {
                                        // Cancelling does not change the mode. It fetches a code
                                        // with true and writes it into the dialog's content field
                                        // and QR image. Nothing happens if authDialog is null.
                                        String code = AuthCodeHelper.INSTANCE.getAuthCode(true);
                                        QrCodeDialog dialog = authDialog;
                                        if (dialog != null) {
                                            dialog.content = code;
                                            dialog.updateQrCode(code);
                                        }
                                    }

                                    @Override
                                    public void onResult(boolean granted) {
                                        if (granted) {
                                            WGModeManager modeManager = WGModeManager.INSTANCE;
                                            // Only a granted result changes the mode, by calling
                                            // setMode(3, null) and then setModeIfAllowed(3). A
                                            // denied result leaves the mode as it was.
                                            modeManager.setMode(3, null);
                                            modeManager.setModeIfAllowed(3);
                                        }
                                    }
                                });
                    }
                } else {
                    WGModeManager modeManager = WGModeManager.INSTANCE;
                    // Once debug is unlocked, switching to debug needs no dialog. Otherwise the
                    // user must authorize first, as in the research branch.
                    if (modeManager.isDebugUnlocked()) {
                        modeManager.setModeIfAllowed(2);
                    } else {
                        String code = AuthCodeHelper.INSTANCE.getAuthCode(false);
                        authDialog = AuthCodeDialog.Companion.invoke(WirelessMainActivity.this, code, "调试模式授权",
                                new AuthCodeDialog.AuthCodeListener() {
                                    @Override
                                    public void onCancel() {
                                        String code = AuthCodeHelper.INSTANCE.getAuthCode(true);
                                        QrCodeDialog dialog = authDialog;
                                        if (dialog != null) {
                                            dialog.content = code;
                                            dialog.updateQrCode(code);
                                        }
                                    }

                                    @Override
                                    public void onResult(boolean granted) {
                                        if (granted) {
                                            WGModeManager modeManager = WGModeManager.INSTANCE;
                                            // Granted authorization stores mode 2 before the
                                            // guarded switch, matching the research flow with 2 in
                                            // place of 3.
                                            modeManager.setMode(2, null);
                                            modeManager.setModeIfAllowed(2);
                                        }
                                    }
                                });
                    }
                }
            } else {
                // Public mode never asks for authorization.
                WGModeManager.INSTANCE.setModeIfAllowed(1);
            }
        }

        @Override
        public Unit invoke(Integer position, TabItem item) {
            onItemSelected(position.intValue(), item);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

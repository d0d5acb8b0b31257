/*
 * Screen for two confirm flows, one for start and one for stop, wired through LinkageActions,
 * which initWidget sets as the binding listener. Each method builds a MaterialDialog with a
 * message, a cancel button with no callback and a confirm button bound to the StartConfirmAction
 * or StopConfirmAction singleton. Those callbacks only show a toast, and no state passes between
 * the two flows.
 */
package com.peltarel.fire.wireless_module.home.functions;

import android.content.Context;
import android.view.View;

import com.peltarel.fire.wireless_module.databinding.WirelessFragmentLinkageUnitLayoutBinding;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import d.j.a.ble.StringIds;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LinkageUnitFragment extends BaseFragment<WirelessFragmentLinkageUnitLayoutBinding, CommonViewModel> {

    @Override
    public void initWidget(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        super.initWidget(rootView);
        // Inner-class instance, so its methods can call requireContext on this fragment.
        getBinding().setListener(new LinkageActions());
    }

    public final class LinkageActions {
        /**
         * requireContext throws IllegalStateException when the fragment is detached; only the
         * confirm button carries an action, which receives this dialog.
         */
        public final void showStartConfirm() {
            final Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            final MaterialDialog dialog = new MaterialDialog(requireContext, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.message(null, "是否确认一键启动", null);
            dialog.negativeButton(StringIds.cancelText, null, null);
            dialog.positiveButton(StringIds.confirmText, null, StartConfirmAction.INSTANCE);
            dialog.show();
        }

        /**
         * Same as the start flow, except for the message and StopConfirmAction on confirm.
         */
        public final void showStopConfirm() {
            final Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            final MaterialDialog dialog = new MaterialDialog(requireContext, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.message(null, "是否确认一键停止", null);
            dialog.negativeButton(StringIds.cancelText, null, null);
            dialog.positiveButton(StringIds.confirmText, null, StopConfirmAction.INSTANCE);
            dialog.show();
        }
    }

    public static final class LinkageCompanion {
        public LinkageCompanion() {
        }

        public LinkageCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final LinkageCompanion Companion = new LinkageCompanion(null);

}

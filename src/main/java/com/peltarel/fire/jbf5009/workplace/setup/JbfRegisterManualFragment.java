/*
 * A manual registration screen for one position. It has a wheel of device types, a number field
 * with step buttons, and register/unregister buttons. A button press records mLastOp and
 * normalizes the field. Codes of 0 or less are rejected before register() or unRegister() runs.
 * Those methods reject codes above 255 and call setRange with start and end both equal to the
 * code, the wheel's type and the operation constant. A "Event_UC_REGISTER_MANUAL" result dismisses
 * the waiting dialog and resets mLastOp.
 */
package com.peltarel.fire.jbf5009.workplace.setup;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.peltarel.fire.jbf5009.databinding.JbfFragmentRegisterManualBinding;
import com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding;
import com.peltarel.fire.jbf5009.model.RegDeviceType;
import com.peltarel.fire.jbf5009.model.RegisterManualModel;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import app.base.BaseSampleActivity;
import app.livedata.share.ObservableBus;
import app.livedata.share.ChangeListener;
import app.params.ActivityParams;
import app.core.CommandSender;
import app.core.StringRes;
import app.alarm.model.StatusByte;
import d.j.a.e.h0.sharedialog.ShareDialog;
import d.j.a.e.h0.sharedialog.ShareDialogManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JbfRegisterManualFragment extends BaseFragment<JbfFragmentRegisterManualBinding, CommonViewModel> {

    /**
     * Passed to setRange as the operation and stored in mLastOp.
     */
    public static final int REGISTER = 1;
    public static final int UNREGISTER = 0;
    @NotNull
    private static final String TAG = "JbfRegisterManualFragment";

    /**
     * -1 means no operation pending; it is set on a button press and reset when a result event
     * arrives.
     */
    private int mLastOp = -1;
    @Nullable
    private RegDeviceType mSelDevType;

    /**
     * Filled in initWidget in model order, so wheel index i maps to list.get(i).
     */
    @NotNull
    private List<RegDeviceType> list = new ArrayList();

    /**
     * The first call to getWaitingDlg() builds the dialog through showDialog; later calls reuse
     * it.
     */
    @NotNull
    private final Lazy waitingDlg = LazyKt.lazy(new Function0<ShareDialog>(){

        @NotNull
        public final ShareDialog invoke() {
            return ShareDialogManager.INSTANCE.showDialog(JbfRegisterManualFragment.this.requireContext(), StringRes.LOADING);
        }
    });

    /**
     * Returns 0 if the field holds text that is not a decimal integer.
     */
    private final int getDevCode() {
        try {
            // An empty field also throws NumberFormatException and gives 0, while text such as
            // "-3" parses to -3.
            return Integer.parseInt(getBinding().includeCode.etNum.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private final void op(boolean isReg) {
        int devCode = getDevCode();
        // The parsed value is written back, so "abc" becomes "0" and "007" becomes "7" before
        // checking.
        getBinding().includeCode.etNum.setText(String.valueOf(devCode));
        // An empty field gives 0 here, so the toast shows and no command is sent.
        if (devCode <= 0) {
            ToastUtils.showShort("部位必须大于0");
        } else if (isReg) {
            register();
        } else {
            unRegister();
        }
    }

    private final void unRegister() {
        final int devCode = getDevCode();
        final int start = devCode;
        final int end = devCode;
        // Start and end are the same code, so only the 0..255 bounds matter here. Since op()
        // already rejected 0 or less, the codes that pass are 1 to 255; for example, 300 shows the
        // toast.
        if (start < 0 || start < 0 || start > 255 || end > 255 || start > end) {
            ToastUtils.showShort("部位号必须在0~255之间");
        } else {
            CommandSender.INSTANCE.setRange(start, end, getDevType(), UNREGISTER);
        }
    }

    public final int getDevType() {
        // list.get throws if the wheel index has no matching entry, so list must be filled in
        // initWidget before any button press.
        return this.list.get(getBinding().wheelView.getCurrentItem()).getType();
    }

    @NotNull
    public final List<RegDeviceType> getList() {
        return this.list;
    }

    public final int getMLastOp() {
        return this.mLastOp;
    }

    @Nullable
    public final RegDeviceType getMSelDevType() {
        return this.mSelDevType;
    }

    @NotNull
    public ShareDialog getWaitingDlg() {
        return (ShareDialog) waitingDlg.getValue();
    }

    @Override
    public void initListener() {
        super.initListener();

        ObservableBus.getInstance().getObservable("Event_UC_REGISTER_MANUAL", StatusByte.class).observe(this, new ChangeListener<StatusByte>() {
            @Override
            public void onChanged(StatusByte statusByte) {
                getWaitingDlg().dismiss();
                // Only status 104 shows the success toast; any status dismisses the dialog and
                // clears mLastOp.
                if (statusByte.getStatus() == 104) {
                    ToastUtils.showShort("操作已成功");
                }
                setMLastOp(-1);
            }
        });

        JbfFragmentRegisterManualBinding binding = getBinding();
        final ViewNumberChangeBinding viewNumberChangeBinding = binding.includeCode;

        viewNumberChangeBinding.btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int devCode = getDevCode();
                // Stepping stops at 1; a field that parses to 0 or less, including non-numeric
                // text, is left unchanged.
                if (devCode > 1) {
                    devCode--;
                    viewNumberChangeBinding.etNum.setText(String.valueOf(devCode));
                }
            }
        });

        viewNumberChangeBinding.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // There is no upper bound: 255 becomes 256, which register() later rejects, and
                // non-numeric text becomes "1".
                viewNumberChangeBinding.etNum.setText(String.valueOf(getDevCode() + 1));
            }
        });

        binding.btnregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Set before validation, so it stays REGISTER when op() rejects the code and no
                // result event follows.
                setMLastOp(REGISTER);
                op(true);
            }
        });

        binding.btnUnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                setMLastOp(UNREGISTER);
                op(false);
            }
        });
    }

    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        // The device types are initialized before the list is read, and each one is appended to
        // list for the wheel adapter.
        RegisterManualModel.Companion.initDevType();
        for (RegDeviceType regDeviceType : RegisterManualModel.Companion.getSystemDeviceTypeList()) {
            this.list.add(regDeviceType);
        }
        getBinding().wheelView.setAdapter(new ArrayWheelAdapter<>(this.list));
        // The selected item is read through getDevType() when needed
        getBinding().wheelView.setOnItemSelectedListener(index -> {
        });
    }

    /**
     * Same checks as unRegister(); code 5 sends setRange(5, 5, type, REGISTER).
     */
    public final void register() {
        final int devCode = getDevCode();
        final int start = devCode;
        final int end = devCode;
        if (start < 0 || start < 0 || start > 255 || end > 255 || start > end) {
            ToastUtils.showShort("部位号必须在0~255之间");
        } else {
            // This sends a one-position range, for example code 12 gives setRange(12, 12, type,
            // UNREGISTER).
            CommandSender.INSTANCE.setRange(start, end, getDevType(), REGISTER);
        }
    }

    public final void setList(@NotNull List<RegDeviceType> list) {
        this.list = list;
    }

    public final void setMLastOp(int mLastOp) {
        this.mLastOp = mLastOp;
    }

    public final void setMSelDevType(@Nullable RegDeviceType mSelDevType) {
        this.mSelDevType = mSelDevType;
    }

    @NotNull
    public static final RegisterManualLauncher Companion = new RegisterManualLauncher(null);

    public static final class RegisterManualLauncher {

        public RegisterManualLauncher() {
        }
        public /* synthetic */ RegisterManualLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(@NotNull Context context) {
            // Builds the host intent naming this fragment class with the "手动登记" title.
            context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity.class, new ActivityParams(JbfRegisterManualFragment.class, null, "手动登记", null, true), null));
        }
    }
}

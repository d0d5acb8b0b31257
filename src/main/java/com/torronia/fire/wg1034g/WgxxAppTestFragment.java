/*
 * Test screen for one value on port 0 of DualChannel. When listeners are set up, it reads the
 * current port value into a text field, and the set button writes the parsed field value back. A
 * static launcher opens it inside IotSimpleActivity with the title app测试.
 */
package com.torronia.fire.wg1034g;

import android.content.Context;
import android.widget.EditText;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentAppTestBinding;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import app.base.BaseSampleActivity;
import app.util2.EditTextExtKt;
import app.params.ActivityParams;
import app.channel.control.DualChannel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WgxxAppTestFragment extends BaseFragment<WgxxFragmentAppTestBinding, CommonViewModel> {
    @NotNull
    private static final String TAG = "Wg1AppTestFragment";

    @Override
    public void initListener() {
        super.initListener();

        final WgxxFragmentAppTestBinding binding = getBinding();
        // The field is filled only once here, so later changes to the port do not show until the
        // screen is set up again.
        binding.etSeq.setText(String.valueOf(DualChannel.INSTANCE.readPort(0)));
        binding.btnSetSeq.setOnClickListener((view) -> {
            EditText etSeq = binding.etSeq;
            // Empty or non-numeric text is ignored and nothing is written; input such as " 12 "
            // works because it is trimmed first.
            int seq;
            try {
                seq = Integer.parseInt(EditTextExtKt.trimmedText(etSeq));
            } catch (NumberFormatException e) {
                return;
            }
            // Writes to the same port 0 that filled the field.
            DualChannel.INSTANCE.writePort(0, seq);
        });
    }

    @NotNull
    public static final WgxxAppTestLauncher Companion = new WgxxAppTestLauncher(null);

    // 启动器
    public static final class WgxxAppTestLauncher {

        public final void launch(@NotNull Context cxt) {
            Intrinsics.checkNotNullParameter(cxt, "cxt");
            // No argument bundle is passed, because the fragment reads nothing from its arguments.
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, new ActivityParams(WgxxAppTestFragment.class, null, "app测试", null, true), null));
        }

        public WgxxAppTestLauncher() {
        }

        /**
         * The marker is ignored; this overload only lets Companion be built with null.
         */
        public WgxxAppTestLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}

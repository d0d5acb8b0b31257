/*
 * Test screen that shows and edits the value of port 0 of DualChannel. initListener fills etSeq
 * with readPort(0), and the button parses the field's trimmedText and writes it back with
 * writePort(0, value). AppTestLauncher, exposed as Companion, opens this fragment inside
 * IotSimpleActivity with a title and the header flag set.
 */
package com.peltarel.fire.wireless_module.home;

import android.content.Context;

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

public final class Wg1AppTestFragment extends BaseFragment<WgxxFragmentAppTestBinding, CommonViewModel> {

    @NotNull
    private static final String TAG = "WgxxAppTestFragment";

    @Override
    public void initListener() {
        super.initListener();
        final WgxxFragmentAppTestBinding binding = getBinding();
        // The field is filled only when listeners are set up, so later changes to port 0 are not
        // shown until the screen is rebuilt.
        binding.etSeq.setText(String.valueOf(DualChannel.INSTANCE.readPort(0)));
        binding.btnSetSeq.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            // parseInt throws NumberFormatException on empty text, non-digits or values outside
            // the int range; such input is ignored.
            int parseInt;
            try {
                parseInt = Integer.parseInt(EditTextExtKt.trimmedText(binding.etSeq));
            } catch (NumberFormatException e) {
                return;
            }
            // Reached only after a successful parse: text "42" writes 42 to port 0, while "abc" or
            // an empty field returns before this line and writes nothing.
            DualChannel.INSTANCE.writePort(0, parseInt);
        });
    }

    public static final class AppTestLauncher {

        public AppTestLauncher() {
        }

        public AppTestLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds ActivityParams from this fragment's class, the title and header flag true,
         * passing null for the other two slots, then starts the Intent that createIntent builds
         * for IotSimpleActivity.
         */
        public final void launch(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "cxt");
            final IotSimpleActivity.Companion iotSimpleActivityCompanion = IotSimpleActivity.COMPANION3;
            final BaseSampleActivity.SampleActivityCompanion sampleActivityCompanion = BaseSampleActivity.Companion;
            final Class<Wg1AppTestFragment> targetFragment = Wg1AppTestFragment.class;
            final String title = "app测试";
            final boolean isHeader = true;
            final ActivityParams activityParams = new ActivityParams(targetFragment, null, title, null, isHeader);
            context.startActivity(
                    sampleActivityCompanion.createIntent(
                            context,
                            IotSimpleActivity.class,
                            activityParams,
                            null
                    )
            );
        }

    }

    /**
     * Shared launcher instance; callers use Companion.launch(context).
     */
    @NotNull
    public static final AppTestLauncher Companion = new AppTestLauncher(null);

}

/*
 * Fragment that shows a single text, given either as a string resource or as a plain message,
 * inside IotSimpleActivity. Launcher.launch packs the message under "BUNDLE_KEY0" and the resource
 * id under "BUNDLE_KEY1" into a Bundle, builds the intent through BaseSampleActivity's companion,
 * and starts it. initBundle reads those keys back into fields, and initDataAfterWidget writes the
 * text into tvContent, preferring the resource id when both are present. Note that launch's title
 * parameter becomes the displayed message, not a title.
 */
package com.peltarel.fire.wireless_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentTextBinding;
import com.open.jack.baselibrary.CommonViewModel;
import com.open.jack.commonlibrary.fragment.BaseFragment;

import app.config.ResIdsG;
import app.base.BaseSampleActivity;
import app.params.ActivityParams;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WirelessDisplayTextFragment extends BaseFragment<WirelessFragmentTextBinding, CommonViewModel> {
    /**
     * The single Launcher instance, created in the static block through its marker constructor.
     */
    public static final Launcher Companion;
    private static final String TAG = "WirelessDisplayTextFragment";
    /**
     * Both fields stay null unless a bundle key or a setter fills them; when resId is non-null it
     * takes priority over msg.
     */
    private String msg;
    private Integer resId;

    static {
        Companion = new Launcher(null);
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    @Nullable
    public final Integer getResId() {
        return this.resId;
    }

    @Override
    public void initBundle(@NotNull Bundle bundle) {
        super.initBundle(bundle);
        // The containsKey guards leave a field unchanged when its key is absent. checkNotNull
        // throws only if the key is present with a null value, and launch never stores a null
        // value.
        if (bundle.containsKey("BUNDLE_KEY0")) {
            String string = bundle.getString("BUNDLE_KEY0");
            Intrinsics.checkNotNull(string);
            this.msg = string;
        }

        if (bundle.containsKey("BUNDLE_KEY1")) {
            this.resId = bundle.getInt("BUNDLE_KEY1");
        }

    }

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        WirelessFragmentTextBinding binding = this.getBinding();
        // Example: launch(cxt, "Hi", someStringRes) shows the resource text, while launch(cxt,
        // "Hi", null) shows "Hi". With neither set, setText(null) leaves the view empty.
        Integer resId = this.resId;
        if (resId != null) {
            binding.tvContent.setText(resId.intValue());
        } else {
            binding.tvContent.setText(this.msg);
        }

    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final void setResId(@Nullable Integer resId) {
        this.resId = resId;
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Null arguments are simply not put into the bundle, so the fragment later sees them as
         * absent keys.
         */
        public final void launch(@NotNull Context cxt, @Nullable String title, @Nullable Integer resId) {
            Bundle bundle = new Bundle();
            if (title != null) {
                bundle.putString("BUNDLE_KEY0", title);
            }

            if (resId != null) {
                bundle.putInt("BUNDLE_KEY1", resId.intValue());
            }

            IotSimpleActivity.Companion iotSimpleCompanion = IotSimpleActivity.COMPANION3;
            int titleId = ResIdsG.ID;
            BaseSampleActivity.SampleActivityCompanion companion = BaseSampleActivity.Companion;
            // The params name this fragment class and the title resource ResIdsG.ID; the bundle
            // passed to createIntent carries the text to the fragment.
            ActivityParams params = new ActivityParams(WirelessDisplayTextFragment.class, titleId, null, null, true);
            Intent intent = companion.createIntent(cxt, IotSimpleActivity.class, params, bundle);
            cxt.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        // Bits 2 and 4 of the mask replace title and resId with their default null.
        public static void launch$default(WirelessDisplayTextFragment.Launcher companion, Context context, String title, Integer resId, int mask, Object marker) {
            // Example: a mask of 6 clears both title and resId, so the screen opens with empty
            // text; a mask of 2 clears only title and keeps the resId passed in.
            if ((mask & 2) != 0) {
                title = null;
            }

            if ((mask & 4) != 0) {
                resId = null;
            }

            companion.launch(context, title, resId);
        }
    }
}

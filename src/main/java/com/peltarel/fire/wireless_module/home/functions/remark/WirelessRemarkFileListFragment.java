/*
 * File list fragment for remark files that lists with an accept-all filter. Its Companion's start
 * opens it inside IotSimpleActivity under a literal title string.
 */
package com.peltarel.fire.wireless_module.home.functions.remark;

import android.content.Context;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.home.functions.base.BaseFileListFragment;

import app.base.BaseSampleActivity;
import app.params.ActivityParams;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.FileFilter;

import org.jetbrains.annotations.NotNull;

public final class WirelessRemarkFileListFragment extends BaseFileListFragment {

    @NotNull
    private static final String TAG = "WirelessRemarkFileListFragment";

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    @NotNull
    public FileFilter getFileFilter() {
        // Returns a fresh AcceptAllFileFilter on each call, so this filter hides no file from the
        // list.
        return new AcceptAllFileFilter();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(@NotNull Context cxt) {
            IotSimpleActivity.Companion companion = IotSimpleActivity.COMPANION3;
            BaseSampleActivity.SampleActivityCompanion companion2 = BaseSampleActivity.Companion;
            // Unlike the system screens, which pass a string resource id in the second slot, this
            // call leaves that slot null and gives the title as a literal string in the third
            // slot. No menu config is passed.
            ActivityParams params = new ActivityParams(WirelessRemarkFileListFragment.class, null, "注释文件", null, true);
            cxt.startActivity(companion2.createIntent(cxt, IotSimpleActivity.class, params, null));
        }
    }
}

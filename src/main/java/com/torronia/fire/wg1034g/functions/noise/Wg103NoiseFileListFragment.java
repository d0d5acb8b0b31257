/*
 * Lists noise files and hands the chosen path back to whoever opened the list. Callers start the
 * page with openNoiseList and subscribe with observeSavedFile, and both sides meet on one
 * LiveDataBus String channel keyed by TAG. The base list shows files from the directories returned
 * by listDirs that pass the name filter. Confirming an item posts its path on that channel and
 * then finishes the hosting activity, so the observer should be registered before the user
 * confirms.
 */
package com.torronia.fire.wg1034g.functions.noise;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.base.BaseFileListFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base.BaseSampleActivity;
import app.livedata.LiveDataBus;
import app.livedata.FunctionObserver2;
import app.livedata.LiveDataUtils;
import app.params.ActivityParams;
import app.export.ShareFiles;

/**
 * 底噪文件列表，确认加载后回传文件路径并关闭页面
 */
public final class Wg103NoiseFileListFragment extends BaseFileListFragment {

    /**
     * Also serves as the LiveDataBus channel key, so the post in onItemClick and the subscription
     * in observeSavedFile use the same channel.
     */
    private static final String TAG = "Wg103NoiseFileListFragment";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void openNoiseList(@NotNull Context cxt) {
            ActivityParams params = new ActivityParams(Wg103NoiseFileListFragment.class, null, "文件列表", null, true);
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, params, null));
        }

        /**
         * onChanged receives each path that onItemClick posts after the user confirms a file.
         */
        public final void observeSavedFile(@NotNull LifecycleOwner owner, @NotNull Function1<? super String, Unit> onChanged) {
            LiveDataBus.getInstance().getOrCreate(TAG, String.class)
                    .observe(owner, new FunctionObserver2(onChanged));
        }
    }

    @Override
    public @NotNull
    FileFilter getFileFilter() {
        return fileFilter;
    }

    @NotNull
    private static FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(@Nullable File f) {
            boolean result = false;
            if (f != null) {
                String fName = f.getName();
                if (StringsKt.startsWith(fName, "NOISE-", false)
                        && StringsKt.endsWith(fName, ".xlsx", false)) {
                    result = true;
                }
            }
            return result;
        }
    };

    @Override
    public @NotNull
    ArrayList<String> listDirs() {
        // Keeps the base directories and appends the debug "noise" subdirectory, so files there
        // are listed too.
        ArrayList<String> result = super.listDirs();
        result.add(ShareFiles.Companion.getChildDebugFileDir("noise"));
        return result;
    }

    @Override
    public void onItemClick(@NotNull String path, @NotNull String fileName) {
        MaterialDialog confirmDialog = new MaterialDialog(requireContext(), ModalDialog.INSTANCE);
        confirmDialog.message(null, "加载底噪文件：" + fileName + "？", null);
        confirmDialog.positiveButton(null, "确定", new Function1<MaterialDialog, Unit>() {
            @Override
            public Unit invoke(MaterialDialog confirmDialog) {
                // The path goes out on the shared channel before the activity closes; the cancel
                // button leaves both untouched.
                LiveDataBus.getInstance().getOrCreate(TAG, String.class).postValue(path);
                requireActivity().finish();
                return Unit.INSTANCE;
            }
        });
        confirmDialog.negativeButton(null, "取消", null);
        confirmDialog.show();
    }
}

/*
 * Lists files whose names match a keyword and an extension, and lets the user pick one or, for
 * types 1 and 2, add or edit files. The launcher packs keyword, extension and type into a bundle
 * under BUNDLE_KEY0 to BUNDLE_KEY2. initBundle reads them back into fields, and the file filter,
 * enableEdit, the add button and onEdit then read those fields. Picking a file posts its path on
 * the "JBFFileListFragment" bus channel and closes the activity. A path posted on the
 * "BaseAddFileFragment" channel is added to the list.
 */
package com.peltarel.fire.jbf5009.transferfile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltarel.fire.jbf5009.transferfile.edit.AddLinkageFragment;
import com.peltarel.fire.jbf5009.transferfile.edit.AddNoteFragment2;
import com.peltarel.fire.jbf5009.transferfile.edit.EditLinkageFragment;
import com.peltarel.fire.jbf5009.transferfile.edit.EditNoteFragment2;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.base.BaseFileListFragment;

import app.base.BaseSampleActivity;
import app.core.ViewIds;
import app.livedata.LiveDataBus;
import app.livedata.FunctionObserver2;
import app.params.ActivityParams;
import files.FileItem;

import com.blankj.utilcode.util.FileUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.io.File;
import java.io.FileFilter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JBFFileListFragment extends BaseFileListFragment
{

    public static final FileListLauncher Companion = new FileListLauncher(null);
    public static final String TAG = "JBFFileListFragment";
    @Nullable
    private String keyword;
    @Nullable
    private String fileExtension;
    private int mType;

    /**
     * Both checks are case-sensitive, and a null field skips its check. With keyword "logic" and
     * extension ".txt", "logic_01.txt" passes, while "Logic_01.txt" and "logic_01.TXT" are
     * rejected.
     */
    private static final boolean matchesFilter(JBFFileListFragment fragment, File file) {
        String name = file.getName();
        boolean matches = true;
        if (fragment.keyword != null) {
            matches = StringsKt.contains(name, fragment.keyword, false);
        }
        if (matches && fragment.fileExtension != null) {
            matches = StringsKt.endsWith(name, fragment.fileExtension, false);
        }
        return matches;
    }

    /**
     * Type 1 opens the new-note editor and type 2 opens the new-linkage editor. Any other type
     * does nothing, although the button is only created when enableEdit holds.
     */
    private static final void onAddButtonClick(JBFFileListFragment fragment, View view) {
        int type = fragment.mType;
        if (type == 1) {
            AddNoteFragment2.NoteLauncher.launch(fragment.requireContext());
        } else if (type == 2) {
            AddLinkageFragment.Companion.launch(fragment.requireContext());
        }
    }

    @Override
    public boolean enableEdit() {
        // Editing is offered only for the two known types. This also decides whether initWidget
        // adds the floating add button.
        return this.mType == 1 || this.mType == 2;
    }

    @Override
    @NotNull
    public FileFilter getFileFilter() {
        // The filter reads the fields on each call, so it reflects whatever initBundle stored.
        return new FileFilter() {
            @Override
            public final boolean accept(File file) {
                return JBFFileListFragment.matchesFilter(JBFFileListFragment.this, file);
            }
        };
    }

    public final int getMType() {
        return this.mType;
    }

    @Override
    public void initBundle(@NotNull Bundle bundle) {
        super.initBundle(bundle);
        // Missing keys leave the defaults in place: keyword and extension stay null and mType
        // stays 0, which turns off editing and the add button.
        if (bundle.containsKey("BUNDLE_KEY0")) {
            this.keyword = bundle.getString("BUNDLE_KEY0");
        }
        if (bundle.containsKey("BUNDLE_KEY1")) {
            this.fileExtension = bundle.getString("BUNDLE_KEY1");
        }
        if (bundle.containsKey("BUNDLE_KEY2")) {
            this.mType = bundle.getInt("BUNDLE_KEY2");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 新增文件保存后插入到列表顶部
        LiveDataBus.getInstance().getOrCreate("BaseAddFileFragment", String.class).observe(this, new FunctionObserver2(path -> {
            String filePath = (String) path;
            // A posted path that no longer points to an existing file is ignored. Otherwise the
            // new item records the absolute path and the current size.
            if (FileUtils.isFileExists(filePath)) {
                File file = new File(filePath);
                appendItemData(0, new FileItem(file.getAbsolutePath(), FileUtils.getSize(file)));
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void initWidget(@NotNull View rootView) {
        FloatingActionButton floatingActionButton;
        super.initWidget(rootView);
        // The button is only added when the root can hold children. Its FrameLayout params put it
        // at the bottom end with a 100-pixel bottom margin.
        if ((rootView instanceof ViewGroup) && enableEdit()) {
            floatingActionButton = new FloatingActionButton(requireContext());
            floatingActionButton.setId(ViewIds.fabAdd);
            floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0A84FF")));
            floatingActionButton.setImageResource(android.R.drawable.ic_input_add);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            layoutParams.bottomMargin = 100;
            floatingActionButton.setLayoutParams(layoutParams);
            ((ViewGroup) rootView).addView(floatingActionButton);
            floatingActionButton.setOnClickListener(view -> onAddButtonClick(this, view));
        }
    }

    @Override
    public void onEdit(@NotNull String path, int position) {
        // Uses the same type-to-editor mapping as the add button, but opens the existing file at
        // path.
        int type = this.mType;
        if (type == 1) {
            EditNoteFragment2.NoteEditLauncher.launch(requireContext(), path);
        } else if (type == 2) {
            EditLinkageFragment.Companion.launch(requireContext(), path);
        }
    }

    @Override
    public void onItemClick(@NotNull String path, @NotNull String fileName) {
        // Whoever observes this channel receives the chosen path. Finishing the activity then
        // returns to the previous screen.
        LiveDataBus.getInstance().getOrCreate("JBFFileListFragment", String.class).postValue(path);
        requireActivity().finish();
    }

    public final void setMType(int type) {
        this.mType = type;
    }

    public static final class FileListLauncher {
        public FileListLauncher() {
        }

        public FileListLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(@NotNull Context cxt, @Nullable String keyword, @Nullable String ext, @Nullable Integer type) {
            // Null arguments are left out of the bundle, so initBundle keeps its defaults for
            // them.
            Bundle bundle = new Bundle();
            if (keyword != null) {
                bundle.putString("BUNDLE_KEY0", keyword);
            }
            if (ext != null) {
                bundle.putString("BUNDLE_KEY1", ext);
            }
            if (type != null) {
                bundle.putInt("BUNDLE_KEY2", type.intValue());
            }
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class,
                    new ActivityParams(JBFFileListFragment.class, null, "文件列表", null, true), bundle));
        }
    }
}

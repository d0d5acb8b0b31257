/*
 * Offers a choice between two file kinds and, once one is picked, opens the file list narrowed to
 * that kind. getFileTypes supplies entries with type codes 1 and 2. onItemClick turns the code
 * into a name keyword and the ".txt" extension and passes them, with the code, to
 * JBFFileListFragment's launcher; that fragment uses code 1 for note editing and code 2 for
 * linkage editing. The nested launcher starts the hosting activity with this fragment as its
 * content.
 */
package com.peltarel.fire.jbf5009.transferfile;

import android.content.Context;
import android.view.View;

import com.peltarel.fire.jbf5009.model.SimpleText;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;

import app.base.BaseSampleActivity;
import app.params.ActivityParams;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EditFileTypeFragment extends BaseFileTypeFragment
{
    public static final EditFileTypeLauncher Companion = new EditFileTypeLauncher(null);
    private static final String TAG = "EditFileTypeFragment";

    @Override
    @NotNull
    public List<SimpleText> getFileTypes()
    {
        return CollectionsKt.mutableListOf(new SimpleText("注释文件", 1),
                new SimpleText("联动模式一文件", 2));
    }

    @Override
    public void initDataAfterWidget()
    {
        super.initDataAfterWidget();
        // Only the type list is used on this screen, so the base layout's action button and
        // file-name view are hidden after the base setup has run.
        getBinding().btnAction.setVisibility(View.GONE);
        getBinding().tvFileName.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(@NotNull SimpleText item, int position)
    {
        super.onItemClick(item, position);
        // For a type other than 1 or 2 both stay null, the list launcher leaves them out of its
        // bundle, and the list filter then accepts every file.
        String keyword = null, extension = null;
        int type = item.getType();

        switch (type)
        {
            case 1: // 注释
                keyword = "note";
                extension = ".txt";
                break;
            case 2: // 联动
                keyword = "logic";
                extension = ".txt";
                break;
        }

        JBFFileListFragment.Companion.launch(requireContext(), keyword, extension, item.getType());
    }

    public static final class EditFileTypeLauncher
    {
        public EditFileTypeLauncher()
        {
        }

        public EditFileTypeLauncher(DefaultConstructorMarker marker)
        {
            this();
        }

        public final void launch(@NotNull Context cxt)
        {
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class,
                    new ActivityParams(EditFileTypeFragment.class, null, "文件编辑", null, true), null));
        }
    }
}

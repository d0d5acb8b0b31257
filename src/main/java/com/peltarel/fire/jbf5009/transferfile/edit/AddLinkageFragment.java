/*
 * Builds a linkage-mode file as a table of LinkageBeam rows, each edited through a dialog. A
 * header row of column captions is appended first. The dialog checks the fields, normalizes the
 * expression and validates it against the loop number, then writes the values back into the row.
 * In add mode the last accepted control, loop and module are remembered, so the next new row is
 * prefilled with the module number plus one. getKeyWord, isValid and newItem give the base class
 * the file keyword, row validity and blank rows numbered by index.
 */
package com.peltarel.fire.jbf5009.transferfile.edit;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.jbf5009.databinding.LayLinkageItemBinding;
import com.peltarel.fire.jbf5009.model.LinkageBeam;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;

import app.base.BaseSampleActivity;
import app.codec.ExpressionFileUtils;
import app.codec.SpecValidator;
import app.core.LayoutIds;
import app.core.StringRes;
import app.core.ViewIds;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.LayoutIdBindingAdapter;
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter;
import app.util2.EditTextExtKt;
import theme.ChartStyles;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddLinkageFragment extends BaseAddFileFragment<LinkageBeam>
{

    public static final LinkageLauncher Companion = new LinkageLauncher(null);
    private static final String TAG = "AddLinkageFragment";
    /**
     * 上一个新增联动
     */
    String lastControl = "", lastLoop = "", lastModule = "";

    @Override
    public void initDataAfterWidget()
    {
        super.initDataAfterWidget();
        // The captions row goes through the same adapter and item layout as the data rows, added
        // after the base setup.
        appendItemData(new LinkageBeam("序号", "控制器", "回路", "模块", "T0", "T1", "逻辑表达式"));
    }

    @Override
    @NotNull
    public BaseRecyclerAdapter<LinkageBeam> getAdapter()
    {
        return new LinkageAdapter();
    }

    @Override
    public void opDlg(int mode, int position)
    {
        // Mode 0 is handled as a new row: it gets the prefill and updates the remembered values.
        // Mode 1 is handled as an existing row and gets a delete button. Any other value gets
        // neither.
        initItemDlg(LayoutIds.lay_linkage_dialog, mode, new Function2()
        {
            @Override
            public Object invoke(Object layout, Object dialogObject)
            {
                ViewGroup v = (ViewGroup) layout;
                MaterialDialog dlg = (MaterialDialog) dialogObject;
                EditText etControl = v.findViewById(ViewIds.etControl);
                EditText etLoop = v.findViewById(ViewIds.etLoop);
                EditText etModule = v.findViewById(ViewIds.etModule);
                EditText etStartTime = v.findViewById(ViewIds.etStartTime);
                EditText etActionTime = v.findViewById(ViewIds.etActionTime);
                EditText etExpress = v.findViewById(ViewIds.etExpress);

                // The row is read at position even in mode 0, so it must already be in the adapter
                // there before the dialog opens.
                LinkageBeam item = getAdapterItemAt(position);

                if (mode == 0 && lastModule.length() > 0)
                {
                    // 新增时沿用上一条的控制器和回路，模块号加一
                    etControl.setText(lastControl);
                    etLoop.setText(lastLoop);
                    try
                    {
                        // A remembered module of "7" prefills "8". A non-numeric one such as "7a"
                        // is copied unchanged. T0, T1 and the expression below still come from the
                        // row itself.
                        etModule.setText(String.valueOf(Integer.parseInt(lastModule) + 1));
                    } catch (NumberFormatException e)
                    {
                        etModule.setText(lastModule);
                    }
                } else
                {
                    etControl.setText(item.getControl());
                    etLoop.setText(item.getLoop());
                    etModule.setText(item.getModule());
                }
                etStartTime.setText(item.getStartTime());
                etActionTime.setText(item.getActionTime());
                etExpress.setText(item.getExpress());

                // Without this the dialog would close on any button press, even when validation
                // fails. Each success path calls dismiss itself.
                dlg.noAutoDismiss();
                if (mode == 1)
                {
                    dlg.negativeButton(StringRes.delete, null, it ->
                    {
                        removeAdapterItemAt(position);
                        dlg.dismiss();
                        return Unit.INSTANCE;
                    });
                }
                dlg.positiveButton(StringRes.confirm, null, it ->
                {
                    String control = EditTextExtKt.trimmedText(etControl);
                    String loop = EditTextExtKt.trimmedText(etLoop);
                    String module = EditTextExtKt.trimmedText(etModule);
                    String startTime = EditTextExtKt.trimmedText(etStartTime);
                    String actionTime = EditTextExtKt.trimmedText(etActionTime);
                    String express = EditTextExtKt.trimmedText(etExpress);
                    boolean isNext = true;

                    // Control, loop, module and expression are required. T0 and T1 are optional,
                    // but they must both be filled or both be empty.
                    if (control.length() == 0 || loop.length() == 0 || module.length() == 0 ||
                            express.length() == 0)
                    {
                        ToastUtils.showShort("必选项不能为空");
                        isNext = false;
                    } else if (startTime.length() > 0 || actionTime.length() > 0)
                    {
                        if (startTime.length() == 0 || actionTime.length() == 0)
                        {
                            ToastUtils.showShort("T0、T1必须同时存在或不存在");
                            isNext = false;
                        } else
                        {
                            int t0, t1;
                            try
                            {
                                t0 = Integer.parseInt(startTime);
                                t1 = Integer.parseInt(actionTime);
                            } catch (NumberFormatException e)
                            {
                                // A non-integer value becomes -1, so it fails the range check and
                                // shows the same message. For example, "12s" is rejected, "600"
                                // passes and "601" is rejected.
                                t0 = -1;
                                t1 = -1;
                            }

                            if (t0 < 0 || t0 > 600 || t1 < 0 || t1 > 600)
                            {
                                ToastUtils.showShort("T0、T1必须在0~600间");
                                isNext = false;
                            }
                        }
                    }

                    if (isNext)
                    {
                        // The normalized expression is what gets checked and stored. If the loop
                        // is not an integer, the check counts as failed and the expression error
                        // message is shown.
                        String exp = ExpressionFileUtils.normalizeLine(express);
                        boolean specOk;
                        try
                        {
                            specOk = SpecValidator.sdsSpecHet(exp, Integer.parseInt(loop));
                        } catch (NumberFormatException e)
                        {
                            specOk = false;
                        }

                        if (specOk)
                        {
                            // 验证逻辑表达式
                            if (mode == 0)
                            {
                                // Only rows confirmed in add mode update the prefill source, so
                                // editing an existing row leaves it unchanged.
                                lastControl = control;
                                lastLoop = loop;
                                lastModule = module;
                            }
                            item.setControl(control);
                            item.setLoop(loop);
                            item.setModule(module);
                            item.setStartTime(startTime);
                            item.setActionTime(actionTime);
                            item.setExpress(exp);

                            // The row object is changed in place, so only its position needs
                            // redrawing.
                            notifyAdapterItemChanged(position);
                            dlg.dismiss();
                        } else
                        {
                            ToastUtils.showShort("逻辑表达式有误");
                        }
                    }

                    return Unit.INSTANCE;
                });
                dlg.show();
                // 监听当dlg消失是否需要删除
                dlg.setOnCancelListener(dialog ->
                {
                    // A cancelled dialog whose row never became valid removes that row, so
                    // abandoned blank rows do not remain. Rows that are already valid are kept as
                    // they are.
                    if (!item.isValid())
                    {
                        removeItem(item);
                    }
                });
                return Unit.INSTANCE;
            }

        });
    }

    @Override
    @NotNull
    public String getKeyWord()
    {
        // Matches the keyword the type list passes for linkage files.
        return "logic";
    }

    @Override
    public boolean isValid(@NotNull LinkageBeam item)
    {
        return item.isValid();
    }

    @NotNull
    @Override
    public LinkageBeam newItem(int index)
    {
        // The index becomes the row's sequence number, and the other text columns start out null.
        return new LinkageBeam(String.valueOf(index), null, null, null, null, null, null, 126, null);
    }

    public static final class LinkageLauncher
    {
        public LinkageLauncher()
        {
        }

        public LinkageLauncher(DefaultConstructorMarker marker)
        {
            this();
        }

        public final void launch(@NotNull Context cxt)
        {
            // Unlike the other launchers shown, this one passes a MenuConfig built from the shared
            // body style.
            MenuConfig menuConfig = new MenuConfig(ChartStyles.instance.getBodyStyle(), null, null, 6, null);
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class,
                    new ActivityParams(AddLinkageFragment.class, null, "新增联动模式文件", menuConfig, true), null));
        }
    }

    public final class LinkageAdapter extends LayoutIdBindingAdapter<LayLinkageItemBinding, LinkageBeam>
    {
        public LinkageAdapter()
        {
            // The adapter has no header or footer, so the captions row is just the first data
            // item.
            super(AddLinkageFragment.this.requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER);
        }

        @Override
        @Nullable
        public Integer getLayoutId(int viewType)
        {
            return LayoutIds.lay_linkage_item;
        }

        @Override
        public void onBindItemData(@NotNull LayLinkageItemBinding binding, @NotNull LinkageBeam linkageBeam, @Nullable RecyclerView.ViewHolder holder)
        {
            super.onBindItemData(binding, linkageBeam, holder);
            // Binding the bean lets the item layout read every column from the row, for the
            // captions row and the data rows alike.
            binding.setBean(linkageBeam);
        }
    }
}

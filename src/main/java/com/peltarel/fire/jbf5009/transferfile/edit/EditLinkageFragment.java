/*
 * Edits a linkage configuration file as a list of LinkageBeam rows, with a title row at position 0
 * and one row per file line. Rows are loaded from the file path passed in the arguments bundle,
 * and each row is edited in a dialog. The row's expression is checked against its loop number
 * before the row is stored, and every line is checked again before the base class writes the file.
 * The lastControl, lastLoop and lastModule fields are shared between successive add dialogs so
 * that a new row can continue from the previous address. Launcher builds the intent that opens
 * this editor for a given path.
 */
package com.peltarel.fire.jbf5009.transferfile.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseSampleActivity;
import app.params.MenuConfig;
import app.params.ActivityParams;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.LayoutIdBindingAdapter;
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter;
import app.util2.EditTextExtKt;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import theme.ChartStyles;
import com.peltarel.fire.jbf5009.R;
import com.peltarel.fire.jbf5009.databinding.LayLinkageItemBinding;
import com.peltarel.fire.jbf5009.model.LinkageBeam;
import app.codec.ExpressionFileUtils;
import app.codec.SpecValidator;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditLinkageFragment
extends BaseEditFileFragment<LinkageBeam> {

    private static final @NotNull String TAG = "EditLinkageFragment";

    /**
     * Shared Launcher instance; callers open the editor with Companion.launch(context, path).
     */
    public static final @NotNull Launcher Companion = new Launcher(null);

    /**
     * Control, loop and module of the last row confirmed in add mode. They are empty until the
     * first add succeeds, and opDlg reads them to prefill the next new row.
     */
    @NotNull
    String lastControl = "";
    @NotNull
    String lastLoop = "";
    @NotNull
    String lastModule = "";

    /**
     * The index is read before the append, so it equals the new item's position and opDlg edits
     * that blank item in add mode. If the dialog is cancelled while the item is still invalid, the
     * cancel listener removes it again.
     */
    private void addNew() {
        final int index = getAdapterSize();
        appendItemData(newItem(getAdapterSize()));
        opDlg(0, index);
    }

    @Override
    @NotNull
    public BaseRecyclerAdapter<LinkageBeam> getAdapter() {
        // LinkageAdapter is an inner class whose constructor calls requireContext(), so this must
        // only run while the fragment is attached.
        return new LinkageAdapter();
    }

    @Override
    public void initBundle(@NotNull Bundle bundle) {
        super.initBundle(bundle);
        // Reads the key that Launcher.launch writes, so both sides must use the same key string.
        setFileFullPath(bundle.getString("BUNDLE_KEY0"));
    }

    @Override
    public boolean initFromFile() {
        // Ref holders let the anonymous LineProcessor update the success flag and the running
        // serial number that this method returns and uses.
        final Ref.BooleanRef fromFile = new Ref.BooleanRef();
        fromFile.element = true;
        final Ref.IntRef lineNumber = new Ref.IntRef();
        lineNumber.element = 1;
        ExpressionFileUtils.readLines(getFileFullPath(), new ExpressionFileUtils.LineProcessor() {
            @Override
            public boolean processLine(@Nullable String line) {
                boolean result;
                // A null or empty line counts as a failure. An unparsable line after the first is
                // skipped without changing the serial number. For example, "valid, garbage, valid"
                // yields rows numbered 1 and 2.
                if (line != null && line.length() != 0) {
                    String normalized = ExpressionFileUtils.normalizeLine(line);
                    LinkageBeam beam = LinkageBeam.Companion.fromString(lineNumber.element, normalized);
                    if (beam != null) {
                        appendItemData(beam);
                        lineNumber.element++;
                        result = true;
                    } else {
                        // an unparsable line is only fatal when nothing has been read yet
                        result = lineNumber.element != 1;
                    }
                } else {
                    result = false;
                }
                // Any failure clears the overall result and shows a non-cancelable dialog whose
                // only button finishes the host activity.
                if (!result) {
                    fromFile.element = false;
                    MaterialDialog dialog = new MaterialDialog(requireContext(), ModalDialog.INSTANCE);
                    dialog.cancelable(false);
                    dialog.title(null, "提示：");
                    dialog.message(null, "文件内容格式错误，解析失败", null);
                    dialog.positiveButton(null, "确定", it -> {
                        requireActivity().finish();
                        return Unit.INSTANCE;
                    });
                    dialog.show();
                }
                return result;
            }
        });
        return fromFile.element;
    }

    @Override
    public void initListTitle() {
        // Title row built as a LinkageBeam so the adapter binds it like data. LinkageAdapter
        // ignores clicks on position 0, so this row cannot be edited.
        appendItemData(new LinkageBeam(
                "序号",
                "控制器",
                "回路",
                "模块",
                "T0",
                "T1",
                "逻辑表达式"
        ));
    }

    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        // The add button is attached only when the root is a ViewGroup. Its FrameLayout params
        // give bottom-end placement only in a container that honours them, and the 100 bottom
        // margin is in pixels.
        if (rootView instanceof ViewGroup) {
            FloatingActionButton floatingActionButton = new FloatingActionButton(requireContext());
            floatingActionButton.setId(R.id.fabAdd);
            floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0A84FF")));
            floatingActionButton.setImageResource(android.R.drawable.ic_input_add);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            layoutParams.bottomMargin = 100;
            floatingActionButton.setLayoutParams(layoutParams);
            ((ViewGroup) rootView).addView(floatingActionButton);
            floatingActionButton.setOnClickListener(view -> addNew());
        }
    }

    @Override
    public void opDlg(int mode, int index) {
        // Mode 0 is add and mode 1 is edit, and index is the adapter position. The dialog changes
        // the live item in place, and only when Confirm passes validation.
        initItemDlg(R.layout.lay_dlg_linkage, mode, new Function2<ViewGroup, MaterialDialog, Unit>() {
            @Override
            public Unit invoke(ViewGroup group, MaterialDialog dlg) {
                EditText etControl = group.findViewById(R.id.etControl);
                EditText etLoop = group.findViewById(R.id.etLoop);
                EditText etModule = group.findViewById(R.id.etModule);
                EditText etStartTime = group.findViewById(R.id.etStartTime);
                EditText etActionTime = group.findViewById(R.id.etActionTime);
                EditText etExpress = group.findViewById(R.id.etExpress);
                LinkageBeam linkageBean = getAdapterItemAt(index);
                // a new item continues from the last entered address with the next module
                if (mode == 0 && lastModule.length() > 0) {
                    etControl.setText(lastControl);
                    etLoop.setText(lastLoop);
                    try {
                        // The module number is stepped by one, so a last module of "12" prefills
                        // "13". A non-numeric value such as "A3" is copied unchanged.
                        etModule.setText(String.valueOf(Integer.parseInt(lastModule) + 1));
                    } catch (NumberFormatException e) {
                        etModule.setText(lastModule);
                    }
                } else {
                    etControl.setText(linkageBean.getControl());
                    etLoop.setText(linkageBean.getLoop());
                    etModule.setText(linkageBean.getModule());
                }
                etStartTime.setText(linkageBean.getStartTime());
                etActionTime.setText(linkageBean.getActionTime());
                etExpress.setText(linkageBean.getExpress());
                // Buttons no longer close the dialog on their own. A failed check leaves it open
                // with a toast, and only successful confirm or delete calls dismiss.
                dlg.noAutoDismiss();
                if (mode == 1) {
                    // Delete is offered only when editing an existing row.
                    dlg.negativeButton(R.string.delete, null, it -> {
                        removeAdapterItemAt(index);
                        dlg.dismiss();
                        return Unit.INSTANCE;
                    });
                }
                dlg.positiveButton(R.string.confirm, null, it -> {
                    String control = EditTextExtKt.trimmedText(etControl);
                    String loop = EditTextExtKt.trimmedText(etLoop);
                    String module = EditTextExtKt.trimmedText(etModule);
                    String startTime = EditTextExtKt.trimmedText(etStartTime);
                    String actionTime = EditTextExtKt.trimmedText(etActionTime);
                    String express = EditTextExtKt.trimmedText(etExpress);
                    boolean valid = true;
                    // Control, loop, module and expression are required. T0 and T1 are optional,
                    // but they must be given together and each must be an integer from 0 to 600
                    // inclusive.
                    if (control.length() != 0 && loop.length() != 0 && module.length() != 0
                            && express.length() != 0) {
                        if (startTime.length() > 0 || actionTime.length() > 0) {
                            if (startTime.length() != 0 && actionTime.length() != 0) {
                                int t0, t1;
                                try {
                                    t0 = Integer.parseInt(startTime);
                                    t1 = Integer.parseInt(actionTime);
                                } catch (NumberFormatException e) {
                                    // A non-numeric time becomes -1 so the range check rejects it.
                                    // For example, T0 "30" with T1 "abc" gives the range toast.
                                    t0 = -1;
                                    t1 = -1;
                                }
                                if (t0 < 0 || t0 > 600 || t1 < 0 || t1 > 600) {
                                    ToastUtils.showShort("T0、T1必须在0~600间");
                                    valid = false;
                                }
                            } else {
                                ToastUtils.showShort("T0、T1必须同时存在或不存在");
                                valid = false;
                            }
                        }
                        if (valid) {
                            // The expression is normalized the same way file lines are, then
                            // validated for the loop as an integer. A non-numeric loop is reported
                            // as an expression error.
                            String normalizedExpress = ExpressionFileUtils.normalizeLine(express);
                            boolean specOk;
                            try {
                                specOk = SpecValidator.sdsSpecHet(normalizedExpress, Integer.parseInt(loop));
                            } catch (NumberFormatException e) {
                                specOk = false;
                            }
                            if (specOk) {
                                // Only add mode updates the remembered address, so editing an
                                // older row does not change where the next new row starts.
                                if (mode == 0) {
                                    lastControl = control;
                                    lastLoop = loop;
                                    lastModule = module;
                                }
                                // The normalized expression is stored, so the list and the written
                                // file show the normalized form.
                                linkageBean.setControl(control);
                                linkageBean.setLoop(loop);
                                linkageBean.setModule(module);
                                linkageBean.setStartTime(startTime);
                                linkageBean.setActionTime(actionTime);
                                linkageBean.setExpress(normalizedExpress);
                                notifyAdapterItemChanged(index);
                                dlg.dismiss();
                            } else {
                                ToastUtils.showShort("逻辑表达式有误");
                            }
                        }
                    } else {
                        ToastUtils.showShort("必选项不能为空");
                    }
                    return Unit.INSTANCE;
                });
                dlg.show();
                // Cancelling the dialog removes the item only when it is still invalid, which is
                // typically a blank row just added by addNew. An edited row keeps its fields
                // because nothing is written before Confirm.
                dlg.setOnCancelListener(dialog -> {
                    if (!linkageBean.isValid()) {
                        removeItem(linkageBean);
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void writeIntoFile(@NotNull ArrayList<String> arrayList) {
        StringBuilder stringBuilder = new StringBuilder();
        int line = 1;
        for (String str : arrayList) {
            Pair spec = ExpressionFileUtils.parseLine(str);
            if (!SpecValidator.sdsSpecHet((String) spec.second, ((Number) spec.first).intValue())) {
                stringBuilder.append(line + ",");
            }
            line++;
        }
        String badLines = stringBuilder.toString();
        // When any line fails, only the dialog is shown and super.writeIntoFile is not called, so
        // nothing is written.
        if (badLines.length() > 0) {
            String message = "第" + StringsKt.removeSuffix(badLines, ",") + " 行表达式错误";
            MaterialDialog dialog = new MaterialDialog(requireContext(), ModalDialog.INSTANCE);
            dialog.title(null, "提示：");
            dialog.message(null, message, null);
            dialog.show();
        } else {
            super.writeIntoFile(arrayList);
        }
    }

    @Override
    public boolean isValid(@NotNull LinkageBeam linkageBeam) {
        // Validity is decided entirely by LinkageBeam.isValid. The cancel listener in opDlg uses
        // the same check.
        return linkageBeam.isValid();
    }

    @Override
    public @NotNull LinkageBeam newItem(int index) {
        // The new row's serial is the index passed in, as text, and the other fields are left
        // unset. addNew passes the current adapter size, so with the title row at position 0 and n
        // data rows the new serial is n+1.
        return new LinkageBeam(String.valueOf(index), null, null, null,
                null, null, null, 126, null);
    }


    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public Launcher() {
        }

        /**
         * Puts the path under the key initBundle reads, then opens IotSimpleActivity hosting this
         * fragment with the given title and menu style.
         */
        public void launch(@NotNull Context cxt, @NotNull String path) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY0", path);
            MenuConfig menuConfig = new MenuConfig(ChartStyles.bodyStyle,
                    null, null, 6, (DefaultConstructorMarker) null);
            ActivityParams pageConfig = new ActivityParams(EditLinkageFragment.class, null,
                    "编辑联动配置文件", menuConfig, true);
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, pageConfig, bundle));
        }
    }

    /**
     * Binds each LinkageBeam to the item layout through data binding, without header or footer. A
     * click on any row except the title row opens the edit dialog for that position.
     */
    public final class LinkageAdapter
    extends LayoutIdBindingAdapter<LayLinkageItemBinding, LinkageBeam> {
        @Override
        @Nullable
        public Integer getLayoutId(int position) {
            return R.layout.lay_linkage_item;
        }

        @Override
        public void onBindItemData(@NotNull LayLinkageItemBinding layLinkageItemBinding,
                                   @NotNull LinkageBeam linkageBean,
                                   @Nullable RecyclerView.ViewHolder vh) {
            super.onBindItemData(layLinkageItemBinding, linkageBean, vh);
            layLinkageItemBinding.setBean(linkageBean);
        }

        @Override
        public void onItemClick2(@NotNull LinkageBeam linkageBean,
                                 int position,
                                 @NotNull LayLinkageItemBinding binding) {
            super.onItemClick2(linkageBean, position, binding);
            if (position == 0) {
                return;
            }
            // Mode 1 opens the dialog on the clicked row with the delete button shown.
            EditLinkageFragment.this.opDlg(1, position);
        }

        public LinkageAdapter() {
            super(EditLinkageFragment.this.requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER);
        }
    }
}

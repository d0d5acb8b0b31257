/*
 * Lists local configuration files and writes a chosen one to a gateway through GatewayClient, as a
 * chain of command and answer steps driven by incoming packets. Each send records the reply it
 * expects in waitAckFrom or waitDataFrom. onReceiveNewPack routes acks and data to switches on
 * those fields, and each handled case clears its field and sends the next command. For the first
 * file the order is gateway info, freeze, join, data transfer through DebugNativeLib, then a
 * file-info query and CRC check. When isWg103 is true and a second file exists, freeze, join,
 * transfer and check repeat for it, and fsync ends every successful run.
 */
package com.torronia.fire.wg1034g.functions.transferfile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.debug.DebugLibHooks;
import app.debug.io.ByteWriter;
import d.j.a.constants.IdRes;
import d.j.a.constants.StringRes;
import app.eeprom.EepromFileUtils;
import app.eeprom.NetworkDeviceInfo;
import app.eeprom.WgVersionUtil;
import app.wg.protocol.SocketLog;
import app.wg.protocol.packet.Packet;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;
import app.export.ShareFiles;
import com.peltarel.fire.nativelibrary.DebugNativeLib;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.base.BaseFileListFragment;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgBinSize;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessFinfo;
import app.gateway.GatewayClient;
import app.gateway.PacketFactory;
import app.gateway.PacketSender;
import app.ble.util.BytesUtil;
import app.base.BaseSampleActivity;
import app.util2.CommonExtKt;
import app.params.ActivityParams;
import app.params.MenuConfig;
import app.params.ViewStyle;
import app.share.progress.DialogHelper;
import app.share.progress.ProgressDialogHelper;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileFilter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements PackListener so that onReceiveNewPack receives every packet from the GatewayClient
 * singleton; it registers in initListener and unregisters in onDestroy.
 */
public final class Wg103WriteFileFragment extends BaseFileListFragment implements GatewayClient.PackListener {
    @NotNull
    public static final String TAG = "Wg103WriteFileFragment";
    /**
     * The case labels of onParseAck and onParseData. Ack and data codes are kept apart, so
     * ACK_FOR_FRZ2 and DATA_FOR_FRZ can both be 5.
     */
    public static final int ACK_FOR_SET_GW = 1;
    public static final int ACK_FOR_JOIN = 2;
    public static final int ACK_FOR_FSYNC = 3;
    public static final int ACK_FOR_FRZ2 = 5;
    public static final int DATA_FOR_FINFO = 2;
    public static final int DATA_FOR_FINFO2 = 3;
    public static final int DATA_FOR_FRZ = 5;
    public static final int DATA_FOR_GWINFO_RES = 4;
    public static final int DATA_FOR_GWINFO_SETTINGS = 7;
    @NotNull
    public static final Launcher Companion = new Launcher();
    /**
     * -1 means no ack is awaited; no case in onParseAck matches it, so any ack that arrives then
     * is ignored.
     */
    private int waitAckFrom = -1;
    /**
     * -1 means no data is awaited; onParseData has no case for it, so stray data packets are
     * dropped.
     */
    private int waitDataFrom = -1;

    @NotNull
    private final DebugNativeLib bleNativeUtil = new DebugNativeLib();
    /**
     * 0 while the first file is handled and 1 for the second; onSendFinished uses it to pick
     * ffInfo or ffInfo2, and the join ack uses it to pick which path to write.
     */
    private int currentFileIndex;
    /**
     * Substring that a file name must contain to be listed, read from BUNDLE_KEY0; null disables
     * this check.
     */
    @Nullable
    private String keyword;
    /**
     * Suffix that a file name must end with to be listed, read from BUNDLE_KEY1; null disables
     * this check.
     */
    @Nullable
    private String ext;
    /**
     * Gateway PSN of the current run, set in prepareWriteFile; both write steps stop quietly while
     * it is null.
     */
    @Nullable
    private String netPsn;
    @Nullable
    private String file1Path;
    /**
     * Null when the configuration fits in one file; otherwise the second file, written after the
     * first passes its CRC check.
     */
    @Nullable
    private String file2Path;
    /**
     * Counts transfer data packets for the progress text; it is reset only in startWriteFile1, so
     * counting carries on through the second file.
     */
    private int tipCnt;
    /**
     * Counts packets after progress reaches 95 percent; each one adds 0.01 to the shown value.
     */
    private int fractionalCnt;
    private boolean fractionalProcessMode;
    /**
     * Packets per displayed percent. It is static and therefore shared by all instances;
     * prepareWriteFile sets 8 when isWg103 is true and 2 otherwise.
     */
    private static float Denominator = 8.0F;

    @Override
    public boolean enableEdit() {
        return true;
    }

    public void setWaitAckFrom(int i) {
        this.waitAckFrom = i;
    }

    public int getWaitAckFrom() {
        return this.waitAckFrom;
    }

    public void setWaitDataFrom(int i) {
        this.waitDataFrom = i;
    }

    public int getWaitDataFrom() {
        return this.waitDataFrom;
    }

    @NotNull
    public final DebugNativeLib getBleNativeUtil() {
        return this.bleNativeUtil;
    }

    public int getCurrentFileIndex() {
        return this.currentFileIndex;
    }

    public void setCurrentFileIndex(int i) {
        this.currentFileIndex = i;
    }

    public final int getTipCnt() {
        return this.tipCnt;
    }

    public final void setTipCnt(int i) {
        this.tipCnt = i;
    }

    public final int getFractionalCnt() {
        return this.fractionalCnt;
    }

    public final void setFractionalCnt(int i) {
        this.fractionalCnt = i;
    }

    public final boolean getFractionalProcessMode() {
        return this.fractionalProcessMode;
    }

    public final void setFractionalProcessMode(boolean z) {
        this.fractionalProcessMode = z;
    }

    @Override
    @NotNull
    public FileFilter getFileFilter() {
        // Both checks are case-sensitive: with keyword "eeprom" and ext ".bin", "a-eeprom.bin" is
        // listed, but "a-EEPROM.bin" and "a-eeprom.txt" are not.
        return (file) -> {
            String fileName = file.getName();

            if (keyword != null) {
                if (!StringsKt.contains(fileName, keyword, false)) {
                    return false;
                }
            }

            if (ext != null) {
                return StringsKt.endsWith(fileName, ext, false);
            }
            return true;
        };
    }

    @Override
    public void initBundle(@NotNull Bundle bundle) {
        super.initBundle(bundle);
        // The keys match those that Launcher.start puts into the bundle.
        if (bundle.containsKey("BUNDLE_KEY1")) {
            this.ext = bundle.getString("BUNDLE_KEY1");
        }
        if (bundle.containsKey("BUNDLE_KEY0")) {
            this.keyword = bundle.getString("BUNDLE_KEY0");
        }
    }

    @Override
    public void initWidget(@NotNull View rootView) {
        super.initWidget(rootView);
        // Makes sure the debug "tmp" directory exists; the call does nothing if it is already
        // there.
        FileUtils.createOrExistsDir(ShareFiles.Companion.getChildDebugFileDir("tmp"));
    }

    @Override
    public void initListener() {
        super.initListener();
        // From here on, every gateway packet reaches onReceiveNewPack until onDestroy removes the
        // listener.
        GatewayClient.Companion.getInstance().addPackListener(this);

        // Each chunk the native library produces is sent through sendFileData. A false return
        // shows an error dialog, posted to the UI thread because dialogs must be shown there.
        bleNativeUtil.mFileOpListener = new ByteWriter() {
            @Override
            public void write(@NotNull byte[] bytes) {
                SocketLog.logger.log("socket write");
                if (!GatewayClient.Companion.getInstance().sendFileData(bytes)) {
                    ThreadUtils.runOnUiThread(() -> {
                        DialogHelper dialogHelper = DialogHelper.INSTANCE;
                        android.content.Context context =  requireContext();
                        DialogHelper.showMessageDefault(dialogHelper, context, "文件发生失败，请重试", null, 4, null);
                    });
                }
            }
        };
        // Receives the native library's transfer events; only the end of a send moves the flow
        // forward.
        bleNativeUtil.listener = new DebugNativeLib.Listener() {
            @Override
            public void onSendFinished() {

                // Stops the client timeout as soon as the native side reports that all data was
                // sent.
                GatewayClient.Companion.getInstance().cancelTimeout();

                ThreadUtils.runOnUiThread(() -> {

                    SocketLog.logger.log("finishedSend");
                    // For a WG103 the waiting dialog stays open across both files; for other
                    // models it closes once the first send ends.
                    if (!WgVersionUtil.INSTANCE.isWg103()) {
                        getWaitingDlg().dismissDialog();
                    }

                    // Waits one second before asking the gateway for the written file's info.
                    // Index 0 queries the first file; index 1 closes the dialog and queries
                    // eeprom2.bin.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        if (getCurrentFileIndex() == 0) {
                            ffInfo();
                        } else if (getCurrentFileIndex() == 1) {
                            getWaitingDlg().dismissDialog();
                            ffInfo2();
                        }
                    }, 1000L);
                });
            }

            @Override
            public void onPrepareReceived() {
            }

            @Override
            public void onReceiveFinished() {
                DebugLibHooks.attach(this);
            }
        };
    }

    @Override
    @SuppressLint("CheckResult")
    public void onEdit(@NotNull String path, int pos) {
        final String name = FileUtils.getFileName(path);
        android.content.Context context = requireContext();
        MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        // The callback gets the typed text, prefilled with the current name; it is trimmed before
        // use, and an empty result only shows a toast.
        DialogInputExtKt.input(dialog, "请输入新文件名", null, name, null, android.text.InputType.TYPE_CLASS_TEXT, null, true, false, (confirmDialog, text) -> {
            String newName = CommonExtKt.trimOrEmpty(text.toString());
            if (newName.length() == 0) {
                ToastUtils.showLong("文件名不能为空");
            } else if (FileUtils.isFileExists(path)) {
                if (FileUtils.rename(path, newName)) {
                    // Builds the new path from the old parent directory, so "/d/a.bin" renamed to
                    // "b.bin" becomes "/d/b.bin"; the list item is then updated in place.
                    String newPath = new File(path).getParent() + File.separator + newName;
                    getAdapterItemAt(pos).setFilePath(newPath);
                    notifyAdapterItemChanged(pos);
                    ToastUtils.showLong("文件名修改成功");
                } else {
                    ToastUtils.showLong("文件名修改失败");
                }
            }

            return Unit.INSTANCE;
        });
        dialog.positiveButton(StringRes.ok, null, null);
        dialog.negativeButton(StringRes.cancel, null, null);
        dialog.show();
    }

    @Override
    public void onItemClick(@NotNull String path, @NotNull String fileName) {
        Wg10NetVersion netVersion = WgVersionUtil.INSTANCE.getNetVersion();
        // Without gateway version info nothing can be written, so the click ends here.
        if (netVersion == null) {
            ToastUtils.showShort("网关型号、版本信息获取失败，文件功能暂不可用");
            return;
        }
        EepromFileUtils eepromUtils = EepromFileUtils.instance;
        WgBinSize deviceInfo = eepromUtils.readBinSize(path);

        // A PSN read from the file's contents takes precedence. Without one, the file is accepted
        // only if its name matches a standard or split EEPROM pattern, and a null PSN is passed
        // on.
        String psn = deviceInfo != null ? deviceInfo.getNetPSN() : null;

        if (psn != null) {
            android.content.Context context = requireContext();
            MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
            dialog.message(null, "开始写入配置文件[" + fileName + "]?", null);

            dialog.positiveButton(null, "确定", (confirmDialog) -> {
                prepareWriteFile(path, fileName, psn);
                return Unit.INSTANCE;
            });
            dialog.negativeButton(null, "取消", null);
            dialog.show();
        } else if (eepromUtils.isStandardEepromName(fileName) || eepromUtils.isSplitEepromName(fileName)) {
            android.content.Context context = requireContext();
            MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
            dialog.message(null, "开始写入配置文件[" + fileName + "]?", null);
            dialog.positiveButton(null, "确定", (confirmDialog) -> {
                prepareWriteFile(path, fileName, null);
                return Unit.INSTANCE;
            });
            dialog.negativeButton(null, "取消", null);
            dialog.show();
        } else {
            ToastUtils.showShort("文件格式错误，请选择名称为‘[型号]-[PSN]-[日期]-eeprom.bin’样式的文件");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with addPackListener in initListener; until this runs, packets still reach this
        // fragment.
        GatewayClient.Companion.getInstance().removePackListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down the transfer when the view goes: the client timeout is cancelled, the native
        // library exits and the client leaves its file operation.
        GatewayClient.Companion.getInstance().cancelTimeout();
        this.bleNativeUtil.exit();
        GatewayClient.Companion.getInstance().endOperate();
    }

    @Override
    public void onRightMenuClick() {
        super.onRightMenuClick();
        android.content.Context context = requireContext();
        MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        dialog.title(null, "提示：");
        dialog.message(null, "是否删除所有配置文件？", null);
        dialog.positiveButton(null, "确定", (confirmDialog) -> {
            boolean flag = true;
            // Keeps deleting in the remaining directories after one fails. The list is cleared
            // only when every directory was emptied; a partial failure leaves the list as it was.
            for (String item : Wg103WriteFileFragment.this.listDirs()) {
                if (!FileUtils.deleteAllInDir(item)) {
                    flag = false;
                }
            }
            if (flag) {
                clearAll();
                ToastUtils.showShort("清空文件成功");
            } else {
                ToastUtils.showShort("清空文件失败");
            }

            return Unit.INSTANCE;
        });
        dialog.negativeButton(StringRes.cancel, null, null);
        dialog.show();
    }

    private void prepareWriteFile(String path, String fileName, String psn) {
        // Sets how fast progress rises: at 8 packets per percent, 760 packets reach 95; at 2, only
        // 190 do.
        if (!WgVersionUtil.INSTANCE.isWg103()) {
            Denominator = 2.0F;
        } else {
            Denominator = 8.0F;
        }
        // A null config or a missing first path ends the attempt silently, before any dialog is
        // shown.
        NetworkDeviceInfo gwConfig = EepromFileUtils.instance.readEepromFile(path, fileName, psn);
        if (gwConfig == null) {
            return;
        }
        String file1Path = gwConfig.getFile1Path();
        if (file1Path == null) {
            return;
        }

        this.netPsn = gwConfig.getNetPsn();
        this.file1Path = gwConfig.getFile1Path();

        // A non-null second path means the EEPROM was split into two files; both branches start
        // with the first file and differ only in how the waiting dialog is shown.
        if (gwConfig.getFile2Path() != null) {
            this.file2Path = gwConfig.getFile2Path();
            //获取到了需要拆分文件
            getWaitingDlg().show("文件分割成功");
            startWriteFile1(gwConfig.getEeprom());
        } else {
            this.file2Path = null;
            ProgressDialogHelper.show(getWaitingDlg(), null, 1, null);
            startWriteFile1(gwConfig.getEeprom());
        }
    }

    private void startWriteFile1(String eeprom) {
        if (this.file1Path == null) {
            return;
        }

        // Starts the chain for the first file: reset the native library and client for a new file
        // operation, reset the progress counters, then send the gateway info.
        String netPsn = this.netPsn;
        if (netPsn != null) {
            setCurrentFileIndex(0);

            this.bleNativeUtil.prepare();
            prepareOperateFile();
            this.tipCnt = 0;
            this.fractionalProcessMode = false;
            getWaitingDlg().updateMessage("设置网关信息..");
            setGatInfo(netPsn, eeprom);
        } else {
            return;
        }
    }

    private void startWriteFile2() {
        // For a WG103 the second file goes through its own freeze and join; with no second file
        // the chain goes straight to fsync.
        if (WgVersionUtil.INSTANCE.isWg103()) {
            if (this.file2Path == null) {
                getWaitingDlg().dismissDialog();
                fsync();
                return;
            } else {
                setCurrentFileIndex(1);

                if (this.netPsn != null) {
                    this.bleNativeUtil.prepare();
                    prepareOperateFile();
                    frz2();
                } else {
                    return;
                }

            }
        } else {
            // For other models fsync follows the first file's CRC check, even when a second path
            // is set.
            fsync();
        }
    }

    private void ffInfo() {

        setWaitDataFrom(DATA_FOR_FINFO);
        // The reply arrives as data and is handled in the DATA_FOR_FINFO case of onParseData.
        String command = GatewayCommands.queryFileInfo$default(GatewayCommands.instance, null, 1, null);
        Packet packet = PacketFactory.INSTANCE.createFromString(command, (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    private void ffInfo2() {
        // Queries eeprom2.bin by name; the reply is checked in the DATA_FOR_FINFO2 case against
        // file2Path.
        setWaitDataFrom(DATA_FOR_FINFO2);
        String command = GatewayCommands.instance.queryFileInfo("\"eeprom2.bin\"");
        Packet packet = PacketFactory.INSTANCE.createFromString(command, (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    @Override
    public void onReceiveNewPack(@NotNull DataPacket parseResult) {
        // An end-of-file packet is treated as a failed transfer; the dialog cannot be dismissed,
        // and confirming it closes the hosting activity.
        if (parseResult.isEof()) {
            getWaitingDlg().dismissDialog();
            android.content.Context context = requireContext();
            MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
            dialog.cancelable(false);
            dialog.message(null, "本次传输失败，请稍后重试！！！", null);
            dialog.positiveButton(null, "确定", (confirmDialog) -> {
                requireActivity().finish();
                return Unit.INSTANCE;
            });
            dialog.show();
        } else if (parseResult.isAck()) {
            onParseAck(parseResult);
        } else if (parseResult.isData()) {
            onParseData(parseResult);
        }

        // Called for every packet, whatever its kind; the base version does nothing.
        onParseFinished(parseResult);
    }

    public void onParseFinished(@NotNull DataPacket parseResult) {
    }

    public void onParseAck(@NotNull DataPacket parseResult) {
        // Each case clears waitAckFrom before it sends the next command, so a repeated ack cannot
        // run the same step twice.
        switch (getWaitAckFrom()) {
            case ACK_FOR_SET_GW:

                getWaitingDlg().updateMessage("设置传输文件模式...");
                setWaitAckFrom(-1);
                // Gateway info was accepted; next the file is frozen, and that reply comes back as
                // data.
                frz();
                break;
            case ACK_FOR_JOIN:
                // Only a join ack on port 1 starts the transfer; any other ack leaves ACK_FOR_JOIN
                // in place and keeps waiting.
                if (parseResult.getPort() == 1) {

                    setWaitAckFrom(-1);
                    SocketLog.logger.log("join成功");


                    if (getCurrentFileIndex() == 0)
                    {

                        SocketLog.logger.log("----------开始写入文件1----------");
                        // The target name on the gateway follows the file index: eeprom.bin for
                        // index 0, eeprom2.bin for index 1.
                        writeSetting(this.file1Path, "eeprom.bin");
                    } else {

                        SocketLog.logger.log("----------开始写入文件2----------");
                        writeSetting(this.file2Path, "eeprom2.bin");
                    }
                    //这里会给发送检查文件信息，然后将得到的结果和本地的进行比对
                }
                break;
            case ACK_FOR_FSYNC:
                setWaitAckFrom(-1);


                // The fsync ack is the last step; the success dialog is shown without closing the
                // waiting dialog here.
                android.content.Context context = requireContext();
                MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
                dialog.message(null, "配置文件写入成功", null);
                dialog.positiveButton(null, "确定", null);
                dialog.show();


                break;
            case ACK_FOR_FRZ2:
                setWaitAckFrom(-1);
                // The second freeze was acknowledged, so the same join step as for the first file
                // follows.
                sendJoin();
                break;
        }
    }

    public void onParseData(@NotNull DataPacket parseResult) {
        switch (getWaitDataFrom()) {
            case DATA_FOR_FINFO2: {

                WirelessFinfo finfo;
                Function1<String, Boolean> predicate = WirelessFinfo.Companion.getCHECK();

                if (parseResult.getPayload() != null) {
                    byte[] dataBytes = parseResult.getPayload();
                    // Payloads shorter than 10 bytes are not parsed; they count as no answer.
                    if (dataBytes.length >= 10) {
                        String text = StringsKt.trim(BytesUtil.INSTANCE.toText(dataBytes, Charsets.UTF_8), '\r', '\n');
                        // The text must pass the CHECK predicate before Gson parses it, and a
                        // parse error also gives null.
                        if (predicate.invoke(text)) {
                            try {
                                finfo = GsonUtils.fromJson(text, WirelessFinfo.class);
                            } catch (Exception ex) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + text + "----end");
                                Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                                ex.printStackTrace();
                                finfo = null;
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: " + text);
                            finfo = null;
                        }
                    } else {
                        finfo = null;
                    }
                } else {
                    finfo = null;
                }
                // On null the break leaves DATA_FOR_FINFO2 set, so a later data packet can still
                // supply the file info.
                if (finfo == null) {
                    break;
                }
                setWaitDataFrom(-1);
                    SocketLog.logger.log("DATA_FOR_FINFO2: " + finfo.getCrc32());
                    long crc2 = DebugNativeLib.crcFile(file2Path);
                    SocketLog.logger.log("onReceiveNewPack2: " + crc2 + " " + finfo.getCrc32());
                    // Compares the gateway's CRC32 with one computed over the local second file; a
                    // match leads to fsync, and a mismatch ends the run with a message.
                    if (finfo.getCrc32() == crc2) {
                        ToastUtils.showShort("校验成功");
                        fsync();
                    } else {
                        getWaitingDlg().dismissDialog();

                        DialogHelper.showMessageDefault(DialogHelper.INSTANCE, requireContext(), "crc校验失败，请检查后重试", null, 4, null);
                    }
                break;
            }
            case DATA_FOR_FINFO: {

                WirelessFinfo finfo;
                Function1<String, Boolean> predicate2 = WirelessFinfo.Companion.getCHECK();

                if (parseResult.getPayload() != null) {
                    byte[] dataBytes = parseResult.getPayload();
                    if (dataBytes.length >= 10) {
                        String text = StringsKt.trim(BytesUtil.INSTANCE.toText(dataBytes, Charsets.UTF_8), '\r', '\n');
                        if (predicate2.invoke(text)) {
                            try {
                                finfo = GsonUtils.fromJson(text, WirelessFinfo.class);
                            } catch (Exception ex) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: " + text + "----end");
                                Log.d("IotJsonUtil", "getJsonBean ex: " + ex.getLocalizedMessage());
                                ex.printStackTrace();
                                finfo = null;
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: " + text);
                            finfo = null;
                        }
                    } else {
                        finfo = null;
                    }
                } else {
                    finfo = null;
                }

                // As above, an unparsable reply keeps DATA_FOR_FINFO set and waits for another
                // packet.
                if (finfo == null) {
                    break;
                }
                setWaitDataFrom(-1);
                long crc = DebugNativeLib.crcFile(file1Path);

                    SocketLog.logger.log("onReceiveNewPack: " + crc + " " + finfo.getCrc32());
                    // A match on the first file moves to startWriteFile2, which decides between
                    // the second file and fsync.
                    if (finfo.getCrc32() == crc) {
                        startWriteFile2();
                    } else {
                        getWaitingDlg().dismissDialog();

                        DialogHelper.showMessageDefault(DialogHelper.INSTANCE, requireContext(), "crc校验失败，请检查后重试", null, 4, null);
                    }

                break;
            }
            case DATA_FOR_FRZ:
                // The freeze reply is only a signal; its payload is not read.
                setWaitDataFrom(-1);
                sendJoin();
                break;
            case DATA_FOR_GWINFO_SETTINGS:
                // Data returned during the transfer is taken only from port 1; the wait state
                // stays set for the whole file.
                if (parseResult.getPort() == 1) {

                    byte[] scanRes = parseResult.getPayload();
                    if (scanRes != null) {
                        // Both steps run on the UI thread: the progress text is updated and the
                        // payload bytes are queued for the native library to consume.
                        ThreadUtils.runOnUiThread(() -> {

                            updateProgress();
                            bleNativeUtil.recvQueue.addAll(ArraysKt.toList(scanRes));
                        });
                    }
                }
                break;
        }
    }

    private void updateProgress() {
        // Two phases: linear progress up to 95 percent, then slow steps that never pass 99.9.
        if (this.fractionalProcessMode) {
            // For example, fractionalCnt 0 shows 95.0, 1 shows 95.01 and 250 shows 97.5; from
            // about 490 packets on, the value stays capped at 99.9.
            double percent =  (95 + this.fractionalCnt++ / 100.0);
            if ( percent > 99.9)
            {
                percent = 99.9;
            }
            getWaitingDlg().updateMessage("" + percent + "%");
        } else {
            // Post-increment, so the first packet shows 0 percent. With Denominator 8, tipCnt 400
            // shows 50.0; at 760 it reaches 95 and fractional mode starts.
            float percent = (this.tipCnt++ / Denominator);
            if (percent >= 95.0f) {
                this.fractionalProcessMode = true;
                this.fractionalCnt = 0;
                percent = 95.0f;
            }
            getWaitingDlg().updateMessage(percent + "%");
        }
    }


    public final void fsync() {
        // The reply is an ack handled by ACK_FOR_FSYNC, which shows the success message.
        setWaitAckFrom(ACK_FOR_FSYNC);
        String command = GatewayCommands.instance.syncFile();
        Packet packet = PacketFactory.INSTANCE.createFromString(command, (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    private void sendJoin() {
        // A packet of type 1 with no command text; the transfer starts only when its ack arrives
        // on port 1.
        setWaitAckFrom(ACK_FOR_JOIN);

        Packet packet = PacketFactory.INSTANCE.createForType(1);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    public final void frz() {
        // The second file's freeze, frz2, reuses the same join path but expects an ack instead.
        setWaitDataFrom(DATA_FOR_FRZ);
        // The freeze is answered by data (DATA_FOR_FRZ), so a stray ack at this point
        // must not advance the flow.
        setWaitAckFrom(-1);
        String command = GatewayCommands.freezeFile$default(GatewayCommands.instance, null, 1, null);
        Packet packet = PacketFactory.INSTANCE.createFromString(command, (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    public final void frz2() {
        // Unlike frz, the second freeze is answered by an ack (ACK_FOR_FRZ2).
        setWaitAckFrom(ACK_FOR_FRZ2);
        String command = GatewayCommands.instance.freezeFile("\"eeprom2.bin\"");
        Packet packet = PacketFactory.INSTANCE.createFromString(command, (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }

    private void prepareOperateFile() {
        GatewayClient.Companion.getInstance().prepareOperateFile();
    }

    public final void writeSetting(@NotNull String filePath, @NotNull String fileName) {

        // Set before the native write starts, so the first data packets returned during the
        // transfer are already routed to the progress and receive-queue case.
        setWaitDataFrom(DATA_FOR_GWINFO_SETTINGS);


        long fileSize = FileUtils.getFileLength(filePath);
        // Passes the local path, the target name on the gateway and the file's length to the
        // native library, which sends the data through mFileOpListener.
        DebugNativeLib.writeFile(filePath, fileName, fileSize, 512);

    }


    public final void setGatInfo(@NotNull String netPsn, @NotNull String eeprom) {
        // First command of each run; its ack triggers frz.
        setWaitAckFrom(ACK_FOR_SET_GW);
        String command = GatewayCommands.instance.setGatewayInfo(netPsn, eeprom);
        Packet packet = PacketFactory.INSTANCE.createFromString(command, (byte) 0);
        PacketSender.INSTANCE.sendPacket(packet, null, null);
    }


    /**
     * Builds the launch intent for this fragment.
     */
    public static final class Launcher {

        public Launcher() {
        }


        /**
         * Null keyword or ext is left out of the bundle, so initBundle keeps the field null and
         * the filter skips that check.
         */
        public final void start(@NotNull Context cxt, @Nullable String keyword, @Nullable String ext) {

            Bundle bundle = new Bundle();
            if (ext != null) {
                bundle.putString("BUNDLE_KEY1", ext);
            }
            if (keyword != null) {
                bundle.putString("BUNDLE_KEY0", keyword);
            }

            ViewStyle viewStyle = new ViewStyle(null, StringRes.title, IdRes.icon, null, 0, 0, 0, 0, null, null, 1017, null);
            MenuConfig menuConfig = new MenuConfig(viewStyle,  null, null, 6, null);
            ActivityParams activityParams = new ActivityParams(Wg103WriteFileFragment.class, null, "文件列表", menuConfig, true);

            // IotSimpleActivity hosts the fragment named in ActivityParams, titled "文件列表", and
            // receives the bundle that initBundle reads.
            Intent intent = BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity.class, activityParams, bundle);

            cxt.startActivity(intent);
        }

    }
}

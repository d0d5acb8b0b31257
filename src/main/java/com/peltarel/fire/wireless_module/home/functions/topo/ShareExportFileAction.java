/*
 * Arity-one handler for the "分享" choice in the export-success dialog. It passes the exported file
 * path and the fragment's context to FileHelper.shareFile. The path is fixed at construction, so
 * it shares the file written by that export.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import com.peltarel.fire.sharelibrary.file.FileHelper;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShareExportFileAction extends Lambda implements Function1 {

    public final String filePath;

    public final WirelessTopologyFragment fragment;

    public final void shareFile(@NotNull c_2 it) {
        FileHelper.Companion.shareFile(filePath, fragment.requireContext());
    }

    @Override
    public Object invoke(Object o) {
        shareFile((c_2) o);
        return Unit.INSTANCE;
    }

    public ShareExportFileAction(String filePath, WirelessTopologyFragment fragment) {
        super(1);
        this.filePath = filePath;
        this.fragment = fragment;
    }
}

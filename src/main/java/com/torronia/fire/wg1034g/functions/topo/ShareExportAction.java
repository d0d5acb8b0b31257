/*
 * A dialog callback that, when invoked, shares the exported file at filePath through
 * ExportFileHelper, using the fragment's context. The device list fragment attaches it to the "分享"
 * button once an export has been written successfully.
 */
package com.torronia.fire.wg1034g.functions.topo;

import app.core.base.feature.export.ExportFileHelper;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShareExportAction extends Lambda<Unit> implements Function1<c_2, Unit> {

    public final String filePath;

    public final Wg103DeviceListFragment fragment;

    public ShareExportAction(String filePath, Wg103DeviceListFragment fragment) {
        super(1);
        this.filePath = filePath;
        this.fragment = fragment;

    }

    public final void onClick(@NotNull c_2 dialog) {
        // requireContext throws IllegalStateException if the fragment is no longer attached to a
        // context when the button is pressed.
        ExportFileHelper.Companion.shareFile(filePath, fragment.requireContext());
    }

    @Override
    public Unit invoke(c_2 dialog) {
        onClick(dialog);
        return Unit.INSTANCE;
    }
}

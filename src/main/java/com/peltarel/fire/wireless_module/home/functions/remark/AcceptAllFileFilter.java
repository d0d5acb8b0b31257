/*
 * File filter that accepts every path, even a null one, so no file is ever excluded.
 */
package com.peltarel.fire.wireless_module.home.functions.remark;

import java.io.File;
import java.io.FileFilter;

import org.jetbrains.annotations.Nullable;

public final class AcceptAllFileFilter implements FileFilter {
    @Override
    public boolean accept(@Nullable File pathname) {
        return true;
    }
}

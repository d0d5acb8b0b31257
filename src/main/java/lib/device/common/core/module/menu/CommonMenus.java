package lib.device.common.core.module.menu;

import app.params.ViewStyle;

/**
 * Toolbar menu styles shared by the list pages.
 */
public final class CommonMenus {
    private CommonMenus() {
    }

    /** The text menu that exports the page's records. */
    public static ViewStyle export() {
        return new ViewStyle(null, null, null, null, 0, 0, 0, 0, null, "导出");
    }
}

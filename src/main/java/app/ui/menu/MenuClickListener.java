/*
 * Callback for left and right menu clicks; Defaults supplies fallbacks where the left click
 * returns false and the right click does nothing.
 */
package app.ui.menu;

import org.jetbrains.annotations.NotNull;

public interface MenuClickListener {
    boolean onLeftMenuClick();

    void onRightMenuClick();

    public static final class Defaults {
        public static void defaultRightMenuClick(@NotNull MenuClickListener $this) {
        }


        public static boolean defaultLeftMenuClick(@NotNull MenuClickListener $this) {
            return false;
        }
    }
}

package app.config;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids under the names TransferFileFragment uses.
 */
public final class R2 {
    public static final class id {
        public static final int tv_include_enable = R.id.tv_include_enable;
    }
}

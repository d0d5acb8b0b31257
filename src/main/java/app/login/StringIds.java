package app.login;

import com.peltarel.fire.debugcollection.R;

// String ids of the sharesystem screens (stands in for their R.string).
public final class StringIds {
    public static final int errorForCodeOne = R.string.net_error_code_one;
    public static final int defaultError = R.string.net_error_default;
}

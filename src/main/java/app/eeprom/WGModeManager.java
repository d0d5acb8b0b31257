/*
 * Tracks the current mode (1 public, 2 debug, 3 research, per getModeName) and the highest
 * unlocked mode, in static fields shared by the whole process. setMode unlocks a mode: debug is
 * saved as WGModeExp JSON under wgModeExp with a timestamp in seconds, and research is kept only
 * in memory with a start time in milliseconds. setModeIfAllowed then switches the current mode up
 * to that limit. load resets to public and restores the debug unlock if its record is neither in
 * the future nor over thirty days old, and getTempMode drops research back to debug after twenty
 * minutes.
 */
package app.eeprom;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.peltarel.fire.sharesystem.model.WGModeExp;

import app.config.PrefsStore;
import app.util2.CommonExtKt;
import com.blankj.utilcode.util.GsonUtils;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WGModeManager {

    @NotNull
    public static final WGModeManager INSTANCE = new WGModeManager();
    /**
     * mode is the active mode, maxMode the highest one setModeIfAllowed accepts, and
     * switchTimestamp the millisecond time research was unlocked, or -1.
     */
    public static int mode = 1;
    public static int maxMode = 1;
    public static long switchTimestamp = -1L;

    public final boolean isResearchMode() {
        return mode == 3;
    }

    public final boolean isDebugUnlocked() {
        return maxMode >= 2;
    }

    public final boolean isDebugMode() {
        return mode >= 2;
    }

    /**
     * 临时模式处理
     *
     * @return 当前模式是否不低于研发模式
     */
    public final boolean getTempMode() {
        // Expiry is only checked here, so isResearchMode stays true past twenty minutes until this
        // runs. E.g. unlocked at t, a call at t plus 21 minutes (over 1,200,000 ms) lowers mode
        // and maxMode to 2 and returns false.
        if (mode == 3) {
            if (System.currentTimeMillis() > switchTimestamp + 20 * 60 * 1000) {  //过期处理
                switchTimestamp = -1L;
                mode = 2;
                maxMode = 2;
                return false;
            }
        }
        return mode >= 3;
    }

    @NotNull
    public final String getModeName() {
        switch (mode) {
            case 1:
                return "公共模式";
            case 2:
                return "调试模式";
            case 3:
                return "研发模式";
            default:
                return "--";
        }
    }

    /**
     * Resetting first means a missing, empty or unparsable record leaves mode and maxMode at 1; a
     * parse error is only printed.
     */
    public final void load() {
        switchTimestamp = -1L;
        maxMode = 1;
        mode = 1;
        //初始化模式
        SharedPreferences prefs = PrefsStore.sharedPreferences;
        String exp = prefs.getString("wgModeExp", null);
        if (!TextUtils.isEmpty(exp)) {
            try {
                WGModeExp wgModeExp = GsonUtils.fromJson(exp, WGModeExp.class);
                if (wgModeExp != null) {
                    long now = System.currentTimeMillis() / 1000;
                    // Stored timestamps are in seconds, hence the division by 1000; a record dated
                    // later than now is removed.
                    if (now < wgModeExp.getTimestamp()) { //时间被调整 恢复初始模式
                        CommonExtKt.applyMulti(prefs, ClearModeExp.INSTANCE);
                        maxMode = 1;
                        mode = 1;
                    } else if (wgModeExp.getMode() == 2) {//调试模式过期时间为30天 在30天后清除该模式
                        if (wgModeExp.getTimestamp() + 30 * 24 * 60 * 60 < now) {
                            CommonExtKt.applyMulti(prefs, ClearModeExpired.INSTANCE);
                            maxMode = 1;
                        } else {
                            maxMode = 2;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onModeChanged();
    }

    /**
     * Neither case changes the current mode; callers follow with setModeIfAllowed. A given
     * timestamp must be in seconds to match load, and values other than 2 and 3 are ignored.
     */
    public final void setMode(int mode, @Nullable Long timestamp) {
        switch (mode) {
            case 2: {
                maxMode = mode;
                WGModeExp wgModeExp = new WGModeExp(mode);
                if (timestamp != null)
                    wgModeExp.setTimestamp(timestamp);
                else
                    wgModeExp.setTimestamp(System.currentTimeMillis() / 1000);
                CommonExtKt.applyMulti(PrefsStore.sharedPreferences, editor -> {
                    editor.putString(
                            "wgModeExp",
                            GsonUtils.toJson(wgModeExp)
                    );
                    return Unit.INSTANCE;
                });
                break;
            }

            // The research unlock is not saved, so the next load returns to public mode.
            case 3: {
                switchTimestamp = System.currentTimeMillis();
                maxMode = mode;
                break;
            }

            default:
                break;
        }
    }

    /**
     * E.g. with maxMode 2, asking for 3 returns false and keeps the mode, while asking for 1
     * switches to it.
     */
    public final boolean setModeIfAllowed(int mode) {
        if (mode <= maxMode) {
            WGModeManager.mode = mode;
            return true;
        } else {
            return false;
        }
    }

    public final void onModeChanged() {}
}

/*
 * Builds and caches a per-device code string, and derives from such a string the short code a user
 * must type back in AuthCodeDialog. getAuthCode keeps one code per calendar day in shared
 * preferences under AUTH_CACHE and AUTH_CACHE_DATE, and clearAuthCache drops both keys. encodeCode
 * hashes its input with SHA-256 and keeps ten chosen hex digits.
 */
package app.eeprom;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.config.PrefsStore;
import app.export.BitCodec;
import app.util2.CommonExtKt;
import com.blankj.utilcode.util.TimeUtils;

import kotlin.Unit;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class AuthCodeHelper {

    @NotNull
    public static final AuthCodeHelper INSTANCE = new AuthCodeHelper();

    /**
     * 获取当前授权码 没有也会生成一个
     * @param invalid 为true时不读取缓存
     * @return 当前授权码
     */
    @NotNull
    public final String getAuthCode(boolean invalid) {
        // The cached code is reused only if it is non-empty and was saved today. Passing
        // invalid=true skips this read, but the new code still overwrites the cache.
        if (!invalid) {
            SharedPreferences prefs = PrefsStore.sharedPreferences;
            String authCode = prefs.getString("AUTH_CACHE", null);
            if (!TextUtils.isEmpty(authCode) && TimeUtils.isToday(prefs.getLong("AUTH_CACHE_DATE", -1L))) {
                return authCode;
            }
        }
        String deviceCode = BitCodec.getCode().toLowerCase(Locale.getDefault());
        // E.g. device code "AB12" at millisecond time 1234 gives "ab121234_10".
        String authCode = deviceCode + System.currentTimeMillis() + "_10";
        CommonExtKt.applyMulti(PrefsStore.sharedPreferences, editor -> {
            editor.putString("AUTH_CACHE", authCode);
            editor.putLong("AUTH_CACHE_DATE", TimeUtils.getNowMills());
            return Unit.INSTANCE;
        });
        return authCode;
    }

    //清除授权码缓存
    public final void clearAuthCache() {
        CommonExtKt.applyMulti(PrefsStore.sharedPreferences, ClearAuthCache.INSTANCE);
    }

    //将传入的设备编码进行hash计算加密成授权码类型
    @NotNull
    public final String encodeCode(@NotNull String data) {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        byte[] digest = instance.digest(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        // OR-ing with 256 forces a three-digit hex string, so characters 1 to 3 give a zero-padded
        // byte: 0x0A gives "10a" and yields "0a", and -1 gives 511, "1ff", "ff". The 32-byte
        // digest becomes 64 hex characters.
        for (byte b : digest) {
            sb.append(Integer.toHexString(b & 255 | 256), 1, 3);
        }
        StringBuilder sb2 = new StringBuilder();
        String sb3 = sb.toString();
        // Characters are taken in ascending index order, 1, 6, 7, 10, 13, 14, 18, 21, 23, 27,
        // whatever the order in the condition, so the result is always ten lowercase hex
        // characters.
        for (int i = 0; i < sb3.length(); i++) {
            if (i == 1 || i == 10 || i == 18 || i == 21 || i == 23 || i == 27 || i == 6 || i == 7 || i == 13 || i == 14) {
                sb2.append(sb3.substring(i, i + 1));
            }
        }
        return sb2.toString();
    }
}

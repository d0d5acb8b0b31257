/*
 * Encrypts a string with AES (CBC mode, PKCS5 padding) and returns the result as Base64 text;
 * callers use the shared INSTANCE.
 */
package app.export;

import com.blankj.utilcode.util.EncryptUtils;

import kotlin.text.StringsKt;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class AesEncryptor {
    @NotNull
    public static final AesEncryptor INSTANCE = new AesEncryptor();

    @NotNull
    public final String encrypt(@NotNull String content) {
        // The same literal's UTF-8 bytes serve as both key and IV, so equal inputs always give
        // equal output.
        byte[] encrypted = EncryptUtils.encryptAES2Base64(StringsKt.encodeToByteArray(content), StringsKt.encodeToByteArray("YOUR_16_BYTE_KEY"), "AES/CBC/PKCS5Padding", StringsKt.encodeToByteArray("YOUR_16_BYTE_KEY"));
        return new String(encrypted, Charsets.UTF_8);
    }
}

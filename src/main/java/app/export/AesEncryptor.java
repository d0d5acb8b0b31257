package app.export;

import com.blankj.utilcode.util.EncryptUtils;

import g.f0.n;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class AesEncryptor {
    @NotNull
    public static final AesEncryptor INSTANCE = new AesEncryptor();

    @NotNull
    public final String encrypt(@NotNull String content) {
        byte[] encrypted = EncryptUtils.encryptAES2Base64(n.j(content), n.j("YOUR_16_BYTE_KEY"), "AES/CBC/PKCS5Padding", n.j("YOUR_16_BYTE_KEY"));
        return new String(encrypted, Charsets.UTF_8);
    }
}

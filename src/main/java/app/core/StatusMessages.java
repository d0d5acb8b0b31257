/*
 * Logs a fixed info-level message for each connection status code: 100, 101 and 102 each have
 * their own text.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public final class StatusMessages {
    @NotNull
    public static final StatusMessages INSTANCE = new StatusMessages();

    public final void logCode(int code) {
        String message;
        switch (code) {
            case 100:
                message = "收到第一条链路，通讯已建立";
                break;
            case 101:
                message = "客户端会话已断开";
                break;
            case 102:
                message = "客户端无信息超过30秒，判定连接已断开";
                break;
            // Any other code, negative ones included, logs one fallback text instead of failing.
            default:
                message = "内容？？？";
                break;
        }
        Logger.INSTANCE.info(message);
    }
}

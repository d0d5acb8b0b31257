/*
 * Turns a file-unit id into a display label. Each known id picks a base label plus a suffix naming
 * the sender as either the App or the controller, and any other id yields the id followed by an
 * undefined-unit marker.
 */
package app.status.text;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileTransferText {
    @NotNull
    public static final FileTransferText INSTANCE = new FileTransferText();

    @NotNull
    public final String describeFileUnit(@Nullable Integer unitId) {
        if (unitId == null) return "null";
        switch (unitId) {
            case 1:
                return appendSenderController("文件头");
            case 2:
                return appendSenderController("文件数据");
            case 3:
                return appendSenderController("文件结束");
            case 4:
                return appendSenderApp("文件读取");
            case 5:
                return appendSenderApp("文件头");
            case 6:
                return appendSenderApp("文件数据");
            case 7:
                return appendSenderApp("文件结束");
            case 30:
                return appendSenderApp("查询文件块状态");
            case 31:
                return appendSenderApp("返回文件块状态");
            case 64:
                return appendSenderApp("文件传输模式");
            default:
                return String.valueOf(unitId) + ":未定义文件单元标识";
        }
    }

    public final String appendSenderApp(String base) {
        return base + " (发送方：App)";
    }

    public final String appendSenderController(String base) {
        return base + " (发送方：控制器)";
    }
}

/*
 * Maps a history-file kind code to its display name. Codes 1 to 4, 32 to 39 and 200 are named, and
 * any other code returns the code followed by an undefined-file-type marker, so 5 gives "5:" plus
 * that marker.
 */
package app.status.text;

import org.jetbrains.annotations.NotNull;

public final class HistoryFileNames {
    @NotNull
    public static final HistoryFileNames INSTANCE = new HistoryFileNames();

    public final @NotNull String describeHistoryFile(int kind) {
        switch (kind) {
            case 1: return "注释文件";
            case 2: return "联动模式一文件";
            case 3: return "总线对应关系文件";
            case 4: return "联动模式二文件";
            case 32: return "历史记录全部信息";
            case 33: return "历史记录火警";
            case 34: return "历史记录故障";
            case 35: return "历史记录联动";
            case 36: return "历史记录操作";
            case 37: return "历史记录监管";
            case 38: return "历史记录屏蔽";
            case 39: return "历史记录其他信息";
            case 200: return "控制器软件文件";
            default:
                return String.valueOf(kind) + ":未定义文件类型代码";
        }
    }
}

/*
 * Turns the command byte of a frame into a readable label through one shared instance. A null code
 * gives "null", and an unlisted code gives the number with an undefined-command note.
 */
package app.protocol.labels;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Readable labels for the command byte of a frame.
 */
public final class ReplyLabels {
	@NotNull
	public static final ReplyLabels Instance = new ReplyLabels();

	@NotNull
	public final String describeCode(@Nullable Integer code) {
		// Only codes 2, 200 and 203 get the controller-sender suffix; the other known codes return
		// bare labels. An unlisted code such as 7 gives "7:未定义命令字节", and each test checks for null
		// before comparing.
		return !(code != null && code == 2) ? (!(code != null && code == 3) ? (!(code != null && code == 6) ? (!(code != null && code == 0x04) ? (!(code != null && code == 0x05) ? (!(code != null && code == 200) ? (!(code != null && code == 203) ? (!(code != null && code == 201) ? (!(code != null && code == 202) ? (!(code != null && code == 31) ? (!(code != null && code == 69) ? (code == null ? "null" : code + ":未定义命令字节") : "读取历史记录") : "App应答控制器文件块状态") : "文件") : "调试请求(App发出)") : withControllerSender("调试数据发送应答")) : withControllerSender("调试数据发送")) : "应答(返回查询的信息)") : "请求（查询火灾自动报警系统的火灾报警、运行状态等信息）") : "否认(否定会答)") : "确认(肯定回答)") : withControllerSender("发送数据");
	}

	/**
	 * Appends the controller as sender to the label.
	 */
	public final String withControllerSender(String text) {
		return text + " (发送方：控制器)";
	}
}

/*
 * Turns the numeric type flag of a frame into a readable label through one shared instance. Each
 * known code gets a fixed label plus a sender suffix from one of the two helpers. A null code
 * gives "null", and an unknown code gives the number followed by an undefined-type note.
 */
package app.protocol.labels;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Readable labels for the type flag of a frame.
 */
public final class CommandLabels {
	/**
	 * The class has no state, so this one instance serves every caller.
	 */
	@NotNull
	public static final CommandLabels Instance = new CommandLabels();

	/**
	 * Appends the App as sender to the label.
	 */
	public final String withAppSender(String text) {
		return text + " (发送方：App)";
	}

	/**
	 * Appends the controller as sender to the label.
	 */
	public final String withControllerSender(String text) {
		return text + " (发送方：控制器)";
	}

	@NotNull
	public final String describeType(@Nullable Integer code) {
		// Each test checks for null before comparing, so a null code reaches the final branch
		// without unboxing. Codes 0x40 and above get the App suffix, and the lower known codes get
		// the controller suffix. An unknown code is printed in decimal, so 0x1F yields
		// "31:未定义类型标志".
		return !(code != null && code == 0x1A) ? (!(code != null && code == 0x01) ? (!(code != null && code == 0x02) ? (!(code != null && code == 0x04) ? (!(code != null && code == 0x03) ? (!(code != null && code == 0x0C) ? (!(code != null && code == 0x08) ? (!(code != null && code == 0x0D) ? (!(code != null && code == 0x12) ? (!(code != null && code == 0x13) ? (!(code != null && code == 0x40) ? (!(code != null && code == 0x45) ? (!(code != null && code == 0x49) ? (!(code != null && code == 0x4A) ? (!(code != null && code == 0x4E) ? (!(code != null && code == 0x4F) ? (!(code != null && code == 0x5E) ? (!(code != null && code == 0x66) ? (!(code != null && code == 0x67) ? (!(code != null && code == 0x68) ? (!(code != null && code == 0x6C) ? (code == null ? "null" : code + ":未定义类型标志") : withAppSender("停止查询")) : withAppSender("设置手动登记")) : withAppSender("设置自动登记")) : withAppSender("设置打印机状态")) : withAppSender("设置组网控制器自动方式")) : withAppSender("读取控制器打印机状态")) : withAppSender("读取控制器自动方式")) : withAppSender("读取回路状态信号")) : withAppSender("读取探测器模拟量")) : withAppSender("读取历史记录")) : withAppSender("读取注册信息")) : withControllerSender("上传控制器打印机状态")) : withControllerSender("上传控制器自动控制方式")) : withControllerSender("上传回路状态信号")) : withControllerSender("上传历史记录")) : withControllerSender("上传探测器模拟量")) : withControllerSender("上传注册信息")) : withControllerSender("上传建筑消防设施操作信息")) : withControllerSender("上传建筑消防设施部件运行状态")) : withControllerSender("上传建筑消防设施系统状态")) : withControllerSender("链路");
	}
}

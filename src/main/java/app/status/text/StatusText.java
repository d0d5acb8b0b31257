/*
 * Gives each status record, keyed by a unit code and a kind code, both a numeric level and a
 * display text. classify and describe each switch on units 2, 3, 4, 6, 7 and 8 and pass the kind
 * to one helper, while unknown units give level 0 and empty text. The two switches pair units with
 * helpers of different names, so unit 3 reaches recoveryLevel for its level and describeFault for
 * its text. Each text helper turns an unlisted kind into the number plus an undefined-subtype
 * marker.
 */
package app.status.text;

import org.jetbrains.annotations.NotNull;

public final class StatusText {
    @NotNull
    public static final StatusText INSTANCE = new StatusText();

    /**
     * Returns 0, 1 or 2 from a per-unit helper. Units 2, 4, 6 and 7 reach helpers that return 2
     * whatever the kind, so only units 3 and 8 depend on the kind. Any other unit, such as 5,
     * yields 0.
     */
    public final int classify(int unit, int kind) {
        switch (unit) {
            case 2:
                return busLevel(kind);
            case 3:
                return recoveryLevel(kind);
            case 4:
                return standbyLevel(kind);
            case 6:
                return linkageLevel(kind);
            case 7:
                return powerLevel(kind);
            case 8:
                return operationLevel(kind);
            default:
                return 0;
        }
    }

    /**
     * Picks the text helper for the unit. An unlisted unit returns an empty string rather than a
     * marker, so that result carries no unit number. For example, describe(3, 130) returns the
     * bus-fault-recovery text.
     */
    @NotNull
    public final String describe(int unit, int kind) {
        switch (unit) {
            case 2:
                return describeFire(kind);
            case 3:
                return describeFault(kind);
            case 4:
                return describeLinkage(kind);
            case 6:
                return describeMonitor(kind);
            case 7:
                return describeShield(kind);
            case 8:
                return describeOperation(kind);
            default:
                return "";
        }
    }

    @NotNull
    public final String describeFire(int kind) {
        // Only kind 0 is named, so a kind of 3 returns "3" followed by the undefined fire-subtype
        // marker.
        return kind == 0 ? "火警" : String.valueOf(kind) + "(未定义火警子类型)";
    }

    @NotNull
    public final String describeFault(int kind) {
        // Codes 129 to 139 mirror 1 to 11 with 128 added, each naming the recovery of the same
        // fault, so 130 is the recovery of 2. Kinds 12 to 128 fall to the undefined marker.
        switch (kind) {
            case 1:
                return "部件故障";
            case 2:
                return "总线故障";
            case 3:
                return "主电故障";
            case 4:
                return "备电故障";
            case 5:
                return "板卡故障";
            case 6:
                return "联动电源故障";
            case 7:
                return "24V电源故障";
            case 8:
                return "配置信息故障";
            case 9:
                return "传输信息设备故障";
            case 10:
                return "图形显示装置故障";
            case 11:
                return "试用期故障";
            case 129:
                return "部件故障恢复";
            case 130:
                return "总线故障恢复";
            case 131:
                return "主电故障恢复";
            case 132:
                return "备电故障恢复";
            case 133:
                return "板卡故障恢复";
            case 134:
                return "联动电源故障恢复";
            case 135:
                return "24V电源故障恢复";
            case 136:
                return "配置信息故障恢复";
            case 137:
                return "传输信息设备故障恢复";
            case 138:
                return "图形显示装置故障恢复";
            case 139:
                return "试用期故障恢复";
            default:
                return String.valueOf(kind) + "(未定义故障子类型)";
        }
    }

    @NotNull
    public final String describeLinkage(int kind) {
        switch (kind) {
            case 1:
                return "启动";
            case 2:
                return "停止";
            case 3:
                return "应答";
            case 4:
                return "应答缺失";
            default:
                return String.valueOf(kind) + "(未定义联动子类型)";
        }
    }

    @NotNull
    public final String describeMonitor(int kind) {
        switch (kind) {
            case 1:
                return "监管";
            case 2:
                return "监管撤销";
            default:
                return String.valueOf(kind) + "(未定义监管子类型)";
        }
    }

    @NotNull
    public final String describeShield(int kind) {
        switch (kind) {
            case 1:
                return "屏蔽";
            case 2:
                return "解除屏蔽";
            default:
                return String.valueOf(kind) + "(未定义屏蔽子类型)";
        }
    }

    @NotNull
    public final String describeOperation(int kind) {
        switch (kind) {
            case 1:
                return "复位";
            case 2:
                return "自检";
            case 3:
                return "开机";
            case 4:
                return "关机";
            case 5:
                return "设置时间";
            case 6:
                return "设置密码";
            case 7:
                return "机器号设置";
            case 8:
                return "手动复位";
            case 9:
                return "控制器复位";
            case 10:
                return "联动设置";
            case 11:
                return "部件测试";
            case 12:
                return "设置部件注释";
            case 13:
                return "清除注释";
            case 14:
                return "清除联动";
            case 15:
                return "无线设置";
            case 16:
                return "部件删除";
            case 17:
                return "消音";
            case 18:
                return "系统升级";
            case 19:
                return "自动登记";
            case 20:
                return "手动登记";
            case 21:
                return "部件屏蔽";
            case 22:
                return "解除屏蔽";
            case 23:
                return "打印机开";
            case 24:
                return "打印机关";
            case 25:
                return "自动允许";
            case 26:
                return "自动禁止";
            case 27:
                return "手动启动";
            case 28:
                return "手动停止";
            case 29:
                return "自动启动";
            case 30:
                return "自动停止";
            case 31:
                return "应答";
            case 32:
                return "应答缺失";
            case 33:
                return "启动延时";
            default:
                // Kinds 48 to 51 (the mode labels) are matched after the switch misses rather than
                // as cases, which gives the same result as a case. Kinds 34 to 47 fall through to
                // the undefined marker.
                if (kind == 48) return "正常模式";
                if (kind == 49) return "调试模式";
                if (kind == 50) return "内网调试模式";
                if (kind == 51) return "远程调试模式";
                return String.valueOf(kind) + "(未定义其他子类型)";
        }
    }

    /**
     * Ignores the kind and always returns 2, and classify uses it for unit 2.
     */
    public final int busLevel(int kind) {
        return 2;
    }

    public final int recoveryLevel(int kind) {
        // Kinds 1 and 129 give level 2, and kinds 2 and 130 give level 1, so a fault and its
        // recovery share a level. Every other kind, including 3 or 131, gives 0.
        switch (kind) {
            case 1:
            case 129:
                return 2;
            case 2:
            case 130:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Returns 2 for every kind, and classify reaches it for unit 4.
     */
    public final int standbyLevel(int kind) {
        return 2;
    }

    public final int operationLevel(int kind) {
        // Only kinds 16, 21, 22 and 27 to 33 rate level 2. Every other operation kind, including
        // the mode codes 48 to 51, gives 0.
        switch (kind) {
            case 16:
            case 21:
            case 22:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Returns 2 for any kind, and classify uses it for unit 6.
     */
    public final int linkageLevel(int kind) {
        return 2;
    }

    /**
     * Returns 2 for any kind, and classify uses it for unit 7.
     */
    public final int powerLevel(int kind) {
        return 2;
    }
}

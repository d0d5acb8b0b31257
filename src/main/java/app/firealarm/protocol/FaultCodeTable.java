/*
 * Builds one shared lookup from integer codes to Chinese text labels, held in a static
 * SparseArray. The static initializer creates the single instance, allocates the array and then
 * calls loadCodes. loadCodes splits one embedded string into alternating code and label entries
 * and appends each pair whose code parses as an integer. getCodes and the public field both expose
 * that same array.
 */
package app.firealarm.protocol;

import android.util.SparseArray;

import kotlin.text.StringsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FaultCodeTable {

    @NotNull
    public static final FaultCodeTable INSTANCE;
    /**
     * Public and not final, so any caller can replace or edit the shared table; loadCodes writes
     * into whichever array this holds at the time.
     */
    @NotNull
    public static SparseArray<String> codes;

    private FaultCodeTable() {
    }

    @NotNull
    public final SparseArray<String> getCodes() {
        return codes;
    }

    public final void loadCodes() {
        // The separator is the full-width comma, not the ASCII one, and the embedded text uses the
        // full-width comma between every entry.
        char[] separators = new char[]{'，'};
        List parts = StringsKt.split("0，通用，1，火灾报警控制器，2～9，预留，10，可燃气体报警控制器，11，点型可燃气体探测器，12，独立式可燃气体探测器，13，线型可燃气体探测器，14～15，预留，16，电气火灾监控报警器，17，剩余电流式电气火灾监控探测器，18，测温式电气火灾监控探测器，19～20，预留，21，探测回路，22，火灾显示盘，23，手动火灾报警按钮，24，消火栓按钮，25，火灾探测器，26～29，预留，30，感温火灾探测器，31，点型感温火灾探测器，32，点型感温火灾探测器（S型），33，点型感温火灾探测器（R型），34，线型感温火灾探测器，35，线型感温火灾探测器（S型），36，线型感温火灾探测器（R型），37，光纤感温火灾探测器，38～39，预留，40，感烟火灾探测器，41，点型离子感烟火灾探测器，42，点型光电感烟火灾探测器，43，线型光束感烟火灾探测器，44，吸气式感烟火灾探测器，45～49，预留，50，复合式火灾探测器，51，复合式感烟感温火灾探测器，52，复合式感光感温火灾探测器，53，复合式感光感烟火灾探测器，54～59，预留，60，预留，61，紫外火焰探测器，62，红外火焰探测器，63～68，预留，69，感光火灾探测器，70～73，预留，74，气体探测器，75～77，预留，78，图像摄像方式火灾探测器，79，感声火灾探测器，80，预留，81，气体灭火控制器，82，消防电气控制装置，83，消防控制室图形显示装置，84，模块，85，输入模块，86，输出模块，87，输入/输出模块，88，中继模块，89～90，预留，91，消防栓泵，92，消防水箱，93～94，预留，95，喷淋泵，96，水流指示器，97，信号阀，98，报警阀，99，压力开关，100，预留，101，阀驱动装置，102，防火门，103，防火阀，104，通风空调，105，泡沫液泵，106，管网电磁阀，107～110，预留，111，防烟排烟风机，112，预留，113，排烟防火阀，114，常闭送风口，115，排烟口，116，电控挡烟垂壁，117，防火卷帘控制器，118，防火门监控器，119～120，预留，121，警报装置，122～128，预留，129，紧急启动按钮，130，紧急停止按钮，131，手自动转换盒，132，电源箱，133，自动转换开关，134，排烟机，135，灭火辅助，136，紧急广播，137，总线广播，138，气体释放灯，139，送风机，140，送风阀，141，单常开防火门，142，单常闭防火门，143，双常开防火门，144，双常闭防火门，145，应急照明，146，电源强切，147，故障电弧探测器，148，过流探测器，149，脱扣继电器，150，电压监控模块，151，电压/电流监控模块，152，电流监控模块，153，接口，154，广播模块，155，紧急启停按钮，156，多线模块，157，开关，158，探测部件，159，联动部件，160，声光，161，回路板，162，总线盘，163，多线盘，164，灭火盘，165，总线广播盘，166，其他板卡，167，监管，168，灭火声光，169，联动设备1，170，传输设备无源输入，171，传输设备有源输出，172，联动设备2，173，联动设备3，174，联动设备4，175，总线隔离模块，176，闭门器，177，电磁门吸，178，消防电梯，179，消火栓，180，消火栓（井盖），181，防火卷帘门，182，声警报器，183，总线消防电话插孔，184，多线消防电话插孔，185，新风机，186，联动设备5，187，联动设备6，188，联动设备7，189，联动设备8，190，联动设备9，191，联动设备10，192，联动设备11，193，联动设备12，194，联动设备13，195，联动设备14，196，联动设备15，197，组合式电气火灾探测器，198，在线绝缘式电阻探测器，199，混合式探测器，200，控制输出模块，201，IOR式探测器，202～255，用户自定义",
                separators, false, 0);

        // The list alternates code and name; entries whose code is not a number are skipped.
        if (parts.size() % 2 == 0) {
            // Reading parts.get(i + 1) relies on the even count; an odd count leaves the table
            // empty rather than half filled. Range entries such as 2～9 fail toIntOrNull, so none
            // of the codes 2 to 9 gets a label and codes.get(5) returns null.
            for (int i = 0; i < parts.size(); i += 2) {
                // 0, 1
                Integer code = StringsKt.toIntOrNull((String) parts.get(i));
                String name = (String) parts.get(i + 1);
                if (code != null) {
                    // Codes arrive in ascending order, which is the case SparseArray.append
                    // handles by adding at the end.
                    codes.append(code, name);
                }
            }
        }
    }


    static {
        // codes must be assigned before loadCodes runs, because loadCodes appends to it.
        FaultCodeTable instance = new FaultCodeTable();
        INSTANCE = instance;
        codes = new SparseArray<>();
        instance.loadCodes();
    }
}

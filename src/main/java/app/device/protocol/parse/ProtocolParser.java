package app.device.protocol.parse;

import android.util.SparseArray;

import app.alarm.chart.BarValue;
import app.firealarm.protocol.FaultCodeTable;
import app.status.text.StatusText;
import com.peltarel.fire.jbf5009.model.RegDeviceType;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the data units of the panel's frames. A unit is the frame from byte 27 on, as
 * PacketParser.getPayloadBytes returns it: [0] type flag, [1] number of information objects, then
 * the objects. Times are six bytes, second, minute, hour, day, month, year - 2000; descriptions
 * are 31 bytes of GB18030 text padded with zeros.
 * <ul>
 * <li>type 1, system status: system type, system address, status (2 bytes, low first), time</li>
 * <li>type 2, part status: system type, system address, part type, part address (4 bytes, low
 * first: code, loop, 0, 0), status (2 bytes, low first), description, time</li>
 * <li>type 3, registered parts: per object part type, loop, code</li>
 * <li>type 8, history records: per object unit, kind, loop, code, part type, time, description
 * (unit and kind as StatusText reads them)</li>
 * <li>type 12, analog value: loop, code, value</li>
 * <li>type 13, loop state: loop, then one state byte per object</li>
 * <li>type 18, auto control: controller address, state (1 auto)</li>
 * <li>type 19, printer: controller address, state (1 on)</li>
 * </ul>
 * A status word holds the alarm state in its low byte (1 fire, 2 fault, 3 shield, any other number
 * another kind; 0x80 set when the report ends that alarm) and the sub state in its high byte.
 * A unit too short for what it announces gives null (or an empty result).
 */
public final class ProtocolParser {
    public static final ProtocolParser INSTANCE = new ProtocolParser();

    private static final int OBJECTS = 2;
    private static final int TIME_SIZE = 6;
    private static final int TEXT_SIZE = 31;
    private static final Charset TEXT_CHARSET = Charset.forName("GB18030");

    /**
     * One alarm status as the panel reports it: whether it stays until resumed, whether it is a
     * one-off event, whether its address is invalid, its sub type and its address (loop, code).
     */
    public static final class StatusRecord {
        private final boolean persistent;
        private final boolean isTransient;
        private final boolean invalid;
        private final int subType;
        private final int addressHigh;
        private final int addressLow;

        public StatusRecord(boolean persistent, boolean isTransient, boolean invalid, int subType,
                int addressHigh, int addressLow) {
            this.persistent = persistent;
            this.isTransient = isTransient;
            this.invalid = invalid;
            this.subType = subType;
            this.addressHigh = addressHigh;
            this.addressLow = addressLow;
        }

        /**
         * The state of the alarm a report acts on. A resume report carries its state with the
         * high bit set (as StatusText's recovery codes do: 1 and 129), so resuming strips it;
         * any other report acts on its own state.
         */
        public static int toStatusBits(int state, boolean resume) {
            return resume ? state & 0x7F : state;
        }

        public boolean isPersistent() {
            return persistent;
        }

        public boolean isTransient() {
            return isTransient;
        }

        public boolean isInvalid() {
            return invalid;
        }

        public int getSubType() {
            return subType;
        }

        public int getAddressHigh() {
            return addressHigh;
        }

        public int getAddressLow() {
            return addressLow;
        }
    }

    /**
     * One record of the panel's history, as a history list row shows it.
     */
    public static final class AlarmItem {
        private final int unit;
        private final int kind;
        private final int loop;
        private final int code;
        private final String deviceTypeName;
        private final String label;
        private final String description;

        public AlarmItem(int unit, int kind, int loop, int code, String deviceTypeName, String label,
                String description) {
            this.unit = unit;
            this.kind = kind;
            this.loop = loop;
            this.code = code;
            this.deviceTypeName = deviceTypeName;
            this.label = label;
            this.description = description;
        }

        /** The record's kind in words, from its unit and kind. */
        public String getCodeName() {
            return StatusText.INSTANCE.describe(unit, kind);
        }

        public String describeLocation() {
            return "回路" + loop + " 部位" + code;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        /** The time as "s-m-h-D-M-Y". */
        public String getLabel() {
            return label;
        }

        public String getDescription() {
            return description;
        }
    }

    /** The records of one history reply. */
    public static final class HistoryPage {
        private final List<AlarmItem> alarms;

        public HistoryPage(List<AlarmItem> alarms) {
            this.alarms = alarms;
        }

        public List<AlarmItem> getAlarms() {
            return alarms;
        }
    }

    /**
     * The registered codes of one part type, kept as runs of consecutive codes on a loop:
     * codes 1, 2, 3 and 5 on loop 1 read "1-1~3,1-5".
     */
    public static final class CodeRange {
        private final List<String> runs = new ArrayList<>();
        private int count;
        private int loop = -1;
        private int first = -1;
        private int last = -1;

        public void add(int loop, int code) {
            count++;
            if (first >= 0 && loop == this.loop && code == last + 1) {
                last = code;
                return;
            }
            flushRange();
            this.loop = loop;
            first = code;
            last = code;
        }

        /** Closes the open run, so that joinCodes shows it. */
        public void flushRange() {
            if (first >= 0) {
                runs.add(first == last ? loop + "-" + first : loop + "-" + first + "~" + last);
                first = -1;
                last = -1;
            }
        }

        public int getCount() {
            return count;
        }

        public String joinCodes() {
            return String.join(",", runs);
        }
    }

    /** A part type with its registered codes. */
    public static final class DeviceEntry {
        private final int index;
        private final CodeRange devInfo;

        public DeviceEntry(int index, CodeRange devInfo) {
            this.index = index;
            this.devInfo = devInfo;
        }

        public int getIndex() {
            return index;
        }

        public CodeRange getDevInfo() {
            return devInfo;
        }
    }

    /** System status (type 1). */
    public static final class ShortStatus {
        private final int systemType;
        private final int systemAddress;
        private final int status;
        private final String time;

        public ShortStatus(int systemType, int systemAddress, int status, String time) {
            this.systemType = systemType;
            this.systemAddress = systemAddress;
            this.status = status;
            this.time = time;
        }

        public int getSystemType() {
            return systemType;
        }

        public int getSystemAddress() {
            return systemAddress;
        }

        /** The status word: alarm state in the low byte (0x80 set on a resume), sub state in the high byte. */
        public int getStatus() {
            return status;
        }

        /** "s-m-h-D-M-Y" */
        public String getTime() {
            return time;
        }
    }

    /** Part status (type 2). */
    public static final class DeviceStatus {
        private final int systemType;
        private final int systemAddress;
        private final int deviceType;
        private final int loop;
        private final int code;
        private final int status;
        private final String description;
        private final String time;

        public DeviceStatus(int systemType, int systemAddress, int deviceType, int loop, int code,
                int status, String description, String time) {
            this.systemType = systemType;
            this.systemAddress = systemAddress;
            this.deviceType = deviceType;
            this.loop = loop;
            this.code = code;
            this.status = status;
            this.description = description;
            this.time = time;
        }

        public int getSystemType() {
            return systemType;
        }

        public int getSystemAddress() {
            return systemAddress;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getLoop() {
            return loop;
        }

        public int getCode() {
            return code;
        }

        /** The status word: alarm state in the low byte (0x80 set on a resume), sub state in the high byte. */
        public int getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }

        /** "s-m-h-D-M-Y" */
        public String getTime() {
            return time;
        }
    }

    /** An analog value of one detector (type 12). */
    public static final class DateTimeInfo {
        private final int loop;
        private final int code;
        private final int value;

        public DateTimeInfo(int loop, int code, int value) {
            this.loop = loop;
            this.code = code;
            this.value = value;
        }

        public int getLoop() {
            return loop;
        }

        public int getCode() {
            return code;
        }

        public int getValue() {
            return value;
        }
    }

    /** The state signals of one loop (type 13), one bar per point: x the point (from 1), y its state. */
    public static final class StateReport {
        private final int loop;
        private final List<BarValue> states;

        public StateReport(int loop, List<BarValue> states) {
            this.loop = loop;
            this.states = states;
        }

        public int getLoop() {
            return loop;
        }

        public List<BarValue> getStates() {
            return states;
        }
    }

    /** The auto-control state of a controller (type 18). */
    public static final class SystemInfo {
        private final int address;
        private final int revision;

        public SystemInfo(int address, int revision) {
            this.address = address;
            this.revision = revision;
        }

        public int getAddress() {
            return address;
        }

        /** 1 auto, 0 manual. */
        public int getRevision() {
            return revision;
        }
    }

    /** The printer state of a controller (type 19). */
    public static final class PairInfo {
        private final int first;
        private final int second;

        public PairInfo(int first, int second) {
            this.first = first;
            this.second = second;
        }

        /** The controller address. */
        public int getFirst() {
            return first;
        }

        /** 1 on, 0 off. */
        public int getSecond() {
            return second;
        }
    }

    private static int u8(byte[] unit, int index) {
        return unit[index] & 0xFF;
    }

    private static int objectCount(byte[] unit) {
        return unit.length < OBJECTS ? 0 : u8(unit, 1);
    }

    /** True when the unit holds count objects of size bytes after its two header bytes. */
    private static boolean holds(byte[] unit, int count, int size) {
        return count > 0 && unit.length >= OBJECTS + count * size;
    }

    private static String time(byte[] unit, int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < TIME_SIZE; i++) {
            if (i > 0) {
                sb.append('-');
            }
            sb.append(u8(unit, from + i));
        }
        return sb.toString();
    }

    private static String text(byte[] unit, int from) {
        int end = from;
        while (end < from + TEXT_SIZE && unit[end] != 0) {
            end++;
        }
        return new String(unit, from, end - from, TEXT_CHARSET).trim();
    }

    /** Type 1: the first system status of the unit. */
    public ShortStatus parseStatus(byte[] unit) {
        if (!holds(unit, objectCount(unit), 10)) {
            return null;
        }
        int at = OBJECTS;
        return new ShortStatus(u8(unit, at), u8(unit, at + 1),
                u8(unit, at + 2) | u8(unit, at + 3) << 8, time(unit, at + 4));
    }

    /** Type 2: the first part status of the unit. */
    public DeviceStatus parseDeviceStatus(byte[] unit) {
        if (!holds(unit, objectCount(unit), 46)) {
            return null;
        }
        int at = OBJECTS;
        return new DeviceStatus(u8(unit, at), u8(unit, at + 1), u8(unit, at + 2),
                u8(unit, at + 4), u8(unit, at + 3), u8(unit, at + 7) | u8(unit, at + 8) << 8,
                text(unit, at + 9), time(unit, at + 9 + TEXT_SIZE));
    }

    /** Type 3: the registered codes, keyed by part type. */
    public SparseArray<CodeRange> parseDeviceEntries(byte[] unit) {
        SparseArray<CodeRange> types = new SparseArray<>();
        int count = objectCount(unit);
        if (!holds(unit, count, 3)) {
            return types;
        }
        for (int i = 0; i < count; i++) {
            int at = OBJECTS + i * 3;
            int type = u8(unit, at);
            CodeRange range = types.get(type);
            if (range == null) {
                range = new CodeRange();
                types.put(type, range);
            }
            range.add(u8(unit, at + 1), u8(unit, at + 2));
        }
        return types;
    }

    /** Type 12: the analog value of one detector. */
    public DateTimeInfo parseTime(byte[] unit) {
        if (!holds(unit, objectCount(unit), 3)) {
            return null;
        }
        return new DateTimeInfo(u8(unit, OBJECTS), u8(unit, OBJECTS + 1), u8(unit, OBJECTS + 2));
    }

    /** Type 13: the loop number, then one state per object. */
    public StateReport parseStates(byte[] unit) {
        int count = objectCount(unit);
        if (unit.length < OBJECTS + 1 + count) {
            return null;
        }
        List<BarValue> states = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            states.add(new BarValue(i + 1, u8(unit, OBJECTS + 1 + i)));
        }
        return new StateReport(u8(unit, OBJECTS), states);
    }

    /** Type 8: the history records of one reply. */
    public HistoryPage parseAlarms(byte[] unit) {
        List<AlarmItem> alarms = new ArrayList<>();
        int count = objectCount(unit);
        int size = 5 + TIME_SIZE + TEXT_SIZE;
        if (holds(unit, count, size)) {
            for (int i = 0; i < count; i++) {
                int at = OBJECTS + i * size;
                int type = u8(unit, at + 4);
                alarms.add(new AlarmItem(u8(unit, at), u8(unit, at + 1), u8(unit, at + 2),
                        u8(unit, at + 3), FaultCodeTable.codes.get(type, String.valueOf(type)),
                        time(unit, at + 5), text(unit, at + 5 + TIME_SIZE)));
            }
        }
        return new HistoryPage(alarms);
    }

    /** Type 18: the auto-control state. */
    public SystemInfo parseSystemInfo(byte[] unit) {
        if (!holds(unit, objectCount(unit), 2)) {
            return null;
        }
        return new SystemInfo(u8(unit, OBJECTS), u8(unit, OBJECTS + 1));
    }

    /** Type 19: the printer state. */
    public PairInfo parsePairInfo(byte[] unit) {
        if (!holds(unit, objectCount(unit), 2)) {
            return null;
        }
        return new PairInfo(u8(unit, OBJECTS), u8(unit, OBJECTS + 1));
    }

    /** The part types a code can be registered as, from the part type table. */
    public List<RegDeviceType> getDeviceTypes() {
        SparseArray<String> codes = FaultCodeTable.codes;
        List<RegDeviceType> types = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            types.add(new RegDeviceType(codes.keyAt(i), codes.valueAt(i)));
        }
        return types;
    }
}

/*
 * Holds one alarm record: its state and sub-state, its loop and code address, device type, time,
 * remark and type, plus the isResume and waitResume flags. The two isResumeTarget overloads decide
 * whether a later resume message clears this alarm; the message comes as a
 * ProtocolParser.StatusRecord or as another JBFAlarmBean. Both overloads return false unless
 * waitResume is set and the given type equals alarmState.
 */
package com.peltarel.fire.jbf5009.model;

import app.device.protocol.parse.ProtocolParser;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class JBFAlarmBean {
  /**
   * These are values for alarmType, and TYPE_OTHER is also the value the masked constructor falls
   * back to.
   */
  public static final int TYPE_FIRE = 1;
  public static final int TYPE_FAULT = 2;
  public static final int TYPE_SHIELD = 3;
  public static final int TYPE_OTHER = 7;
  @NotNull
  public static final Companion Companion = new Companion();
  @NotNull
  public static final String TAG = "JBFAlarmBean";
  /**
   * Marks a missing loop or code. It fails every greater-than-zero address check, so a record
   * holding it has no address string.
   */
  public static final int UNKNOWN = -1;

  private boolean isResume;

  /**
   * 报警类型.
   */
  private int alarmState;
  private int subState;

  private int loop;
  private int code;
  private boolean waitResume;

  @NotNull
  private String devType;
  @NotNull
  private String time;
  @NotNull
  private String remark;
  private int alarmType;


  /**
   * 处理恢复值为7的特殊报警.
   *
   * @return boolean
   */
  public final boolean checkSpecial() {
    // True only when alarmState is 7 and isResume is false, so a record already marked resumed
    // never counts.
    return alarmState == 7 && !isResume;
  }

  @NotNull
  public final String getAddrString() {
    // The two numbers are joined with no separator, so loop 2 and code 15 give "215". If either is
    // zero or negative, such as UNKNOWN, the result is empty.
    if (this.loop > 0 && this.code > 0) {

      return this.loop + "" + this.code + "";
    }
    return "";
  }

  public final int getAlarmState() {
    return alarmState;
  }

  public final int getAlarmType() {
    return alarmType;
  }

  public final int getSubState() {
    return subState;
  }

  public final int getCode() {
    return code;
  }

  @NotNull
  public final String getDevType() {
    return devType;
  }

  public final int getLoop() {
    return loop;
  }

  @NotNull
  public final String getRemark() {
    return remark;
  }

  @NotNull
  public final String getTime() {
    return time;
  }

  public final boolean getWaitResume() {
    return waitResume;
  }

  /**
   * 是否有回路和点号信息.
   */
  public final boolean hasLoopAndCode() {
    return getLoop() > 0 && getCode() > 0;
  }

  public final boolean isResume() {
    return isResume;
  }

  /**
   * 恢复准备的状态下，校验目标报文的对应性.
   *
   * @param alarm ProtocolParser.StatusRecord
   * @param type int
   * @return boolean
   */
  public final boolean isResumeTarget(@NotNull ProtocolParser.StatusRecord alarm, int type) {
    if (waitResume) {
      if (type != this.alarmState) {
        return false;
      }
      // A persistent record must also carry a sub-type equal to subState; a record that is not
      // persistent skips this test.
      if (!alarm.isPersistent() || alarm.getSubType() == this.subState) {
        // A record that is not transient matches at once. A transient one must be valid, this
        // alarm must have loop and code above zero, and the record's address high and low values
        // must equal loop and code.
        return !alarm.isTransient() || !alarm.isInvalid() && (this.getLoop() > 0 && this.getCode() > 0) && alarm.getAddressHigh() == this.loop && alarm.getAddressLow() == this.code;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public final void setAlarmState(int alarmState) {
    this.alarmState = alarmState;
  }

  public final void setAlarmType(int alarmType) {
    this.alarmType = alarmType;
  }

  public final void setSubState(int subState) {
    this.subState = subState;
  }

  public final void setCode(int code) {
    this.code = code;
  }

  public final void setDevType(@NotNull String devType) {
    this.devType = devType;
  }

  public final void setLoop(int loop) {
    this.loop = loop;
  }

  public final void setRemark(@NotNull String remark) {
    this.remark = remark;
  }

  public final void setResume(boolean resume) {
    this.isResume = resume;
  }

  public final void setTime(@NotNull String time) {
    this.time = time;
  }

  public final void setWaitResume(boolean waitResume) {
    this.waitResume = waitResume;
  }

  /**
   * 判断一个恢复报文是否能消除当前报警实例.
   *
   * @param alarm JBFAlarmBean
   * @param resumeAlarmType 恢复报文的状态类型
   * @return boolean
   */
  public final boolean isResumeTarget(@NotNull JBFAlarmBean alarm, int resumeAlarmType) {
    if (waitResume) {
      if (resumeAlarmType != this.alarmState) {
        return false;
      }
      if (alarm.subState != this.subState) {
        return false;
      }
      // Unlike the StatusRecord overload, this compares addresses directly with no
      // greater-than-zero test, so two alarms that both hold UNKNOWN loop and code match.
      if (alarm.loop == this.loop && alarm.code == this.code) {
        return true;
      }
    }
    return false;
  }

  public JBFAlarmBean(boolean isResume, int alarmState, int subState, int loop, int code, boolean waitResume, @NotNull String devType, @NotNull String time, @NotNull String remark, int alarmType) {
    this.isResume = isResume;
    this.alarmState = alarmState;
    this.subState = subState;
    this.loop = loop;
    this.code = code;
    this.waitResume = waitResume;
    this.devType = devType;
    this.time = time;
    this.remark = remark;
    this.alarmType = alarmType;

  }

  // 带默认参数的构造，mask 中置位的参数取默认值
  public JBFAlarmBean(boolean isResume, int alarmState, int subState, int loop, int code, boolean waitResume, String devType, String time, String remark, int alarmType, int mask, DefaultConstructorMarker marker) {
    // Bits 0x8 and 0x10 set loop and code to UNKNOWN, bits 0x40 and 0x100 empty devType and
    // remark, and bit 0x200 sets alarmType to TYPE_OTHER. Other arguments pass through unchanged,
    // so mask 0x18 gives loop and code of -1 and an empty getAddrString.
    this(isResume, alarmState, subState, (mask & 8) != 0 ? UNKNOWN : loop, (mask & 0x10) != 0 ? UNKNOWN : code, waitResume,
        (mask & 0x40) != 0 ? "" : devType, time, (mask & 0x100) != 0 ? "" : remark, (mask & 0x200) != 0 ? TYPE_OTHER : alarmType);
  }

  public static final class Companion {
    private Companion() {
    }


  }
}

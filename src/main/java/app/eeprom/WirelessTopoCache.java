/*
 * Keeps the latest wireless topology data in static lists and derives category lists from them.
 * setTopoBeans stores the node list and classifyBeans splits out nodes reporting a signal and
 * those with a weak one; setDeviceMores stores the device list and classifyDeviceMores picks out
 * fire and fault devices by parsing each status text. The setters keep the caller's list objects
 * and the getters return those same objects, so removeDevice, which deletes one PSN from every
 * list, is seen by every holder. clearAll nulls everything until the setters run again.
 */
package app.eeprom;

import android.util.Log;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore;

import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WirelessTopoCache {

    /**
     * topoBeans holds the raw nodes, signalBeans those with a PSN and a signal value, and
     * weakSignalBeans the subset whose signal is 0 to 2.
     */
    @Nullable
    public static ArrayList<WirelessTopoBean> topoBeans;//原始数据
    @Nullable
    public static ArrayList<WirelessTopoBean> signalBeans;

    @Nullable
    public static ArrayList<WirelessTopoBean> weakSignalBeans;
    /**
     * deviceMores holds every device; fireDevices and faultDevices hold the ones
     * classifyDeviceMores flagged, and a device can be in both.
     */
    @Nullable
    public static ArrayList<WirelessTopoDeviceMore> deviceMores;//所有备选

    @Nullable
    public static ArrayList<WirelessTopoDeviceMore> fireDevices;
    @Nullable
    public static ArrayList<WirelessTopoDeviceMore> faultDevices;

    @NotNull
    public static final WirelessTopoCache INSTANCE = new WirelessTopoCache();

    /**
     * Matches by substring, not equality: psn "12" matches nodes "A123" and "120". Returns null
     * when no topology is loaded and an empty list when nothing matches; nodes with a null PSN are
     * skipped.
     */
    @Nullable
    public final List<WirelessTopoBean> findByPsn(@NotNull String psn) {
        ArrayList<WirelessTopoBean> beans = topoBeans;
        if (beans == null) {
            return null;
        }
        List<WirelessTopoBean> result = new ArrayList<>();
        for (WirelessTopoBean bean : beans) {
            String beanPsn = bean.getPsn();
            if (beanPsn != null && beanPsn.contains(psn)) {
                result.add(bean);
            }
        }
        return result;
    }

    @Nullable
    public final List<WirelessTopoDeviceMore> getDeviceMores() {
        return deviceMores;
    }

    @Nullable
    public final List<WirelessTopoBean> getTopoBeans() {
        return topoBeans;
    }

    @Nullable
    public final List<WirelessTopoBean> getSignalBeans() {
        return signalBeans;
    }


    @Nullable
    public final List<WirelessTopoDeviceMore> getFaultDevices() {
        return faultDevices;
    }

    @Nullable
    public final List<WirelessTopoDeviceMore> getFireDevices() {
        return fireDevices;
    }

    @Nullable
    public final List<WirelessTopoBean> getWeakSignalBeans() {
        return weakSignalBeans;
    }

    public final void classifyDeviceMores() {
        ArrayList<WirelessTopoDeviceMore> mores = deviceMores;
        if (mores == null) return;
        // Both derived lists are rebuilt from scratch on each call, so entries from an earlier
        // classification do not carry over.
        fireDevices = new ArrayList<>();
        faultDevices = new ArrayList<>();
        Regex fireFeedback = new Regex("高限报警|低限报警|有火警");
        Regex offline = new Regex("离线");
        for (WirelessTopoDeviceMore more : mores) {
            String sta = more.staStr();
            // Status text with the not-yet-parsed prefix is judged only by the raw sta code: 1
            // marks a fault, while any other value or null marks nothing, and the text checks
            // below are skipped.
            if (sta.startsWith("暂未解析")) {
                Integer staCode = more.getSta();
                if (staCode != null && staCode.intValue() == 1) {
                    if (faultDevices != null) {
                        faultDevices.add(more);
                    }
                    more.setHasFault(true);
                }
                continue;
            }
            // Any of the high-limit alarm, low-limit alarm or fire alarm phrases anywhere in the
            // text flags fire.
            if (fireFeedback.containsMatchIn(sta)) {
                if (fireDevices != null) {
                    fireDevices.add(more);
                }
                more.setHasFire(true);
            }

            // Limit -1 keeps trailing empty parts. A part counts as a fault if it mentions
            // offline, or mentions fault without the word for none, so "无故障" does not count; e.g.
            // "有火警,传感器故障" is flagged as both fire and fault. The loop stops at the first such
            // part.
            String[] divide = sta.split(",", -1);
            int hasFaultDeive = -1;
            for (int index = 0; index < divide.length; index++) {
                String part = divide[index];
                //将所有离线、故障、状态分割开，并且包含状态无故障
                if (offline.containsMatchIn(part) || (part.contains("故障") && !part.contains("无"))) {
                    hasFaultDeive = index;
                    break;
                }
            }
            if (hasFaultDeive != -1) {
                if (faultDevices != null) {
                    faultDevices.add(more);
                }
                more.setHasFault(true);
            }
        }
    }

    public final void classifyBeans() {
        ArrayList<WirelessTopoBean> beans = topoBeans;
        if (beans == null) return;
        // Nodes without a PSN go into neither list; any non-null signal goes into signalBeans, and
        // only 0, 1 or 2 also count as weak, so 3 or -1 do not.
        weakSignalBeans = new ArrayList<>();
        signalBeans = new ArrayList<>();
        for (WirelessTopoBean bean : beans) {
            if (bean.getPsn() == null) continue;
            Integer signal = bean.getSignal();
            if (signal != null) {
                if (signalBeans != null) {
                    signalBeans.add(bean);
                }
                if (signal >= 0 && signal <= 2) {
                    bean.setWeakSignal(true);
                    if (weakSignalBeans != null) {
                        weakSignalBeans.add(bean);
                    }
                }
            }
        }
    }


    /**
     * Afterwards every getter returns null, and so does findByPsn, until new data is set.
     */
    public final void clearAll() {
        topoBeans = null;
        signalBeans = null;
        weakSignalBeans = null;
        deviceMores = null;
        fireDevices = null;
        faultDevices = null;
    }

    /**
     * 删除设备
     */
    public final void removeDevice(@NotNull WirelessTopoBean nodeBean) {
        // Only the first entry whose PSN equals the node's is removed from each list, compared
        // with Objects.equals, so a null PSN matches a null entry.
        Log.d("TAG", "removeDevice: " + nodeBean.getPsn());
        String removePsn = nodeBean.getPsn();
        ArrayList<WirelessTopoBean> beans = topoBeans;
        if (beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                if (Objects.equals(removePsn, beans.get(i).getPsn())) {
                    beans.remove(i);
                    break;
                }
            }
        }
        ArrayList<WirelessTopoBean> signals = signalBeans;
        if (signals != null) {
            for (int i = 0; i < signals.size(); i++) {
                if (Objects.equals(removePsn, signals.get(i).getPsn())) {
                    signals.remove(i);
                    break;
                }
            }
        }
        // The weak list is searched only when the passed node carries the weak flag, so that flag
        // must agree with the stored node's.
        if (nodeBean.getWeakSignal()) {
            ArrayList<WirelessTopoBean> weakSignals = weakSignalBeans;
            if (weakSignals != null) {
                for (int i = 0; i < weakSignals.size(); i++) {
                    if (Objects.equals(removePsn, weakSignals.get(i).getPsn())) {
                        weakSignals.remove(i);
                        break;
                    }
                }
            }
        }

        ArrayList<WirelessTopoDeviceMore> mores = deviceMores;
        if (mores != null) {
            WirelessTopoDeviceMore removed = null;
            for (int i = 0; i < mores.size(); i++) {
                if (Objects.equals(removePsn, mores.get(i).getPsn())) {
                    removed = mores.remove(i);
                    break;
                }
            }
            // The fire and fault lists are searched according to the flags of the device actually
            // removed from deviceMores; if no device has that PSN, both are left alone.
            if (removed != null) {
                if (removed.getHasFire()) {
                    ArrayList<WirelessTopoDeviceMore> fires = fireDevices;
                    if (fires != null) {
                        for (int i = 0; i < fires.size(); i++) {
                            if (Objects.equals(removePsn, fires.get(i).getPsn())) {
                                fires.remove(i);
                                break;
                            }
                        }
                    }
                }
                if (removed.getHasFault()) {
                    ArrayList<WirelessTopoDeviceMore> faults = faultDevices;
                    if (faults != null) {
                        for (int i = 0; i < faults.size(); i++) {
                            if (Objects.equals(removePsn, faults.get(i).getPsn())) {
                                faults.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the caller's list itself and classifies at once; later edits to that list show here,
     * but the fire and fault lists only change on the next classification.
     */
    public final void setDeviceMores(@NotNull ArrayList<WirelessTopoDeviceMore> devices) {
        deviceMores = devices;
        classifyDeviceMores();
    }

    /**
     * Likewise stores the node list and rebuilds signalBeans and weakSignalBeans from it.
     */
    public final void setTopoBeans(@NotNull ArrayList<WirelessTopoBean> devices) {
        topoBeans = devices;
        classifyBeans();
    }
}

package d.j.a.ble;

/**
 * Binding variable ids of the wireless module's layouts; shared names keep the numbers of
 * com.peltarel.fire.sharesystem.BR.
 */
public final class BR {
    private BR() {
    }

    public static final int _all = com.peltarel.fire.sharesystem.BR._all;
    public static final int all = com.peltarel.fire.sharesystem.BR._all;
    public static final int bean = com.peltarel.fire.sharesystem.BR.bean;
    public static final int listener = com.peltarel.fire.sharesystem.BR.listener;
    public static final int swLog = com.peltarel.fire.sharesystem.BR.swLog;
    public static final int swBluetoothLiveData = 28;
}

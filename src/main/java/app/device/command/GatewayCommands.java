/*
 * Builds the gateway's command strings on top of CommandConfig and exposes them through a shared
 * instance. Each method fetches a command string from generalOps or specialOps by an exact key,
 * formats its arguments into a data string, and passes both to buildCommand, which adds prefix and
 * suffix. Numbers become decimal text. String arguments go in verbatim or wrapped in double
 * quotes, with no escaping or validation. The $default helpers fill in default arguments chosen by
 * mask bits. A missing key throws JSONException unchecked when the method is called.
 */
package app.device.command;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class GatewayCommands extends CommandConfig {
    /**
     * Created during class initialization, which reads and parses wm.json. A failure there
     * surfaces as an ExceptionInInitializerError.
     */
    @NotNull
    public static final GatewayCommands instance =   new GatewayCommands();

    /**
     * Bit 2 of mask forces addSuffix to true. The marker is ignored here, unlike in
     * buildCommand$default.
     */
    public static String wrapData$default(GatewayCommands commands, String data, boolean addSuffix, int mask, Object marker) {
        return commands.wrapData(data, (mask & 2) != 0 ? true : addSuffix);
    }

    /**
     * Bit 1 of mask substitutes eeprom.bin with its double quotes included. freezeFile and
     * queryFileSize use the same default.
     */
    public static String queryFileInfo$default(GatewayCommands commands, String fileName, int mask, Object marker) {
        return commands.queryFileInfo((mask & 1) != 0 ? "\"eeprom.bin\"" : fileName);
    }

    public static String freezeFile$default(GatewayCommands commands, String fileName, int mask, Object marker) {
        return commands.freezeFile((mask & 1) != 0 ? "\"eeprom.bin\"" : fileName);
    }

    public static String queryFileSize$default(GatewayCommands commands, String fileName, int mask, Object marker) {
        return commands.queryFileSize((mask & 1) != 0 ? "\"eeprom.bin\"" : fileName);
    }

    @NotNull
    public final String emptyCommand(){
        // An empty cmd and null data give just prefix + suffix.
        return buildCommand("", null);
    }
    @NotNull
    public final String queryGeneralCmd(String cmdKey){
        return buildCommand(getGeneralCmd2(cmdKey), null);
    }

    @NotNull
    public final String queryAvaNum(){
        return queryGeneralCmd("AVANUM");
    }
    @NotNull
    public final String queryClock(){
        return queryGeneralCmd("CCLK");
    }
    @NotNull
    public final String queryManufacturer(){
        return queryGeneralCmd("CGMI");
    }
    @NotNull
    public final String queryManufacturerEx(){
        return queryGeneralCmd("CGMIEX");
    }
    @NotNull
    public final String queryModel(){
        return queryGeneralCmd("CGMR");
    }
    @NotNull
    public final String queryCurrentRssi(){
        return queryGeneralCmd("CURRSSI");
    }
    @NotNull
    public final String deleteDevice(@NotNull String psn){
        Intrinsics.checkNotNullParameter(psn, "psn");
        // String.valueOf returns the already non-null psn unchanged. The key includes its trailing
        // = sign.
        return buildCommand(getGeneralCmd2("DEVDEL="),String.valueOf(psn)) ;
    }
    @NotNull
    public final String queryDeviceInfo(@NotNull String psn){
        Intrinsics.checkNotNullParameter(psn, "psn");
        // A blank psn gives the command with no data.
        return buildCommand(getSpecialCmd("DEVINFO="),psn);
    }
    @NotNull
    public final String queryDeviceInfoEx(@NotNull String psn){
        Intrinsics.checkNotNullParameter(psn, "psn");
        // Takes its key from generalOps, while queryDeviceInfo uses specialOps.
        return buildCommand(getGeneralCmd2("DEVINFOEX="),String.valueOf(psn));
    }

    @NotNull
    public final String queryDeviceSummary(){
        return buildCommand(getSpecialCmd("DEVSUM"),null);
    }

    @NotNull
    public final String queryDrop(){
        // Sends DROPEN with no data. setDropEnable uses the separate DROPEN= entry with a value.
        return buildCommand(getSpecialCmd("DROPEN"),null);
    }

    @NotNull
    public final String setDropEnable(int state){
      try {
        // Reads specialOps directly rather than through getSpecialCmd; a missing key throws.
        JSONObject node = getSpecialOps().getJSONObject("DROPEN=");
        GatewayCommands c = GatewayCommands.instance;
        Intrinsics.checkNotNullExpressionValue(node, "setDROPEN$lambda$0");
        // Builds through the shared instance rather than this, so the shared instance's loaded
        // config supplies prefix and suffix.
        return c.buildCommand(c.extractCmd(node), String.valueOf(state));
      } catch (Throwable th) {
        throw sneakyThrow(th);
      }
    }


  @NotNull
  public final String queryFileInfo(@NotNull String fileName) {
    Intrinsics.checkNotNullParameter(fileName, "fileName");
    return buildCommand(getSpecialCmd("FINFO="), fileName);
  }

  @NotNull
  public final String freezeFile(@NotNull String fileName) {
    Intrinsics.checkNotNullParameter(fileName, "fileName");
    return buildCommand(getSpecialCmd("FRZ="), fileName);
  }

  @NotNull
  public final String syncFile() {
    // Always targets the quoted eeprom.bin and takes no file name.
    return buildCommand(getSpecialCmd("FSYNC="), "\"eeprom.bin\"");
  }

  @NotNull
  public final String queryFileSize(@NotNull String fileName) {
    Intrinsics.checkNotNullParameter(fileName, "fileName");
    return buildCommand(getSpecialCmd("FSZ="), fileName);
  }

  @NotNull
  public final String queryGwInfo(){
      return buildCommand(getSpecialCmd("GWINFO"), null);
  }
  @NotNull
  public final String setGatewayInfo(@NotNull String netPsn, @NotNull String eeprom){
        try {
          Intrinsics.checkNotNullParameter(netPsn, "netPsn");
          Intrinsics.checkNotNullParameter(eeprom, "eeprom");
          JSONObject obj = getSpecialOps().getJSONObject("GWINFO=");
          GatewayCommands c = GatewayCommands.instance;
          Intrinsics.checkNotNullExpressionValue(obj, "setGWINFO$lambda$2");
          return c.buildCommand(c.extractCmd(obj), netPsn + "," + eeprom);
        } catch (Throwable th) {
          throw sneakyThrow(th);
        }
    }

    @NotNull
    public final String meshJoin(){
        return  buildCommand(getSpecialCmd("MJOIN"),null);
    }
    @NotNull
    public final String setMeshJoin(int i){
        return buildCommand(getSpecialCmd("MJOIN="),String.valueOf(i));
    }
    @NotNull
    public final String meshNormal(){
        return buildCommand(getSpecialCmd("MNORM"),null);
    }
    @NotNull
    public final String deleteMesh(int i){
        return buildCommand(getSpecialCmd("MOLDEL="),String.valueOf(i));
    }
    @NotNull
    public final String meshPart(){
        return buildCommand(getSpecialCmd("MPART"),null);
    }
  @NotNull
  public final  String setMeshPart(int i) {
    return buildCommand(getSpecialCmd("MPART="), String.valueOf(i));
  }

  @NotNull
  public final String setMeshSwitch(int i) {
    return buildCommand(getSpecialCmd("MSWITCH="), String.valueOf(i));
  }

  @NotNull
  public final String queryNetDns() {
    return buildCommand(getSpecialCmd("NETDNS"), null);
  }

  @NotNull
  public final String setNetDhcp(int i) {
    return buildCommand(getSpecialCmd("NETDHCP="), String.valueOf(i));
  }

  @NotNull
  public final  String setNetDns(  @NotNull String ip0,  @NotNull String ip1) {
      Intrinsics.checkNotNullParameter(ip0, "ip0");
      Intrinsics.checkNotNullParameter(ip1, "ip1");
    StringBuilder sb = new StringBuilder();
    sb.append('\"');
    sb.append(ip0);
    sb.append("\",\"");
    sb.append(ip1);
    sb.append('\"');
    return instance.buildCommand(getSpecialCmd("NETDNS="), sb.toString());
  }

  @NotNull
  public final  String queryNetHost() {
    // The specialOps key itself ends in ?, unlike the other query keys.
    return buildCommand(getSpecialCmd("NETHOST?"), null);
  }

  @NotNull
  public final  String setNetHost(  @NotNull String host) {
      Intrinsics.checkNotNullParameter(host, "host");
    StringBuilder sb = new StringBuilder();
    sb.append('\"');
    sb.append(host);
    sb.append('\"');
    return buildCommand(getSpecialCmd("NETHOST="), sb.toString());
  }


  @NotNull
  public final  String queryNetIpv4() {
    return buildCommand(getSpecialCmd("NETIPV4"), null);
  }

  @NotNull
  public final  String setNetIpv4(  @NotNull String ipv4,  @NotNull String mask,  @NotNull String gateway) {
    try {
      Intrinsics.checkNotNullParameter(ipv4, "ipv4");
      Intrinsics.checkNotNullParameter(mask, "mask");
      Intrinsics.checkNotNullParameter(gateway, "gateway");
      JSONObject obj =  getSpecialOps().getJSONObject("NETIPV4=");
      GatewayCommands c = GatewayCommands.instance;
      Intrinsics.checkNotNullExpressionValue(obj, "setNETIPV4$lambda$1");
      // Three quoted fields are joined by commas, so ("a", "b", "c") gives "a","b","c".
      return c.buildCommand(c.extractCmd(obj), '\"' + ipv4 + "\",\"" + mask + "\",\"" + gateway + '\"');
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  @NotNull
  public final  String queryNetMac() {
    String generalCmd = getGeneralCmd2("NETMAC");
    return buildCommand(generalCmd, null);
  }



  @NotNull
  public final  String setNodeSecurity(int startIndex, int count) {
    try {
      JSONObject node = getSpecialOps().getJSONObject("NODESEC=");
      GatewayCommands c = GatewayCommands.instance;
      Intrinsics.checkNotNullExpressionValue(node, "NODESEC$lambda$3");
      // The data is startIndex,count, so (0, 16) gives 0,16. Negative values pass through
      // unchanged.
      return c.buildCommand(c.extractCmd(node), startIndex + "," + count);
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  @NotNull
  public final  String queryNtpSearch() {
    String generalCmd = getGeneralCmd2("NTSEARCH");
    return buildCommand(generalCmd, null);
  }

  @NotNull
  public final  String setClock(long seconds) {
    String generalCmd = getGeneralCmd2("CCLK=");
    return buildCommand(generalCmd, String.valueOf(seconds));
  }

  @NotNull
  public final  String setNtConnect(@NotNull String psn, @NotNull String pwd) {
    try {
      Intrinsics.checkNotNullParameter(psn, "psn");
      Intrinsics.checkNotNullParameter(pwd, "pwd");
      JSONObject obj = getGeneralOps().getJSONObject("NTCONN=");
      GatewayCommands c = GatewayCommands.instance;
      Intrinsics.checkNotNullExpressionValue(obj, "strNTConn$lambda$6");
      return c.buildCommand(c.extractCmd(obj), psn + ",\"" + pwd + '\"');
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }



  @NotNull
  public final  String queryRegister(@NotNull String index) {
    Intrinsics.checkNotNullParameter(index, "index");
    String generalCmd = getGeneralCmd2("REGNUM=");
    Intrinsics.checkNotNullExpressionValue(generalCmd, "getGeneralCmd(\"REGNUM=\")");
    return buildCommand(generalCmd, String.valueOf(index));
  }

  @NotNull
  public final  String resetSystem() {
    // The key must match the specialOps entry name exactly as written.
    return buildCommand(getSpecialCmd("RESETSSSSSYS"), null);
  }

  @NotNull
  public final  String restart() {
    return buildCommand(getSpecialCmd("RESTART"), null);
  }

  @NotNull
  public final  String queryRssi() {
    String generalCmd = getGeneralCmd2("RSSI");
    return buildCommand(generalCmd, null);
  }


  @NotNull
  public final  String setNodeDevice( @NotNull String psn) {
    Intrinsics.checkNotNullParameter(psn, "psn");
    return buildCommand(getSpecialCmd("VG01-NODEDEV="), psn);
  }



  @NotNull
  public final String setPrivateMsg(int startIndex, int pageSize, long time, @Nullable String keyword) {
    try {
      JSONObject obj = getSpecialOps().getJSONObject("PMSG=");
      GatewayCommands c = GatewayCommands.instance;
      Intrinsics.checkNotNullExpressionValue(obj, "PMSG$lambda$4");
      String cmd = c.extractCmd(obj);
      // The three numbers are written in decimal, with time as a long.
      StringBuilder arguments = new StringBuilder(startIndex + "," + pageSize + "," + time);
      // A null keyword omits the fourth field: (1, 2, 3, null) gives 1,2,3 and (1, 2, 3, "x") gives
      // 1,2,3,x. An empty keyword leaves a trailing comma.
      if(keyword != null){
        arguments.append(",");
        arguments.append(keyword);
      }
      return c.buildCommand(cmd, arguments.toString());
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }
    @NotNull
    public final String wrapData(@NotNull String data, boolean addSuffix){
      // Delegates to appendSuffix, so no prefix is added. The $default form makes addSuffix
      // default to true.
      return appendSuffix(data, addSuffix);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

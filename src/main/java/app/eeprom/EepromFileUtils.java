/*
 * Turns EEPROM dump file names into NetworkDeviceInfo values and splits dump files into binary
 * parts. It knows two name forms: a standard form whose second dash-separated part is the psn, and
 * a split form that carries the psn and an eeprom size in the name. readEepromFile handles
 * standard-form files that may start with a flat JSON header giving bin1, bin2 and eeprom sizes.
 * It streams the bytes after that header into eeprom.bin and eeprom2.bin under the debug tmp
 * directory. readBinSize reads only that header, and both readers rethrow IOException unchecked
 * through sneakyThrow.
 */
package app.eeprom;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgBinSize;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import app.export.ShareFiles;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EepromFileUtils {

    private static final String TAG = "WgxxxFileUtils";

    /**
     * The class holds no mutable fields, so this shared instance can be used from any caller.
     */
    public static final EepromFileUtils instance = new EepromFileUtils();

    public final boolean isStandardEepromName(String fileName) {
        // Matches alphanumeric, dash, alphanumeric, dash, "20" plus six digits, then
        // "-eeprom.bin"; for example "A1-B2-20111111-eeprom.bin".
        return RegexUtils.isMatch("^[A-Za-z0-9]+-[A-Za-z0-9]+-20[0-9]{6}-eeprom.bin$", fileName);
    }

    public final boolean isSplitEepromName(String fileName) {
        // Matches alphanumeric, dash, digits, dash, "eeprom-", then digits and dashes before
        // ".bin"; for example "A1-4096-eeprom-1-2.bin".
        return RegexUtils.isMatch("^[A-Za-z0-9]+-[0-9]+-eeprom-[0-9\\-]+.bin$", fileName);
    }

    public final NetworkDeviceInfo parseEepromFileName(String path, String fileName, String psnInWhitelist) {

        // A non-null whitelist value forces the standard branch even when the name is in split
        // form, and that value then replaces the parsed psn.
        if (psnInWhitelist != null || !isSplitEepromName(fileName)) {
            /*--------------------------标准eeprom格式文件-------------------*/
            List<String> psnSplitList = StringsKt.split(fileName, new String[]{"-"}, false, 0);

            // "A1-B2-20111111-eeprom.bin" splits into four parts, so "B2" is taken; any other part
            // count shows a toast and yields null.
            if (psnSplitList.size() == 4) {
                String currPsn = psnSplitList.get(1);
                return new NetworkDeviceInfo(psnInWhitelist == null ? currPsn : psnInWhitelist, path, null, "");
            } else {
                ToastUtils.showShort("文件名错误，无法解析");
                return null;
            }
        } else {
            /*--------------------------拆分格式文件-------------------*/
            List<String> nameList = StringsKt.split(fileName, new String[]{"eeprom"}, false, 0);
            // "A1-4096-eeprom-1-2.bin" splits into "A1-4096-" and "-1-2.bin"; a name with "eeprom"
            // more than once falls through to the silent null at the end.
            if (nameList.size() == 2) {
                String psnBinSize = nameList.get(0);
                List<String> psnSplitList = StringsKt.split(psnBinSize, new String[]{"-"}, false, 0);
                // The trailing dash leaves an empty third part, so "A1-4096-" gives exactly three
                // parts: psn "A1" and eeprom "4096".
                if (psnSplitList.size() == 3) {
                    String currPsn = psnSplitList.get(0);
                    String eeprom = psnSplitList.get(1);
                    return new NetworkDeviceInfo(currPsn, path, null, eeprom);
                } else {
                    ToastUtils.showShort("文件名错误，无法解析");
                }
            }
        }
        // Reached without a toast only when the split-form name does not split into exactly two
        // parts around "eeprom".
        return null;
    }

    /**
     * 文件以json头开始，其后依次是bin1和bin2的数据，分别写入临时目录下的eeprom.bin和eeprom2.bin
     */
    public final @Nullable
    NetworkDeviceInfo readEepromFile(@NotNull String path, @NotNull String fileName, String psnInWhitelist) {
        try {
            // Same name routing as parseEepromFileName; only the standard branch opens the file.
            if (psnInWhitelist != null || !isSplitEepromName(fileName)) {
                /*--------------------------标准eeprom格式文件-------------------*/
                List<String> psnSplitList = StringsKt.split(fileName, new String[]{"-"}, false, 0);

                if (psnSplitList.size() == 4) {
                    String currPsn = psnSplitList.get(1);

                    if (FileUtils.isFileExists(path)) {
                        //文件存在
                        BufferedInputStream is = new BufferedInputStream(new FileInputStream(path), 10240);
                        // Collects the header bytes from '{' through '}' so they can be parsed as
                        // one UTF-8 string.
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        OutputStream bin1Os = null;
                        OutputStream bin2Os = null;
                        String bin1Path = null;
                        String bin2Path = null;
                        // Stays 1 when the file has no header, so a headerless result reports "1"
                        // as its eeprom size.
                        long eepromSize = 1L;
                        int bin1ReadSize = 0;
                        int bin2ReadSize = 0;
                        // Set only when every byte that the header promised for bin1, and for bin2
                        // when present, has been copied.
                        boolean completed = false;

                        try {
                            byte[] reader = new byte[10240];
                            boolean startJsonStream = false;
                            boolean headerRead = false;
                            // Counts header bytes and is used only for logging.
                            int endIndex = -1;
                            int readLength = 1;
                            int bin1Size = 0;
                            int bin2Size = 0;
                            int read;

                            // readLength starts at 1 so the header is read one byte at a time and
                            // nothing after the closing brace is consumed early. It then becomes
                            // 10240 (bin1's size when less) and shrinks to the remaining count near the end of each bin,
                            // so no read crosses from bin1 into bin2. Example: bin1Size 25000
                            // gives reads of 10240, 10240, then 4520.
                            while ((read = is.read(reader, 0, readLength)) != -1) {
                                // 不是json开头
                                if (!startJsonStream) {
                                    // 123 is the ASCII code for '{'; the file is treated as
                                    // headered only if its very first byte is that character.
                                    if (123 == reader[0]) {
                                        startJsonStream = true;
                                        endIndex++;
                                        os.write(reader, 0, read);
                                        continue;
                                    }
                                    //缺失json头部, 直接使用原文件
                                    bin1Path = path;
                                    // The original file is used as bin1 unchanged, and the result
                                    // below points at it directly.
                                    break;
                                }
                                // 逐字节读取json头，直到遇到结束符
                                if (!headerRead) {
                                    endIndex++;
                                    os.write(reader, 0, read);
                                    // 125 is the ASCII code for '}'; the header ends at the first
                                    // such byte, so it must be a flat object with no braces inside
                                    // strings.
                                    if (125 == reader[0]) {
                                        Log.d(TAG, "endIndex: " + endIndex + new String(os.toByteArray(), Charsets.UTF_8));
                                        WgBinSize wgBinSize = GsonUtils.fromJson(new String(os.toByteArray(), Charsets.UTF_8), WgBinSize.class);
                                        bin1Size = (int) wgBinSize.getBin1();
                                        Long bin2 = wgBinSize.getBin2();
                                        // A header without bin2 is treated as having a zero-length
                                        // second part.
                                        bin2Size = bin2 != null ? (int) bin2.longValue() : 0;
                                        eepromSize = wgBinSize.getEeprom();
                                        bin1Path = ShareFiles.Companion.getChildDebugFileDir("tmp") + "/eeprom.bin";
                                        // Deleting and recreating the file before opening it in
                                        // append mode makes each run start from an empty
                                        // eeprom.bin.
                                        FileUtils.createFileByDeleteOldFile(bin1Path);
                                        bin1Os = new BufferedOutputStream(new FileOutputStream(bin1Path, true), 10240);
                                        Log.d(TAG, "bin1 os:");
                                        // Switches from single-byte header reads to bulk reads
                                        // sized to bin1, for example 4096 when bin1 is 4096 bytes.
                                        readLength = Math.min(bin1Size, 10240);
                                        headerRead = true;
                                        // 没有bin1数据时无法继续读取
                                        if (readLength <= 0) {
                                            // With headerRead set but completed still false, this
                                            // case reaches neither return condition and yields
                                            // null.
                                            break;
                                        }
                                    }
                                    continue;
                                }
                                // bin1数据
                                if (bin1ReadSize != bin1Size) {
                                    if (bin1Os != null) {
                                        bin1Os.write(reader, 0, read);
                                    }
                                    bin1ReadSize += read;
                                    int remaining = bin1Size - bin1ReadSize;
                                    if (remaining == 0) {
                                        // A file with no bin2 is complete once bin1 is full; any
                                        // bytes after that are not read.
                                        if (bin2Size <= 0) {
                                            completed = true;
                                            break;
                                        }
                                        // eeprom2.bin is created only after bin1 is fully written,
                                        // so it never exists for a single-bin file.
                                        bin2Path = ShareFiles.Companion.getChildDebugFileDir("tmp") + "/eeprom2.bin";
                                        FileUtils.createFileByDeleteOldFile(bin2Path);
                                        bin2Os = new BufferedOutputStream(new FileOutputStream(bin2Path, true), 10240);
                                        // The first bin2 read is capped at bin2's size, just as
                                        // the first bin1 read was.
                                        readLength = Math.min(bin2Size, 10240);
                                    } else if (remaining < 10240) {
                                        readLength = remaining;
                                    }
                                    continue;
                                }
                                // bin2数据
                                if (bin2ReadSize != bin2Size) {
                                    if (bin2Os != null) {
                                        bin2Os.write(reader, 0, read);
                                    }
                                    bin2ReadSize += read;
                                    int remaining = bin2Size - bin2ReadSize;
                                    // Stops at the declared bin2 size, so any trailing bytes in
                                    // the source are not read.
                                    if (remaining == 0) {
                                        completed = true;
                                        break;
                                    }
                                    if (remaining < 10240) {
                                        readLength = remaining;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // All streams are closed here whether the loop finished, broke early
                            // or threw, so the temp files are flushed before their paths are
                            // returned.
                            is.close();
                            os.close();
                            if (bin1Os != null) {
                                bin1Os.close();
                            }
                            if (bin2Os != null) {
                                bin2Os.close();
                            }
                        }

                        // Both temp paths are returned only after bin2 was fully read. A single-bin
                        // result is returned when bin1 was fully read with no bin2, or when the file
                        // has no JSON header. A stream that ended or an exception caught partway
                        // returns null.
                        if (completed && bin1Path != null && bin2Path != null) {
                            Log.d(TAG, "bin1ReadSize: " + bin1ReadSize + " bin2ReadSize: " + bin2ReadSize);
                            return new NetworkDeviceInfo(psnInWhitelist != null ? psnInWhitelist : currPsn, bin1Path, bin2Path, String.valueOf(eepromSize));
                        }
                        // bin1Path equal to the input path marks the headerless case, which counts
                        // as a result even though completed is false.
                        if (bin1Path != null && (completed || bin1Path.equals(path))) {
                            return new NetworkDeviceInfo(psnInWhitelist != null ? psnInWhitelist : currPsn, bin1Path, null, String.valueOf(eepromSize));
                        }
                    }
                } else {
                    ToastUtils.showShort("文件名错误，无法解析");
                }

                // Also reached when the file does not exist or the copy stopped before the
                // declared sizes were met.
                return null;
            } else {

                /*--------------------------拆分格式文件-------------------*/
                List<String> nameList = StringsKt.split(fileName, new String[]{"eeprom"}, false, 0);
                if (nameList.size() == 2) {


                    String psnBinSize = nameList.get(0);
                    List<String> psnSplitList = StringsKt.split(psnBinSize, new String[]{"-"}, false, 0);
                    if (psnSplitList.size() == 3) {
                        String currPsn = psnSplitList.get(0);
                        String eeprom = psnSplitList.get(1);//eeprom

                        return new NetworkDeviceInfo(currPsn, path, null, eeprom);
                    } else {
                        ToastUtils.showShort("文件名错误，无法解析");
                    }
                }
                return null;
            }
        } catch (IOException e) {
            // Rethrows an IOException from opening or closing a stream without declaring it.
            throw sneakyThrow(e);
        }
    }


    public final @Nullable
    WgBinSize readBinSize(@NotNull String path) {
        try {
            // Stays null unless a complete header is found and parsed.
            WgBinSize wgBinSize = null;

            if (FileUtils.isFileExists(path)) {
                //文件存在
                BufferedInputStream is = new BufferedInputStream(new FileInputStream(path), 10240);
                ByteArrayOutputStream os = new ByteArrayOutputStream();

                try {
                    byte[] reader = new byte[10240];
                    boolean startJsonStream = false;
                    int endIndex = -1;

                    // Reads one byte per pass so that reading stops at the closing brace of the
                    // header.
                    while (is.read(reader, 0, 1) != -1) {
                        // 不是json开头
                        if (!startJsonStream) {
                            // A first byte other than '{' means the file has no header, and null
                            // is returned.
                            if (123 == reader[0]) {
                                startJsonStream = true;
                                endIndex++;
                                os.write(reader, 0, 1);
                                continue;
                            } else {
                                //认为缺失json头部, 就是空文件
                                break;
                            }
                        }
                        endIndex++;
                        os.write(reader, 0, 1);
                        // Parsing runs once, at the first '}', using the same flat-object rule as
                        // readEepromFile.
                        if (125 == reader[0]) {
                            Log.d(TAG, "endIndex: " + endIndex + new String(os.toByteArray(), Charsets.UTF_8));
                            wgBinSize = GsonUtils.fromJson(new String(os.toByteArray(), Charsets.UTF_8), WgBinSize.class);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is logged and swallowed, leaving the result null.
                    e.printStackTrace();
                } finally {
                    is.close();
                    os.close();
                }
            }

            // Null also covers a missing file and a header with no closing brace before end of
            // file.
            return wgBinSize;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception leaves
        // unchanged while callers infer T as an unchecked type and declare nothing.
        throw (T) thrown;
    }


}

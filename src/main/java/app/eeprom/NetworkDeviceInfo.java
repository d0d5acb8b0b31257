/*
 * Holds four strings describing a network device, its netPsn, an EEPROM string and one or two file
 * paths, as public mutable fields with plain getters.
 */
package app.eeprom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkDeviceInfo {
    @NotNull
    public String netPsn;
    @NotNull
    public String file1Path;
    /**
     * The second path is optional and may be null, unlike the other three fields.
     */
    @Nullable
    public String file2Path;
    @NotNull
    public String eeprom;

    public NetworkDeviceInfo(@NotNull String netPsn, @NotNull String file1Path, @Nullable String file2Path, @NotNull String eeprom) {
        this.netPsn = netPsn;
        this.file1Path = file1Path;
        this.file2Path = file2Path;
        this.eeprom = eeprom;
    }

    @NotNull
    public final String getEeprom() {
        return eeprom;
    }

    @NotNull
    public final String getFile1Path() {
        return file1Path;
    }

    @Nullable
    public final String getFile2Path() {
        return file2Path;
    }

    @NotNull
    public final String getNetPsn() {
        return netPsn;
    }
}

package app.device.protocol.parse;

/**
 * Decoded forms of the panel's reports. Only the types the bindings and beans name so far: the
 * status of an alarm report and a history record.
 */
public final class ProtocolParser {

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
    }
}

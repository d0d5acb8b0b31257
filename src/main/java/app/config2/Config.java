package app.config2;

import org.jetbrains.annotations.NotNull;

public final class Config {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * These statics are mutable. The Companion getters return their current values at each call.
     */
    public static int logLevel = 1;
    public static int maxLength = 15;

    public static final int access$getMaxLength$cp() {
        return maxLength;
    }

    public static final int access$getLogLevel$cp() {
        return logLevel;
    }


    public  static final class Companion {
        public Companion() {
        }

        public final int getMaxLength() {
            return Config.access$getMaxLength$cp();
        }

        public final int getLogLevel() {
            return Config.access$getLogLevel$cp();
        }

    }

}

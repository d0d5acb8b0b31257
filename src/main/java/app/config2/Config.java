/*
 * Holds paging defaults as public mutable statics, first page 1 and 15 items per page. Callers
 * read them through the Companion getters, so a change to either field shows up in later getter
 * calls.
 */
package app.config2;

import org.jetbrains.annotations.NotNull;

public final class Config {
    @NotNull
    public static final Companion Companion = new Companion();
    public static int startPage = 1;
    public static int pageSize = 15;

    public static final int access$getPageSize$cp() {
        return pageSize;
    }

    public static final int access$getStartPage$cp() {
        return startPage;
    }


    public  static final class Companion {
        public Companion() {
        }

        public final int getPageSize() {
            return Config.access$getPageSize$cp();
        }

        public final int getStartPage() {
            return Config.access$getStartPage$cp();
        }

    }

}

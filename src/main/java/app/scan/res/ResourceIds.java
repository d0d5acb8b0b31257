/*
 * Two int constants, named as layout ids, fixed when the class loads.
 */
package app.scan.res;

public final class ResourceIds {
    public static final int scanLayoutId;
    public static final int resultLayoutId;

    static {
        scanLayoutId = 2131427361;
        resultLayoutId = 2131427362;
    }
}

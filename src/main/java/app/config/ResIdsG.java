/*
 * Holds one numeric resource ID and one string resource from another module.
 */
package app.config;

// 资源 ID
public final class ResIdsG {
    public static final int ID = 2131623982;
    public static final int aboutTitle = com.peltarel.fire.debugcollection.R.string.share_about_title;
}

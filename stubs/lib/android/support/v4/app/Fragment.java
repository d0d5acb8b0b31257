/*
 * Stand-in for the support library's Fragment type (com.android.support), which this app does
 * not use: arouter-compiler 1.5.2 looks the type up by name while it generates the route tables
 * (under Gradle, Jetifier rewrites that name to androidx), so it has to exist at compile time.
 */
package android.support.v4.app;

public class Fragment {
}

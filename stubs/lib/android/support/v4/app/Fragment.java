// Stand-in for the old support library's Fragment (com.android.support, which this app does not
// use): ARouter's route compiler 1.5.2 looks this type up while it sorts the @Route classes, and
// fails without it. Nothing uses it at run time.
package android.support.v4.app;

public class Fragment {
}

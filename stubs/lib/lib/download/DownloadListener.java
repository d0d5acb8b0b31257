// Stand-in for the unpublished download library that the first commit reaches as d.k.a.g.*
// (no registry serves it): the listener of a DownloadTask. Callbacks come on the main thread.
package lib.download;

public interface DownloadListener {
    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task, int errorCode, String msg);

    void onReceive(DownloadTask task);
}

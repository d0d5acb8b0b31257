// Stand-in for the unpublished download library that the first commit reaches as d.k.a.g.*
// (no registry serves it): one file fetched over HTTP(S) with HttpURLConnection on a background
// thread into dirPath/fileName, progress and end reported to the listener on the main thread.
package lib.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class DownloadTask {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_COMPLETED = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_FAILED = 3;

    /** Length of each file this process downloaded whole, by path. */
    private static final Map<String, Long> completed = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final String url;
    private final File file;
    private volatile DownloadListener listener;
    private volatile boolean forceRedownload;
    private volatile int status = STATUS_IDLE;
    private volatile long downloadedBytes;
    private volatile long totalBytes;

    private DownloadTask(String url, File file, DownloadListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    /** A null fileName takes the last segment of the URL's path. */
    public static DownloadTask create(String url, String dirPath, String fileName, DownloadListener listener) {
        String name = fileName;
        if (name == null) {
            String path = url.replaceFirst("[?#].*$", "");
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) {
                name = "download.apk";
            }
        }
        return new DownloadTask(url, new File(dirPath, name), listener);
    }

    /** Marks the task completed when this process already downloaded its file whole. */
    public static void restore(DownloadTask task) {
        if (task == null || task.status == STATUS_RUNNING) {
            return;
        }
        Long length;
        synchronized (completed) {
            length = completed.get(task.file.getPath());
        }
        if (!task.forceRedownload && length != null && task.file.length() == length) {
            task.downloadedBytes = length;
            task.totalBytes = length;
            task.status = STATUS_COMPLETED;
        } else {
            task.status = STATUS_IDLE;
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setForceRedownload(boolean force) {
        this.forceRedownload = force;
    }

    public int getStatus() {
        return status;
    }

    public File getFile() {
        return file;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public synchronized void start() {
        if (status == STATUS_RUNNING) {
            return;
        }
        status = STATUS_RUNNING;
        downloadedBytes = 0;
        totalBytes = 0;
        new Thread(this::run, "download").start();
    }

    private void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                fail(code, conn.getResponseMessage());
                return;
            }
            totalBytes = conn.getContentLengthLong();
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            long lastReport = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    downloadedBytes += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        post(() -> listener.onReceive(this));
                    }
                }
            }
            if (totalBytes <= 0) {
                totalBytes = downloadedBytes;
            }
            synchronized (completed) {
                completed.put(file.getPath(), downloadedBytes);
            }
            forceRedownload = false;
            status = STATUS_COMPLETED;
            post(() -> {
                listener.onReceive(this);
                listener.onCompleted(this);
            });
        } catch (Exception e) {
            fail(-1, String.valueOf(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(int code, String msg) {
        status = STATUS_FAILED;
        post(() -> listener.onFailed(this, code, msg));
    }

    private void post(Runnable r) {
        main.post(() -> {
            if (listener != null) {
                r.run();
            }
        });
    }
}

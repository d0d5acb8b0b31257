/*
 * Provides file helpers for a debug-file folder in the app cache. They build file names and paths,
 * save content-URI data to a file, collect files from several directories, and share a file
 * through the system chooser. All the work happens in the nested Companion. Its static *Default
 * methods apply Kotlin-style default arguments: a set bit in mask means the caller left that
 * argument out, and the default replaces it.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import android.app.Activity;

import androidx.core.app.ShareCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareFiles {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String recvDir = PathUtils.getInternalAppCachePath() + "/recv";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static String buildFilePathDefault(Companion companion, String prefix, String simpleName, String ext, boolean createDir, int mask, Object unused) {
            // Bit 8 marks createDir as omitted and sets it to true; other bits are ignored.
            if ((mask & 8) != 0) {
                createDir = true;
            }
            return companion.buildFilePath(prefix, simpleName, ext, createDir);
        }

        public static String buildDirPathDefault(Companion companion, String childDirName, String fileName, boolean createDir, int mask, Object unused) {
            // Bit 4 marks createDir as omitted and sets it to true.
            if ((mask & 4) != 0) {
                createDir = true;
            }
            return companion.buildDirPath(childDirName, fileName, createDir);
        }

        public static String buildFileNameDefault(Companion companion, String prefix, String name, String ext, boolean withTime, int mask, Object unused) {
            // Bit 8 marks withTime as omitted and sets it to true.
            if ((mask & 8) != 0) {
                withTime = true;
            }
            return companion.buildFileName(prefix, name, ext, withTime);
        }

        public static void shareFileDefault(Companion companion, String path, Context context, int mask, Object unused) {
            // Bit 2 marks context as omitted and sets it to null, which sends shareFile down its
            // top-activity path.
            if ((mask & 2) != 0) {
                context = null;
            }
            companion.shareFile(path, context);
        }

        /**
         * Joins prefix_, name, time_ and ext, leaving out the prefix part when prefix is null and
         * the time part when withTime is false. ext is appended as given, so it must carry its own
         * dot. For example, prefix log, name a and ext .txt with time give log_a<time>_.txt; with
         * ext null the result is log_a<time>.
         */
        public final String buildFileName(String prefix, String name, String ext, boolean withTime) {
            String time = null;
            if (withTime) {
                // hh is the 12-hour field, so 9:15 and 21:15 produce the same text.
                time = TimeUtils.getNowString(new SimpleDateFormat("MM-dd-hh-mm"));
            }
            StringBuilder sb = new StringBuilder();
            if (prefix != null) {
                sb.append(prefix);
                sb.append("_");
            }
            sb.append(name);
            if (time != null) {
                sb.append(time);
                sb.append("_");
                withTime = true;
            } else {
                withTime = false;
            }
            if (ext != null) {
                sb.append(ext);
            } else if (withTime) {
                // no extension follows, so drop the separator after the time
                return StringsKt.removeSuffix(sb, "_").toString();
            }
            return sb.toString();
        }

        @Nullable
        public final File saveUriToFile(@NotNull Uri uri, @NotNull String fileDir, @Nullable String fileName) {
            File file = null;
            InputStream inputStream = null;
            File savedFile;
            try {
                if (fileName == null) {
                    fileName = "" + System.currentTimeMillis();
                }
                inputStream = Utils.getApp().getContentResolver().openInputStream(uri);
                savedFile = new File(fileDir, fileName);
                if (!FileIOUtils.writeFileFromIS(savedFile, inputStream)) {
                    FileUtils.delete(savedFile);
                    savedFile = null;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                return file;
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw th;
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            file = savedFile;
            return file;
        }

        @NotNull
        public static String getDebugFileDir() {
            return PathUtils.join(PathUtils.getInternalAppCachePath(), "debugFileDir");
        }

        @NotNull
        public static String getChildDebugFileDir(@NotNull String childDirName) {
            return PathUtils.join(PathUtils.getInternalAppCachePath(), "/debugFileDir/" + childDirName);
        }

        @NotNull
        public final String buildFilePath(@Nullable String prefix, @NotNull String simpleName, @NotNull String ext, boolean createDir) {
            String debugFileDir = getDebugFileDir();
            if (createDir) {
                FileUtils.createOrExistsDir(debugFileDir);
            }
            // Mask 8 forces withTime to true whatever is passed, so these names always carry a
            // timestamp.
            return debugFileDir + '/' + buildFileNameDefault(this, prefix, simpleName, ext, false, 8, null);
        }

        @NotNull
        public final String buildDirPath(@NotNull String childDirName, @NotNull String fileName, boolean createDir) {
            String dirPath = getDebugFileDir() + "/" + childDirName;
            if (createDir) {
                FileUtils.createOrExistsDir(dirPath);
            }
            // With no prefix, ext or time, the name is fileName unchanged, giving
            // debugFileDir/childDirName/fileName.
            return dirPath + '/' + buildFileName(null, fileName, null, false);
        }

        @NotNull
        public static String getRecvDirPath() {
            return ShareFiles.recvDir;
        }

        /**
         * Paths that are not directories are skipped. The callback runs once, synchronously, with
         * the merged list, which may be empty.
         */
        public static void collectFiles(@NotNull ArrayList<String> childDirs, @NotNull FileFilter filter, @NotNull Function1<? super List<? extends File>, Unit> callback) {
            ArrayList<File> files = new ArrayList<>();
            for (String childDir : childDirs) {
                File dir = new File(childDir);
                if (FileUtils.isDir(dir)) {
                    List<File> dirFiles = FileUtils.listFilesInDirWithFilter(dir, filter);
                    if (dirFiles != null && dirFiles.size() > 0) {
                        files.addAll(dirFiles);
                    }
                }
            }
            callback.invoke(files);
        }

        public static void shareFile(@NotNull String path, @Nullable Context context) {
            File file = new File(path);
            Uri uri = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : FileProvider.getUriForFile(Utils.getApp(), "com.peltarel.fire.debugcollection.fileprovider", file);
            if (context != null) {
                // A given context is cast to Activity, so a non-Activity context throws
                // ClassCastException.
                ShareCompat.IntentBuilder.from((Activity) context).setType("*/*").setSubject("Shared files").addStream(uri).setChooserTitle("Share").startChooser();
                return;
            }
            // Without a context, the chooser intent is built from the top activity but started
            // from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
            Intent intent = ShareCompat.IntentBuilder.from(ActivityUtils.getTopActivity()).setType("*/*").setSubject("Shared files").addStream(uri).setChooserTitle("Share").createChooserIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }
}

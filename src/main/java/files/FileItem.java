/*
 * Holds a file path and a size string, both checked to be non-null in the constructor. The path
 * has a setter that repeats that check, while the size string has no setter.
 */
package files;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FileItem {
  @NotNull
  public String filePath;
  @NotNull
  public String sizeStr;

  @NotNull
  public final String getFilePath() {
    return this.filePath;
  }

  public final void setFilePath(@NotNull String filePath) {
    Intrinsics.checkNotNullParameter(filePath, "<set-?>");
    this.filePath = filePath;
  }

  @NotNull
  public final String getSizeStr() {
    return this.sizeStr;
  }

  public FileItem(@NotNull String filePath, @NotNull String sizeStr) {
    Intrinsics.checkNotNullParameter(filePath, "filePath");
    Intrinsics.checkNotNullParameter(sizeStr, "sizeStr");
    this.filePath = filePath;
    this.sizeStr = sizeStr;
  }
}

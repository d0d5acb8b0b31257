package files;

import g.a0.d.l;

import org.jetbrains.annotations.NotNull;

/**
 * sizeStr has no setter, so only filePath can change after construction.
 */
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
    l.f(filePath, "<set-?>");
    this.filePath = filePath;
  }

  @NotNull
  public final String getSizeStr() {
    return this.sizeStr;
  }

  public FileItem(@NotNull String filePath, @NotNull String sizeStr) {
    l.f(filePath, "filePath");
    l.f(sizeStr, "sizeStr");
    this.filePath = filePath;
    this.sizeStr = sizeStr;
  }
}

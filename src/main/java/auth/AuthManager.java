/*
 * Answers permission checks against a single static list of granted permission strings, which
 * setPermissions replaces. hasPermission is the one lookup that the other checks build on.
 * checkAll, hasAny and hasNone each loop over an array and stop at the first element that settles
 * the answer. checkAll also leaves its result in the static status field.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthManager {
  @Nullable public static List<String> permissions;

  @NotNull public static final AuthManager instance = new AuthManager();

  public static int status;

  public static final boolean hasPermission(@NotNull final String perm) {
    Intrinsics.checkNotNullParameter(perm, "perm");
    List<String> perms = permissions;
    // A null list refuses every permission.
    return perms != null ? perms.contains(perm) : false;
  }

  // Returns 1 when every permission is held, 2 when only a leading part of them is held, else 0.
  public final int checkAll(@NotNull final String[] someAuth) {
    Intrinsics.checkNotNullParameter(someAuth, "someAuth");
    // Example: for {"a","b"} with only "a" held, status becomes 2 after "a" and is returned at
    // "b". An empty array skips the loop and yields 1.
    status = 0;

    for (String element : someAuth) {
      if (!hasPermission(element)) {
        return status;
      }

      status = 2;
    }

    status = 1;
    return 1;
  }

  public final boolean hasAny(@NotNull final String[] someAuth) {
    Intrinsics.checkNotNullParameter(someAuth, "someAuth");

    for (String element : someAuth) {
      if (hasPermission(element)) {
        return true;
      }
    }

    return false;
  }

  public final boolean isAnyGranted(@NotNull final String[] perm) {
    Intrinsics.checkNotNullParameter(perm, "perm");
    return hasAny(perm);
  }

  public final boolean hasNone(@NotNull final String[] perm) {
    Intrinsics.checkNotNullParameter(perm, "perm");

    for (String element : perm) {
      if (hasPermission(element)) {
        return false;
      }
    }

    return true;
  }

  public final void setPermissions(@Nullable List<String> permissions) {
    // Although called on an instance, this writes the static field, so every caller sees the new
    // list.
    this.permissions = permissions;
  }
}

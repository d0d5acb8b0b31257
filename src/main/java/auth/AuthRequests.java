/*
 * createRequest copies the given permissions and starts a request on the shared AuthRequest with
 * mask 6, so force is true and no callback runs.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class AuthRequests {
  @NotNull
  public static final AuthRequest createRequest(@NotNull String... auth) {
    Intrinsics.checkNotNullParameter(auth, "auth");
    return AuthRequest.requestWithDefaults(AuthRequest.companion.getInstance(), Arrays.copyOf(auth, auth.length), false, null, 6, null);
  }
}

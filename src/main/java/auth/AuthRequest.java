/*
 * Tracks one permission request through the int state field. authenticate sets state to 0, 1 or 2
 * from AuthManager.checkAll, and requestIfNeeded and checkPending move it from 0 to 2 or 3.
 * request stores the permission array and the force flag, resets the state and runs authenticate;
 * every method returns this, so further calls chain on the same object. Each method runs its
 * callback only in certain states, and the static skipAuth flag makes authenticate and
 * requestIfNeeded run it without any check. One shared instance is created lazily and reached
 * through the companion.
 */
package auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthRequest {
  public boolean forceRequest;
  public String[] pendingAuths;
  public int state;

  @NotNull
  public static final Lazy<AuthRequest> lazyInstance;

  @NotNull
  public static final AuthRequest.Companion companion = new AuthRequest.Companion(null);

  public static boolean skipAuth;

  @NotNull
  public final AuthRequest request(@NotNull String[] auth, boolean force, @Nullable Function0<Unit> callback) {
    Intrinsics.checkNotNullParameter(auth, "auth");
    // Resetting to 0 first is what lets authenticate run checkAll again instead of keeping the
    // previous result.
    this.state = 0;
    this.pendingAuths = auth;
    this.forceRequest = force;
    authenticate(callback);
    return this;
  }

  @NotNull
  public final AuthRequest checkPending(@Nullable Function0<Unit> callback) {
    // State 3 runs the callback at once. State 0 first runs requestIfNeeded without a callback,
    // which moves it to 2 or 3 unless skipAuth is set. States 1 and 2 on entry do nothing.
    if(!(this.state == 3)) {
      if(this.state == 0) {
        requestIfNeededWithDefaults(this, null, 1, null);
        // From 2, the state becomes 3 and the callback runs only when hasNone finds none of the
        // pending permissions held.
        if(this.state == 2) {
          String[] auths = this.pendingAuths;
          if(auths == null) {
            // Throws: the auths were never set.
            Intrinsics.throwUninitializedPropertyAccessException("tmpAuths");
          }
          if(AuthManager.instance.hasNone(auths)) {
            this.state = 3;
            if(callback != null) {
              callback.invoke();
            }
          }
        } else if(this.state == 3 && callback != null) {
          callback.invoke();
        }
      }
    } else if(callback != null) {
      callback.invoke();
    }

    return this;
  }

  @NotNull
  public final AuthRequest authenticate(@Nullable Function0<Unit> callback) {
    // skipAuth bypasses the check and leaves state unchanged.
    if(skipAuth) {
      if(callback != null) {
        callback.invoke();
      }

      return this;
    } else {
      // State 1 runs the callback directly. State 0 takes checkAll's result and runs the callback
      // only if that result is 1. States 2 and 3 do nothing.
      if(!(this.state == 1)) {
        if(this.state == 0) {
          String[] auths = this.pendingAuths;
          if(auths == null) {
            // Throws: the auths were never set.
            Intrinsics.throwUninitializedPropertyAccessException("tmpAuths");
          }
          this.state = AuthManager.instance.checkAll(auths);
          if(this.state == 1 && callback != null) {
            callback.invoke();
          }
        }
      } else if(callback != null) {
        callback.invoke();
      }

      return this;
    }
  }

  @NotNull
  public final AuthRequest requestIfNeeded(@Nullable Function0<Unit> callback) {
    if(skipAuth) {
      if(callback != null) {
        callback.invoke();
      }

      return this;
    } else {
      // The callback runs directly for state 1 with forceRequest set, or for state 2. State 0
      // becomes 2 and runs the callback if any permission is held, else it becomes 3. Other states
      // do nothing.
      if(!(this.state == 1 && this.forceRequest)) {
        if(this.state == 2) {
          if(callback != null) {
            callback.invoke();
          }
        } else if(this.state == 0) {
          String[] auths = this.pendingAuths;
          if(auths == null) {
            // Throws: the auths were never set.
            Intrinsics.throwUninitializedPropertyAccessException("tmpAuths");
          }
          if(AuthManager.instance.isAnyGranted(auths)) {
            this.state = 2;
            if(callback != null) {
              callback.invoke();
            }
          } else {
            this.state = 3;
          }
        }
      } else if(callback != null) {
        callback.invoke();
      }

      return this;
    }
  }

  // Bits in mask pick defaults: 2 makes force true, 4 drops the callback.
  public static AuthRequest requestWithDefaults(AuthRequest request, String[] auth, boolean force, Function0 callback, int mask, Object marker) {
    // Example: AuthRequests passes mask 6, which sets both bits, so force becomes true and the
    // callback null whatever was given.
    if((mask & 2) != 0) {
      force = true;
    }

    if((mask & 4) != 0) {
      callback = null;
    }

    return request.request(auth, force, callback);
  }

  // Bit 1 in mask drops the callback.
  public static AuthRequest requestIfNeededWithDefaults(AuthRequest request, Function0 callback, int mask, Object marker) {
    if((mask & 1) != 0) {
      callback = null;
    }

    return request.requestIfNeeded(callback);
  }

  public static final Lazy getLazyInstance() {
    return lazyInstance;
  }

  static {
    // LazyKt.lazy calls InstanceFactory on the first getValue, so every getInstance call returns
    // that same object.
    lazyInstance = LazyKt.lazy(AuthRequest.InstanceFactory.INSTANCE);
  }

  public static final class Companion {
    @NotNull
    public final AuthRequest getInstance() {
      // The cast is needed because getLazyInstance returns a raw Lazy.
      return (AuthRequest)AuthRequest.getLazyInstance().getValue();
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final class InstanceFactory extends Lambda<AuthRequest> implements Function0<AuthRequest> {
    public static final AuthRequest.InstanceFactory INSTANCE = new AuthRequest.InstanceFactory();

    @Override
    @NotNull
    public final AuthRequest invoke() {
      return new AuthRequest();
    }

    public InstanceFactory() {
      super(0);
    }
  }
}

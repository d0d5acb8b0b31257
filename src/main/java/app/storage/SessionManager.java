/*
 * Holds the current login session and the persisted login settings. Tokens, the user and the
 * user's details live in static fields shared by every caller, while the fire-unit selection lives
 * on one lazily created instance reached through Companion.getInstance. Every preference write
 * goes to PrefsStore.sharedPreferences under fixed keys, grouped in one applyMulti block.
 * saveSystemLogin turns AUTO_LOGIN on and logout turns it off; the login and BLE credential pairs
 * are stored and read under separate keys.
 */
package app.storage;

import android.content.SharedPreferences;

import app.config.PrefsStore;
import app.util2.CommonExtKt;

import auth.AuthManager;

import com.peltarel.fire.sharesystem.model.IdNameBean;
import com.peltarel.fire.sharesystem.model.RequestLogin;
import com.peltarel.fire.sharesystem.model.response.json.NewToken;
import com.peltarel.fire.sharesystem.model.response.json.SystemResourceBean;
import com.peltarel.fire.sharesystem.model.response.json.body.DataOfUser;
import com.peltarel.fire.sharesystem.model.response.json.body.UserBean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 总结：
 * 简单的会话管理
 */
public final class SessionManager {
    /**
     * Static, so every SessionManager and the Companion see the same user; it is set only by
     * setSystemResource.
     */
    @Nullable
    public static UserBean user;
    @Nullable
    public static DataOfUser userDetail;
    /**
     * Per-system token, replaced by setSystemResource and setTokenValue; TokenInterceptor sends
     * loginToken instead.
     */
    @Nullable
    public static String token;
    /**
     * Token from the login response, set by setLoginTokenValue and read by TokenInterceptor for
     * the access-token header.
     */
    @Nullable
    public static String loginToken;
    /**
     * Instance field, so only the object from getInstance shares it across callers; it is kept in
     * memory only and never written to preferences.
     */
    @Nullable
    public IdNameBean fireUnitInfo;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Builds the SessionManager on the first getInstance call and returns that same object
     * afterwards.
     */
    @NotNull
    public static final Lazy instanceLazy = LazyKt.lazy(SessionManager.SessionManagerInitializer.INSTANCE);

    @NotNull
    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Stores the statement flag that isAgreeStatement reads back, which defaults to false when
     * never set.
     */
    public final void setAgreeStatement(boolean agree) {
        CommonExtKt.applyMulti(PrefsStore.sharedPreferences, new Function1() {
            public Object invoke(Object editor) {
                this.invoke((SharedPreferences.Editor)editor);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull SharedPreferences.Editor $this$applyMulti) {
                Intrinsics.checkNotNullParameter($this$applyMulti, "$this$applyMulti");
                // 同意声明
                $this$applyMulti.putBoolean("AGREE_STATEMENT", agree);
            }
        });
    }

    @Nullable
    public final IdNameBean getFireUnitInfo() {
        return this.fireUnitInfo;
    }

    /**
     * Replaces the whole pair, so passing two nulls stores an IdNameBean with null fields rather
     * than clearing it to null; logout is what clears it.
     */
    public final void setFireUnitInfo(@Nullable Long fireUnitId, @Nullable String fireUnitName) {
        this.fireUnitInfo = new IdNameBean(fireUnitId, fireUnitName);
    }

    public final void saveLogin(@NotNull RequestLogin data) {
        Intrinsics.checkNotNullParameter(data, "data");
        CommonExtKt.applyMulti(PrefsStore.sharedPreferences, new Function1() {
            public Object invoke(Object editor) {
                this.invoke((SharedPreferences.Editor)editor);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull SharedPreferences.Editor $this$applyMulti) {
                Intrinsics.checkNotNullParameter($this$applyMulti, "$this$applyMulti");
                // 登录名
                $this$applyMulti.putString("LOGIN_NAME", data.getLoginName());
                // Prefers the original password and falls back to getPassword only when that is
                // null, so LOGIN_PWD holds whichever form getLoginCredentials later returns.
                String password = data.getOriginPassword();
                if (password == null) {
                    password = data.getPassword();
                }
                // 登录密码
                $this$applyMulti.putString("LOGIN_PWD", password);
            }
        });
    }
    // 退出登录时，清除消防单位信息并关闭自动登录
    public final void logout() {
        // Only the instance field is reset here; the static tokens, user and userDetail keep their
        // values.
        this.fireUnitInfo = null;
        CommonExtKt.applyMulti(PrefsStore.sharedPreferences, SessionManager.DisableAutoLoginAction.INSTANCE);
    }

    public final void setSystemResource(@Nullable SystemResourceBean bean) {
        // Cleared first so that a null bean leaves both user and token null instead of keeping the
        // previous session's values.
        user = null;
        token = null;
        if (bean != null) {
            user = bean.getUser();
            token = bean.getToken();
        }

    }
    // 保存当前所属系统的用户信息
    public final void saveSystemLogin(@Nullable final String system, @Nullable final DataOfUser user, final long lastLoginTime) {
        // Permissions and fire-unit info change only for a non-null user; a null user still clears
        // userDetail below.
        if (user != null) {
            AuthManager.instance.setPermissions(user.getResources());
            // Only the "fireUnit" system records the fire unit; the comparison is null-safe, so a
            // null system simply skips it.
            if (Intrinsics.areEqual("fireUnit", system)) {
                setFireUnitInfo(user.getFireUnitId(), user.getFireUnitName());
            }
        }

        userDetail = user;
        CommonExtKt.applyMulti(PrefsStore.sharedPreferences, new Function1() {
            public Object invoke(Object editor) {
                this.invoke((SharedPreferences.Editor)editor);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull SharedPreferences.Editor $this$applyMulti) {
                Intrinsics.checkNotNullParameter($this$applyMulti, "$this$applyMulti");
                $this$applyMulti.putString("LOGIN_SYSTEM", system);
                // Turns auto-login on along with the chosen system and time;
                // DisableAutoLoginAction, run from logout, sets this key back to false.
                $this$applyMulti.putBoolean("AUTO_LOGIN", true);
                $this$applyMulti.putLong("LAST_LOGIN_TIME", lastLoginTime);

            }
        });
    }

    @Nullable
    public static final String getLoginToken() {
        return loginToken;
    }

    @Nullable
    public static final String getToken() {
        return token;
    }

    @Nullable
    public static final UserBean getUser() {
        return user;
    }

    @Nullable
    public static final DataOfUser getUserDetail() {
        return userDetail;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final SessionManager getInstance() {
            return (SessionManager)SessionManager.getInstanceLazy().getValue();
        }

        @Nullable
        public final String getLoginTokenValue() {
            return SessionManager.getLoginToken();
        }

        @Nullable
        public final String getTokenValue() {
            return SessionManager.getToken();
        }

        /**
         * Synchronized on the single Companion object, as is setTokenValue; the static getters
         * read without that lock.
         */
        public final synchronized void setLoginTokenValue(@NotNull NewToken token) {
            Intrinsics.checkNotNullParameter(token, "token");
            SessionManager.loginToken = token.getToken();
        }

        public final synchronized void setTokenValue(@NotNull NewToken token) {
            Intrinsics.checkNotNullParameter(token, "token");
            SessionManager.token = token.getToken();
        }

        @Nullable
        public final UserBean getSessionUser() {
            return SessionManager.getUser();
        }

        @Nullable
        public final DataOfUser getSessionUserDetail() {
            return SessionManager.getUserDetail();
        }

        public final boolean isAgreeStatement() {
            return PrefsStore.sharedPreferences.getBoolean("AGREE_STATEMENT", false);
        }

        /**
         * Returns the name and password that saveLogin stored, each null when never saved.
         */
        @NotNull
        public final Pair<String, String> getLoginCredentials() {
            SharedPreferences prefs = PrefsStore.sharedPreferences;
            String loginName = prefs.getString("LOGIN_NAME", null);
            return new Pair<>(loginName, prefs.getString("LOGIN_PWD", null));
        }

        /**
         * Removes only the HRP_BLE_ keys written by saveBleCredentials; LOGIN_NAME and LOGIN_PWD
         * stay in place.
         */
        public final void clearSavedLogin() {
            CommonExtKt.applyMulti(PrefsStore.sharedPreferences, ClearCredentialsAction.INSTANCE);
        }

        /**
         * Reads the pair that saveBleCredentials writes; both are null after clearSavedLogin or
         * before any save.
         */
        @NotNull
        public final Pair<String, String> getSavedCredentials() {
            SharedPreferences prefs = PrefsStore.sharedPreferences;
            String loginName = prefs.getString("HRP_BLE_LOGIN_NAME", null);
            return new Pair<>(loginName, prefs.getString("HRP_BLE_LOGIN_PWD", null));
        }

        /**
         * Writes both BLE keys in one applyMulti block, so getSavedCredentials finds them
         * together.
         */
        public final void saveBleCredentials(@NotNull final String username, @NotNull final String password) {
            Intrinsics.checkNotNullParameter(username, "username");
            Intrinsics.checkNotNullParameter(password, "password");
            CommonExtKt.applyMulti(PrefsStore.sharedPreferences, new Function1() {
                public Object invoke(Object editor) {
                    this.invoke((SharedPreferences.Editor)editor);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull SharedPreferences.Editor $this$applyMulti) {
                    Intrinsics.checkNotNullParameter($this$applyMulti, "$this$applyMulti");
                    $this$applyMulti.putString("HRP_BLE_LOGIN_NAME", username);
                    $this$applyMulti.putString("HRP_BLE_LOGIN_PWD", password);
                }
            });
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Stateless, so one shared INSTANCE serves every clearSavedLogin call.
         */
        static final class ClearCredentialsAction extends Lambda<Unit> implements Function1<SharedPreferences.Editor, Unit> {
            public static final ClearCredentialsAction INSTANCE = new ClearCredentialsAction();

            public final Unit invoke(@NotNull SharedPreferences.Editor $this$applyMulti) {
                Intrinsics.checkNotNullParameter($this$applyMulti, "$this$applyMulti");
                $this$applyMulti.remove("HRP_BLE_LOGIN_NAME");
                $this$applyMulti.remove("HRP_BLE_LOGIN_PWD");
                return Unit.INSTANCE;
            }

            ClearCredentialsAction() {
                super(1);
            }
        }
    }

    /**
     * Factory passed to LazyKt.lazy; it is invoked once to create the singleton.
     */
    static final class SessionManagerInitializer extends Lambda<SessionManager> implements Function0<SessionManager> {
        public static final SessionManagerInitializer INSTANCE = new SessionManagerInitializer();

        @NotNull
        public final SessionManager invoke() {
            return new SessionManager();
        }

        SessionManagerInitializer() {
            super(0);
        }
    }

    /**
     * Shared stateless edit that logout uses to switch AUTO_LOGIN off.
     */
    static final class DisableAutoLoginAction extends Lambda<Unit> implements Function1<SharedPreferences.Editor, Unit> {
        public static final DisableAutoLoginAction INSTANCE = new DisableAutoLoginAction();

        public final Unit invoke(@NotNull SharedPreferences.Editor $this$applyMulti) {
            Intrinsics.checkNotNullParameter($this$applyMulti, "$this$applyMulti");
            $this$applyMulti.putBoolean("AUTO_LOGIN", false);
            return Unit.INSTANCE;
        }

        DisableAutoLoginAction() {
            super(1);
        }
    }
}

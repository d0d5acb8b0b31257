package testsupport;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.DefaultTestLifecycle;

import java.lang.reflect.Method;

import app.config.PrefsStore;

/**
 * Each test gets a new Application, but the app's process-wide state lives on in the sandbox:
 * after a test its preferences are cleared and ARouter is let go, so the next Application starts
 * as on a fresh install.
 */
public class AppTestLifecycle extends DefaultTestLifecycle {
    @Override
    public void afterTest(Method method) {
        super.afterTest(method);
        PrefsStore.sharedPreferences.edit().clear().commit();
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notStarted) {
            // The test never started the Application.
        }
    }
}

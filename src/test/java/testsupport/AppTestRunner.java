package testsupport;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric as the app's host, with its native library for real: the package that declares the
 * native methods stays out of instrumentation, which would turn them and System.loadLibrary into
 * no-ops. Each sandbox gets its own copy of the library through NativeLibrarySandboxClassLoader,
 * which Robolectric picks up as a plugin (META-INF/services). AppTestLifecycle resets the app's
 * process-wide state between tests.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return AppTestLifecycle.class;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentPackage("com.peltarel.fire.nativelibrary")
                // The wireless request timeouts read System.currentTimeMillis(): instrumented, their
                // package reads the looper's clock, so idling the looper lets them expire.
                .addInstrumentedPackage("ble.listener")
                .build();
    }
}

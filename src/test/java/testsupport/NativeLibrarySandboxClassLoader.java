package testsupport;

import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.Sdk;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.inject.Named;

/**
 * A sandbox class loader that gives each sandbox its own copy of a native library found on
 * java.library.path: the JVM binds a library file to one class loader only, so a second sandbox
 * loading the same file would fail.
 */
public class NativeLibrarySandboxClassLoader extends AndroidSandbox.SdkSandboxClassLoader {
    public NativeLibrarySandboxClassLoader(InstrumentationConfiguration config,
            @Named("runtimeSdk") Sdk runtimeSdk, ClassInstrumentor classInstrumentor) {
        super(config, runtimeSdk, classInstrumentor);
    }

    @Override
    protected String findLibrary(String libname) {
        String fileName = System.mapLibraryName(libname);
        for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
            File library = new File(dir, fileName);
            if (library.isFile()) {
                try {
                    File copy = File.createTempFile(libname, "-" + fileName);
                    copy.deleteOnExit();
                    Files.copy(library.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    return copy.getAbsolutePath();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return null;
    }
}

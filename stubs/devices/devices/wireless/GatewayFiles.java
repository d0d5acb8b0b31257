/*
 * Stands in for the wireless gateway's file unit: the config files (eeprom.bin, eeprom2.bin) that
 * the app writes to the gateway and reads from it over ZModem. It knows no link: in(bytes) takes
 * the ZModem bytes that reached the gateway (port 1 of the BLE frames, or the relay's), and what
 * the gateway sends goes to the `out` given. A file the app sends is received at its first bytes
 * (under the name the sender gives); serve(name) sends one of the files to the app.
 *
 * ZModem is the app's own native library (DebugNativeLib) on both ends. The gateway loads it a
 * second time, in a class loader of its own with its own copy of the library file, so that its
 * transfers and the app's keep apart as on two devices (the library runs readFile/writeFile on
 * its newest instance, and keeps the target directory and name as library-wide settings).
 * DebugNativeLib logs through android.util.Log: this runs where the app's classes do (Robolectric).
 */
package devices.wireless;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;
import java.util.zip.CRC32;

import app.debug.io.ByteWriter;

public class GatewayFiles {
    private static final String LIB = "com.peltarel.fire.nativelibrary.";
    private static ClassLoader zmodemLoader;

    /** Where the files are: one per name. */
    public final File dir;
    private final Consumer<byte[]> out;
    /** The running transfer's DebugNativeLib (of the gateway's own loader), or null. */
    private Object zmodem;

    public GatewayFiles(Consumer<byte[]> out) {
        this.out = out;
        try {
            dir = Files.createTempDirectory("gateway-files").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public byte[] read(String name) {
        try {
            File f = new File(dir, name);
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void write(String name, byte[] content) {
        try {
            Files.write(new File(dir, name).toPath(), content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** CRC-32 (zlib) of a file, as +FINFO reports it; -1 when there is no such file. */
    public long crc32(String name) {
        byte[] b = read(name);
        if (b == null) {
            return -1;
        }
        CRC32 crc = new CRC32();
        crc.update(b);
        return crc.getValue();
    }

    /** ZModem bytes from the app: to the running transfer, else they start a receive. */
    @SuppressWarnings("unchecked")
    public synchronized void in(byte[] bytes) {
        try {
            if (zmodem == null) {
                start(false, null);
            }
            LinkedBlockingQueue<Byte> q = (LinkedBlockingQueue<Byte>) zmodem.getClass().getField("recvQueue").get(zmodem);
            for (byte b : bytes) {
                q.add(b);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the named file to the app (it has started its ZModem receive). */
    public synchronized void serve(String name) {
        try {
            start(true, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void start(boolean send, String name) throws ReflectiveOperationException {
        Class<?> lib = loader().loadClass(LIB + "DebugNativeLib");
        if (zmodem != null) {
            lib.getMethod("stopZmodem").invoke(zmodem);
        }
        Object z = lib.getConstructor().newInstance();
        zmodem = z;
        lib.getField("mFileOpListener").set(z, (ByteWriter) out::accept);
        Class<?> listener = loader().loadClass(LIB + "DebugNativeLib$Listener");
        lib.getField("listener").set(z, Proxy.newProxyInstance(loader(), new Class<?>[] {listener}, (p, m, a) -> {
            if (m.getName().equals("onSendFinished") || m.getName().equals("onReceiveFinished")) {
                ended(z);
            }
            return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : null;
        }));
        if (send) {
            File f = new File(dir, name);
            lib.getMethod("writeFile", String.class, String.class, long.class, int.class).invoke(null, f.getPath(), name, f.length(), 140);
        } else {
            lib.getMethod("setDirName", String.class).invoke(null, dir.getPath());
            lib.getMethod("setFileName", String.class).invoke(null, "");
            lib.getMethod("readFile").invoke(null);
        }
    }

    private synchronized void ended(Object z) {
        if (zmodem == z) {
            zmodem = null;
        }
    }

    /**
     * A loader that defines the native library's package itself (from the bytes its parent sees)
     * and loads the library from a copy of its own; everything else comes from the parent.
     */
    private static synchronized ClassLoader loader() {
        if (zmodemLoader == null) {
            zmodemLoader = new ClassLoader(GatewayFiles.class.getClassLoader()) {
                @Override
                protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    if (!name.startsWith(LIB)) {
                        return super.loadClass(name, resolve);
                    }
                    Class<?> c = findLoadedClass(name);
                    if (c == null) {
                        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                            if (in == null) {
                                throw new ClassNotFoundException(name);
                            }
                            byte[] b = in.readAllBytes();
                            c = defineClass(name, b, 0, b.length);
                        } catch (IOException e) {
                            throw new ClassNotFoundException(name, e);
                        }
                    }
                    return c;
                }

                @Override
                protected String findLibrary(String libname) {
                    String fileName = System.mapLibraryName(libname);
                    for (String d : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
                        File library = new File(d, fileName);
                        if (library.isFile()) {
                            try {
                                File copy = File.createTempFile(libname, "-gateway-" + fileName);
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
            };
        }
        return zmodemLoader;
    }
}

import java.awt.image.RenderedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import javax.imageio.ImageIO;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.MIDletThread;
import org.microemu.device.MutableImage;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Runs the packaged MIDlet jar (system property emu.jar) in a headless MicroEmulator inside this JVM,
 * on the 240x320 "large" device, loaded through MicroEmulator's MIDlet class loader, with in-memory RMS.
 */
public final class Emu {
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_L = -6, SOFT_R = -7;
    static final String JAR = System.getProperty("emu.jar", "target/gloftlost.jar");
    static final File OUT = new File(System.getProperty("emu.out", "target/emu"));
    private static Common common;

    private Emu() {}

    /** Starts the MIDlet once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (common != null) return;
        if (!new File(JAR).isFile()) throw new IllegalStateException("no MIDlet jar " + JAR + " (run mvn package)");
        Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml", "--rms", "memory", JAR});
        common = (Common) field(Common.class, "instance").get(null);
        checkStarted();
    }

    private static void checkStarted() {
        Object m = MIDletBridge.getCurrentMIDlet();
        if (m == null || m instanceof org.microemu.app.launcher.Launcher)
            throw new IllegalStateException("MIDlet did not start from " + JAR + " (see the log above)");
    }

    /**
     * Destroys the MIDlet (destroyApp), stops its threads still alive after 3 s, and starts it anew from the
     * jar in a new class loader, so every static is fresh; the in-memory RMS is kept.
     */
    public static synchronized void restart() throws Exception {
        if (common == null) { start(); return; }
        java.util.List<Thread> old = new java.util.ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof MIDletThread) old.add(t);
        Common.dispose();
        long end = System.currentTimeMillis() + 3000;
        for (Thread t : old) {
            t.join(Math.max(1, end - System.currentTimeMillis()));
            if (t.isAlive()) t.stop(); // still works on Java 17
        }
        common.initMIDlet(true);
        checkStarted();
    }

    /** The running MIDlet's class loader (MicroEmulator's MIDletClassLoader). */
    public static ClassLoader loader() {
        Object m = MIDletBridge.getCurrentMIDlet();
        if (m == null) throw new IllegalStateException("no MIDlet running");
        return m.getClass().getClassLoader();
    }

    public static Class<?> cls(String name) throws ClassNotFoundException {
        return Class.forName(name, true, loader());
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Reads static field cls.name of a game class. */
    public static Object get(String cls, String name) throws Exception {
        return field(cls(cls), name).get(null);
    }

    public static int getInt(String cls, String name) throws Exception {
        return ((Number) get(cls, name)).intValue();
    }

    /** Writes static field cls.name of a game class (boxed value of the field's type, e.g. Integer for int). */
    public static void set(String cls, String name, Object value) throws Exception {
        field(cls(cls), name).set(null, value);
    }

    /** Polls cond every 20 ms until it is true; fails after timeoutMs. Exceptions count as false. */
    public static void waitFor(String what, long timeoutMs, Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            try {
                if (Boolean.TRUE.equals(cond.call())) return;
            } catch (Exception e) {
                last = e;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out after " + timeoutMs + " ms waiting for " + what
                + (last == null ? "" : " (last error: " + last + ")"));
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Current Displayable (the game's Canvas while the game runs). */
    public static Object current() {
        return display().getCurrent();
    }

    /** Key events go through the emulator's event queue to the current Canvas, like a real key. */
    public static void press(int key) { display().keyPressed(key); }

    public static void release(int key) { display().keyReleased(key); }

    public static void repeat(int key) { display().keyRepeated(key); }

    /** Press, hold holdMs (game loops poll held keys once a frame), release. */
    public static void tap(int key, long holdMs) throws InterruptedException {
        press(key);
        Thread.sleep(holdMs);
        release(key);
    }

    public static void tap(int key) throws InterruptedException { tap(key, 150); }

    /** Writes the last painted screen to target/emu/NAME.png and returns the file. */
    public static File screenshot(String name) throws Exception {
        Object ctx = field(Common.class, "emulatorContext").get(common);
        MutableImage img = ((org.microemu.EmulatorContext) ctx).getDisplayComponent().getDisplayImage();
        if (img == null) throw new IllegalStateException("nothing painted yet");
        OUT.mkdirs();
        File f = new File(OUT, name + ".png");
        ImageIO.write((RenderedImage) ((J2SEMutableImage) img).getImage(), "png", f);
        return f;
    }
}

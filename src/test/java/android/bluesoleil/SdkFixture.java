/*
 * Abstract Robolectric base whose @Before method gives each test a fresh setup. It nulls the
 * static service fields of IVTBluetoothPan, IVTBluetoothFileTransfer and IVTBluetoothPim, builds a
 * BasedService for the local adapter with one phone in range, and registers a StandIns built
 * around it with the application. registerFailing is for tests that need a service call to fail a
 * set number of times before it succeeds.
 */
package android.bluesoleil;

import android.app.Application;
import android.bluesoleil.stubs.BasedService;
import android.bluesoleil.stubs.StandIns;
import android.os.IInterface;
import android.os.RemoteException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/** Registers fresh stand-ins before each test, as the host would, with a phone in range. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkFixture {
    static final String PHONE = "00:1A:7D:DA:71:13";
    static final String LOCAL = "00:0D:18:A0:00:01";
    static final String PREFIX = "android.intent.action.START_IVT_BLUETOOTH_";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Application app;
    StandIns standIns;

    @Before
    public void registerStandIns() throws Exception {
        // PAN, FTP and PIM keep their bindings in static fields, which outlive each test.
        clear(IVTBluetoothPan.class, "sPanService");
        clear(IVTBluetoothFileTransfer.class, "sFileTransferService");
        clear(IVTBluetoothFileTransfer.class, "sBtService");
        clear(IVTBluetoothPim.class, "sPimService");
        app = RuntimeEnvironment.getApplication();
        BasedService based = new BasedService(LOCAL, "Head unit", IVTBluetoothDef.BRDSDK_AV_CARAUDIO);
        based.addDevice(PHONE, "Ann's phone", IVTBluetoothDef.BRDSDK_PHONECLS_SMARTPHONE, "1234",
                IVTBluetoothDef.BRDSDK_CLS_HANDSFREE_AG, IVTBluetoothDef.BRDSDK_CLS_OBEX_FILE_TRANS);
        // newFolder makes a new directory under the rule's folder, which JUnit deletes after each
        // test, so remote files never carry over from one test to the next.
        standIns = new StandIns(based, folder.newFolder("remote").toPath(), "+15550100", 1);
        standIns.register(app);
    }

    /**
     * getDeclaredField finds only fields that owner itself declares; for a static field, set
     * ignores its first argument and writes null to the class-wide value.
     */
    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Registers target under the service name so that its first calls of method throw RemoteException. */
    static <T extends IInterface> void registerFailing(String service, Class<T> type, T target, String method, int failures) {
        // The count is held in an array so the lambda can change it. With failures 2, the check
        // sees 2 and then 1 and throws both times, then sees 0 and passes the call on. Calls of
        // other methods skip the check and leave the count alone.
        int[] left = {failures};
        T failing = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
            if (m.getName().equals(method) && left[0]-- > 0) {
                throw new RemoteException("binder died");
            }
            try {
                return m.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller sees the exception that target
                // itself threw.
                throw e.getCause();
            }
        }));
        // Registers the proxy with Robolectric's service manager under PREFIX plus service, so a
        // lookup of that name gets the failing proxy instead of target.
        ShadowServiceManager.addBinderService(PREFIX + service, type, failing);
    }
}

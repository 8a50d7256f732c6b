/*
 * Plays the system's part for the stand-ins under Robolectric: builds one of each around a base
 * service and registers each under the name that the SDK looks up, and the A2DP sink as the
 * installed system service that answers IBluetoothA2dpSink's action.
 */
package android.bluesoleil.stubs;

import android.app.Application;
import android.bluesoleil.IBluetoothA2dpSink;
import android.bluesoleil.IIVTBluetoothA2dp;
import android.bluesoleil.IIVTBluetoothBased;
import android.bluesoleil.IIVTBluetoothFileTransfer;
import android.bluesoleil.IIVTBluetoothHfp;
import android.bluesoleil.IIVTBluetoothPan;
import android.bluesoleil.IIVTBluetoothPim;
import android.bluesoleil.IIVTBluetoothSpp;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowServiceManager;

import java.nio.file.Path;

public final class StandIns {
    public final BasedService based;
    public final A2dpService a2dp;
    public final A2dpSinkService sink;
    public final HfpService hfp;
    public final FileTransferService fileTransfer;
    public final PanService pan;
    public final PimService pim;
    public final SppService spp;

    /**
     * remoteFolder holds the remote device's files, ownNumber is the phone's number, comPorts the
     * number of virtual serial ports.
     */
    public StandIns(BasedService based, Path remoteFolder, String ownNumber, int comPorts) {
        this.based = based;
        a2dp = new A2dpService(based);
        sink = new A2dpSinkService(based, a2dp);
        hfp = new HfpService(based, ownNumber);
        fileTransfer = new FileTransferService(based, remoteFolder);
        pan = new PanService(based);
        pim = new PimService(hfp);
        spp = new SppService(based, comPorts);
    }

    public void register(Application app) {
        String prefix = "android.intent.action.START_IVT_BLUETOOTH_";
        ShadowServiceManager.addBinderService(prefix + "BASED_SERVICE", IIVTBluetoothBased.class, based);
        ShadowServiceManager.addBinderService(prefix + "A2DP_SERVICE", IIVTBluetoothA2dp.class, a2dp);
        ShadowServiceManager.addBinderService(prefix + "HFP_SERVICE", IIVTBluetoothHfp.class, hfp);
        ShadowServiceManager.addBinderService(prefix + "FTP_SERVICE", IIVTBluetoothFileTransfer.class, fileTransfer);
        ShadowServiceManager.addBinderService(prefix + "PAN_SERVICE", IIVTBluetoothPan.class, pan);
        ShadowServiceManager.addBinderService(prefix + "PIM_SERVICE", IIVTBluetoothPim.class, pim);
        ShadowServiceManager.addBinderService(prefix + "SPP_SERVICE", IIVTBluetoothSpp.class, spp);

        ComponentName component = new ComponentName(app, A2dpSinkService.class);
        ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        packages.addServiceIfNotPresent(component).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        packages.addIntentFilterForService(component, new IntentFilter(IBluetoothA2dpSink.class.getName()));
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(component, sink);
    }
}

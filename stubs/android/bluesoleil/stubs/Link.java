/*
 * Part of the stand-ins: one profile link to a remote device in range, as each stand-in keeps it.
 */
package android.bluesoleil.stubs;

import java.util.ArrayList;
import java.util.List;

final class Link {
    private final BasedService mBased;
    /** The linked device's address, or null while the link is down. */
    String address;

    Link(BasedService based) {
        mBased = based;
    }

    /** Links a device in range; refused while a link is up. */
    boolean connect(String remote) {
        if (address != null || !mBased.inRange(remote)) {
            return false;
        }
        address = remote;
        return true;
    }

    boolean disconnect() {
        boolean was = address != null;
        address = null;
        return was;
    }

    boolean isUp() {
        return address != null;
    }

    List<String> devices() {
        List<String> devices = new ArrayList<String>();
        if (address != null) {
            devices.add(address);
        }
        return devices;
    }
}

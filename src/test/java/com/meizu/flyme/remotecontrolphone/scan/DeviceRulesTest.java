/*
 * Feeds socket addresses straight into a DeviceScanHandler and checks what lands in the shared
 * scanner held by RemoteManager.INSTANCE, which the handler fills without any call from the test.
 * The first test checks the device type chosen for each port and which addresses are reported to
 * the listener. The second adds entries by hand, then checks that one IP keeps a single entry and
 * that a later found address leaves its type alone. Each test uses its own 127.0.0.x addresses, so
 * entries the other test leaves in the shared scanner cannot match its lookups.
 */
package com.meizu.flyme.remotecontrolphone.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.callback.ScanListener;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.scan.scanner.DeviceScanHandler;
import com.meizu.flyme.remotecontrolphone.service.DeviceScanner;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

/** How found addresses become devices: the type by the port, and one entry an address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class DeviceRulesTest {
    /**
     * Every device the handler passes to onDeviceFound, in order; the other callbacks do nothing.
     */
    private final List<Device> reported = new ArrayList<Device>();
    private final DeviceScanHandler handler = new DeviceScanHandler(new ScanListener() {
        @Override
        public void onScanStarted() {
        }

        @Override
        public void onDeviceFound(Device device) {
            reported.add(device);
        }

        @Override
        public void onScanFinished() {
        }

        @Override
        public void onScanCancelled() {
        }
    });

    @Test
    public void thePortThatAnswersGivesTheType() throws Exception {
        DeviceScanner scanner = RemoteManager.INSTANCE.getDeviceScanner();
        // Four loopback hosts with one port each: ports 8001, 4123 and 1234 should each yield a
        // listed device, and port 49152 should yield none.
        handler.onAddressFound(new InetSocketAddress(InetAddress.getByName("127.0.0.31"), 8001));
        handler.onAddressFound(new InetSocketAddress(InetAddress.getByName("127.0.0.32"), 4123));
        handler.onAddressFound(new InetSocketAddress(InetAddress.getByName("127.0.0.33"), 49152));
        handler.onAddressFound(new InetSocketAddress(InetAddress.getByName("127.0.0.34"), 1234));
        assertEquals(DeviceType.KONKA, scanner.findDevice(InetAddress.getByName("127.0.0.31")).type);
        assertEquals(DeviceType.TCL, scanner.findDevice(InetAddress.getByName("127.0.0.32")).type);
        // a HAIER port is neither listed nor reported
        assertNull(scanner.findDevice(InetAddress.getByName("127.0.0.33")));
        Device unknown = scanner.findDevice(InetAddress.getByName("127.0.0.34"));
        assertEquals(DeviceType.ADB, unknown.type);
        assertEquals("TV", unknown.name);
        // Four addresses minus the HAIER one, which is dropped, gives 3 reports, one for each
        // listed device.
        assertEquals(3, reported.size());
    }

    @Test
    public void anAddressIsListedOnceAndAnEarlierTypeWins() throws Exception {
        DeviceScanner scanner = RemoteManager.INSTANCE.getDeviceScanner();
        InetAddress ip = InetAddress.getByName("127.0.0.40");
        // The order matters: MIBOX replaces ADB, but LESHI then does not replace MIBOX, and all
        // three share one entry.
        scanner.addDevice(device(ip, DeviceType.ADB));
        scanner.addDevice(device(ip, DeviceType.MIBOX));
        scanner.addDevice(device(ip, DeviceType.LESHI));
        assertEquals(1, scanner.getDevices().size());
        assertEquals(DeviceType.MIBOX, scanner.findDevice(ip).type);
        // a second address found for a listed one is not registered again
        handler.onAddressFound(new InetSocketAddress(ip, 8899));
        // In the segment scan port 8899 yields HAIMEIDI, yet the listed MIBOX entry stays as it
        // was.
        assertEquals(DeviceType.MIBOX, scanner.findDevice(ip).type);
    }

    private static Device device(InetAddress ip, DeviceType type) {
        Device device = new Device();
        device.ip = ip;
        device.type = type;
        return device;
    }
}

/*
 * Builds a new, empty packet object for a packet id so that Connection can decode an incoming body
 * into it. isKnownId answers whether create supports an id, and Connection calls it first.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import com.yunos.tv.lib.support.LogicAssert;

public class PacketFactory {
    public static Packet create(int packet_id) {
        Packet packet;
        // Each branch here must have a matching case in isKnownId. An id missing there is
        // discarded by Connection before it reaches this method.
        if (10000 == packet_id) {
        	packet = new ClientInfoPacket();
        } else if (10100 == packet_id) {
        	packet = new DeviceInfoPacket();
        } else if (10200 == packet_id) {
        	packet = new SequencePacket();
        } else if (10400 == packet_id) {
        	packet = new MouseActionPacket();
        } else if (10500 == packet_id) {
        	packet = new KeyActionPacket();
        } else if (10600 == packet_id) {
        	packet = new IdcRawPacket_Ime_StartInput();
        } else if (10700 == packet_id) {
        	packet = new SetInputMethodPacket();
        } else if (packet_id == 10800) {
            packet = new SetInputMethodResultPacket();
        } else if (packet_id == 10900) {
        	packet = new ActionIdPacket();
        } else if (packet_id == 11000) {
        	packet = new DevNamePacket();
        } else if (packet_id == 11100) {
        	packet = new DdhParamPacket();
        } else if (packet_id == 20000) {
        	packet = new ModuleInfoPacket();
        } else if (packet_id == 20100) {
        	packet = new ModuleDataPacket();
        } else if (packet_id == 20200) {
        	packet = new ModuleSyncPacket();
        } else if (packet_id == 20300) {
        	packet = new ModuleFinishPacket();
        } else if (packet_id == 20400) {
        	packet = new AppLaunchPacket();
        } else if (packet_id == 20500) {
        	packet = new PackageNamePacket();
        } else if (packet_id == 20600) {
            packet = new PackageInfoPacket();
        } else {
        	// Unsupported ids trip the assertion; if execution continues past it, null is
        	// returned, so callers check isKnownId first.
        	packet = null;
        	LogicAssert.check(false);
        }
        
        return packet;
    }

    public static boolean isKnownId(int packet_id) {
        boolean ret = false;

        // These 18 ids are the same set create handles; order does not matter. For example, 10300
        // is in neither list, so Connection logs and discards such a packet.
        switch (packet_id) {
            case 10100:
            case 10600:
            case 10400:
            case 10500:
            case 10700:
            case 10800:
            case 10000:
            case 10200:

            case 10900:
            case 11000:
            case 11100:
            case 20000:
            case 20100:
            case 20200:
            case 20300:
            case 20400:
            case 20500:
            case 20600:
                ret = true;
                break;

            default:
                break;
        }

        return ret;
    }
}

/*
 * Names the local_device columns and content URI, and converts device types between three forms:
 * the DeviceType enum, the integer codes stored in the type column, and display strings from the
 * app's resources. getTypeCode is used when writing and getDeviceType when reading. The two are
 * inverses for codes 1 to 11, and any other code reads back as UNKNOWN. A new DeviceType needs a
 * case in all three switches, with a code not yet used; otherwise it is stored as -1.
 */
package com.meizu.flyme.remotecontrolphone.database;

import android.net.Uri;
import android.provider.BaseColumns;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.RCApplication;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

public final class LocalDeviceColumns implements BaseColumns {


    /**
     * Built from RCContract's authority plus local_device, the same path RCProvider matches for
     * codes 1000 and 1001.
     */
    public static final Uri CONTENT_URI;

    static {
        CONTENT_URI = Uri.withAppendedPath(RCContract.CONTENT_URI, "local_device");
    }

    public static final String NAME = "name";
    public static final String WIFI_IP = "wifi_ip";
    public static final String IP = "ip";
    /**
     * The stored column is last_connect, not the constant's name.
     */
    public static final String LAST_CONNECTED = "last_connect";
    public static final String TYPE = "type";

    public LocalDeviceColumns() {
    }


    /**
     * Example: KONKA gives 6, and getDeviceType(6) returns KONKA. A type with no case, such as
     * UNKNOWN, gives -1. A switch on a null enum throws NullPointerException.
     */
    public static int getTypeCode(DeviceType type) {
        switch (type) {
            case ALI:
                return 1;
            case MIBOX:
                return 2;
            case HONOR:
                return 3;
            case BAIDU:
                return 4;
            case HAIMEIDI:
                return 5;
            case KONKA:
                return 6;
            case TCL:
                return 7;
            case COCAA:
                return 8;
            case LESHI:
                return 9;
            case IQIYI:
                return 10;
            case HAIER:
                return 11;
            default:
                return -1;
        }
    }

    /**
     * Any code outside 1 to 11, including the -1 from getTypeCode, maps to UNKNOWN, so a stored
     * row never yields a null type.
     */
    public static DeviceType getDeviceType(int typeCode) {
        DeviceType type;
        switch (typeCode) {
            case 1:
                type = DeviceType.ALI;
                break;
            case 2:
                type = DeviceType.MIBOX;
                break;
            case 3:
                type = DeviceType.HONOR;
                break;
            case 4:
                type = DeviceType.BAIDU;
                break;
            case 5:
                type = DeviceType.HAIMEIDI;
                break;
            case 6:
                type = DeviceType.KONKA;
                break;
            case 7:
                type = DeviceType.TCL;
                break;
            case 8:
                type = DeviceType.COCAA;
                break;
            case 9:
                type = DeviceType.LESHI;
                break;
            case 10:
                type = DeviceType.IQIYI;
                break;
            case 11:
                type = DeviceType.HAIER;
                break;
            default:
                type = DeviceType.UNKNOWN;
                break;

        }
        return type;
    }

    /**
     * Each string is looked up through RCApplication.getInstance(), so the application object must
     * be set before this is called. Types with no case fall back to the device_unknown string.
     */
    public static String getDisplayName(DeviceType type) {
        String name;
        switch (type) {
            case ALI:
                name = RCApplication.getInstance().getString(R.string.device_ali_box);
                break;
            case MIBOX:
                name = RCApplication.getInstance().getString(R.string.device_mi_box);
                break;
            case HONOR:
                name = RCApplication.getInstance().getString(R.string.device_honor_box);
                break;
            case BAIDU:
                name = RCApplication.getInstance().getString(R.string.device_haimeidi_box);
                break;
            case HAIMEIDI:
                name = RCApplication.getInstance().getString(R.string.device_haimeidi_box);
                break;
            case KONKA:
                name = RCApplication.getInstance().getString(R.string.device_konka_tv);
                break;
            case TCL:
                name = RCApplication.getInstance().getString(R.string.device_tcl_tv);
                break;
            case COCAA:
                name = RCApplication.getInstance().getString(R.string.device_cocaa_box);
                break;
            case LESHI:
                name = RCApplication.getInstance().getString(R.string.device_letv);
                break;
            case IQIYI:
                name = RCApplication.getInstance().getString(R.string.device_iqiyi_box);
                break;
            case HAIER:
                name = RCApplication.getInstance().getString(R.string.device_unknown);
                break;
            default:
                name = RCApplication.getInstance().getString(R.string.device_unknown);
                break;
        }
        return name;
    }
}

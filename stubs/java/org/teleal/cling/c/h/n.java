/*
 * Stand-in for the UPnP library (not served by any registry): a device type,
 * "urn:<namespace>:device:<type>:<version>".
 */
package org.teleal.cling.c.h;

public class n {
    private final String namespace;
    private final String type;
    private final int version;

    public n(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    /** Parses "urn:ns:device:type:version"; null when the text has another form. */
    public static n a(String urn) {
        String[] parts = urn == null ? new String[0] : urn.trim().split(":");
        if (parts.length != 5 || !"urn".equals(parts[0]) || !"device".equals(parts[2])) {
            return null;
        }
        try {
            return new n(parts[1], parts[3], Integer.parseInt(parts[4]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The namespace, e.g. schemas-upnp-org. */
    public String a() {
        return namespace;
    }

    /** The type, e.g. MediaRenderer. */
    public String b() {
        return type;
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":device:" + type + ":" + version;
    }
}

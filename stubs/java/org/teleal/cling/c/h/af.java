/*
 * Stand-in for the UPnP library (not served by any registry): a device's unique device name
 * (UDN), as "uuid:..." in descriptions.
 */
package org.teleal.cling.c.h;

public class af {
    private final String identifier;

    public af(String identifier) {
        this.identifier = identifier.startsWith("uuid:") ? identifier.substring(5) : identifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof af && identifier.equalsIgnoreCase(((af) o).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return "uuid:" + identifier;
    }
}

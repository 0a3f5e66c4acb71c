/*
 * Stand-in for the UPnP library (not served by any registry): a container (folder) entry of a
 * content directory.
 */
package org.teleal.cling.f.b.a;

import org.teleal.cling.f.b.c;

/**
 * Setters only store each field; nothing here reads them back, and no value is checked.
 */
public class a {
    private String id;
    private String parentId;
    private String title;
    private String creator;
    private boolean restricted;
    private boolean searchable;
    private c writeStatus;
    private Integer childCount;

    public void a(String id) {
        this.id = id;
    }

    public void b(String parentId) {
        this.parentId = parentId;
    }

    public void c(String title) {
        this.title = title;
    }

    public void d(String creator) {
        this.creator = creator;
    }

    public void a(boolean restricted) {
        this.restricted = restricted;
    }

    public void b(boolean searchable) {
        this.searchable = searchable;
    }

    public void a(c writeStatus) {
        this.writeStatus = writeStatus;
    }

    public void a(Integer childCount) {
        this.childCount = childCount;
    }
}

/*
 * A HashMap that maps column names to themselves and is handed to SQLiteQueryBuilder as a
 * projection map. put and putAll throw UnsupportedOperationException, so entries get in only
 * through putDirect, which ProjectionMapBuilder in this package calls. columnNames holds the
 * sorted keys set by build.
 */
package com.meizu.flyme.remotecontrolphone.database;

import java.util.HashMap;
import java.util.Map;

public class ProjectionMap extends HashMap {
    String[] columnNames;

    public ProjectionMap() {
    }

    public static ProjectionMapBuilder builder() {
        return new ProjectionMapBuilder();
    }

    final void putDirect(String key, String value) {
        super.put(key, value);
    }

    public String rejectPut(String key, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object put(Object key, Object value) {
        return this.rejectPut((String) key, (String) value);
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Collects column names into a ProjectionMap through putDirect. build then sorts the keys into
 * columnNames and returns that same map.
 */
package com.meizu.flyme.remotecontrolphone.database;

import java.util.Arrays;

public class ProjectionMapBuilder {

    private ProjectionMap map = new ProjectionMap();

    public ProjectionMapBuilder() {
    }

    public ProjectionMap build() {
        String[] columnNames = new String[this.map.size()];
        this.map.keySet().toArray(columnNames);
        // Example: _id, wifi_ip, name sorts to _id, name, wifi_ip, because the underscore comes
        // before lowercase letters.
        Arrays.sort(columnNames);
        this.map.columnNames = columnNames;
        return this.map;
    }

    public ProjectionMapBuilder column(String colName) {
        this.map.putDirect(colName, colName);
        return this;
    }
}

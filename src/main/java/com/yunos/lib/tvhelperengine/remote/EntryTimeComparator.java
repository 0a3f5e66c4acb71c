/*
 * Orders cached device entries by timestamp, newest first, for DeviceCache trimming. For example,
 * with entries stamped 100 and 200, compare(100-entry, 200-entry) returns Long.compare(200, 100) =
 * 1, so the entry stamped 200 sorts first.
 */
package com.yunos.lib.tvhelperengine.remote;

import java.util.Comparator;
import java.util.Map;

class EntryTimeComparator implements Comparator<Map.Entry<String, DeviceEntry>> {

    final DeviceCache cache;

    EntryTimeComparator(DeviceCache cache) {
        this.cache = cache;
    }

    public int compareTimestamps(Map.Entry<String, DeviceEntry> first, Map.Entry<String, DeviceEntry> second) {
        // Newest first; equal timestamps compare as equal.
        return Long.compare(second.getValue().timestamp, first.getValue().timestamp);
    }

    @Override
    public int compare(Map.Entry<String, DeviceEntry> first, Map.Entry<String, DeviceEntry> second) {
        return compareTimestamps(first, second);
    }

}

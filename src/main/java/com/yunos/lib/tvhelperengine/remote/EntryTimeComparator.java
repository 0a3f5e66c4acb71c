package com.yunos.lib.tvhelperengine.remote;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders entries by timestamp, newest first.
 */
class EntryTimeComparator implements Comparator<Object> {

    final DeviceCache cache;

    EntryTimeComparator(DeviceCache cache) {
        this.cache = cache;
    }

    public int compareTimestamps(Map.Entry<String, DeviceEntry> obj1, Map.Entry<String, DeviceEntry> obj2) {
        // Newest first; equal timestamps compare as equal.
        return Long.compare(obj2.getValue().timestamp, obj1.getValue().timestamp);
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareTimestamps((Map.Entry<String, DeviceEntry>) obj1, (Map.Entry<String, DeviceEntry>) obj2);
    }

}

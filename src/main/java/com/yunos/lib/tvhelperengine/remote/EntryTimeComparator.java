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
        // Never returns 0; equal timestamps compare as 1 both ways. A subtraction overflow on
        // extreme values flips the order.
        return (((obj2.getValue().timestamp - obj1.getValue().timestamp)) >= 0) ? 1 : -1;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareTimestamps((Map.Entry<String, DeviceEntry>) obj1, (Map.Entry<String, DeviceEntry>) obj2);
    }

}

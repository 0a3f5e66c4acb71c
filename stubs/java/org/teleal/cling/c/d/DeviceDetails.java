/*
 * Stand-in for the UPnP library (not served by any registry): the friendly name and model of a
 * device, from its description.
 */
package org.teleal.cling.c.d;

public class DeviceDetails {
    private final String friendlyName;
    private final ModelDetails model;

    public DeviceDetails(String friendlyName, String modelName) {
        this.friendlyName = friendlyName;
        this.model = new ModelDetails(modelName);
    }

    public String b() {
        return friendlyName;
    }

    public ModelDetails d() {
        return model;
    }

    public static class ModelDetails {
        private final String modelName;

        ModelDetails(String modelName) {
            this.modelName = modelName;
        }

        public String a() {
            return modelName;
        }
    }
}

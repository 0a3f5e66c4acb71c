/*
 * Click handler that closes the device-help screen by finishing the activity it holds.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.View;

class DeviceHelpCloseListener implements View.OnClickListener {
    final DeviceHelpActivity activity;

    DeviceHelpCloseListener(DeviceHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

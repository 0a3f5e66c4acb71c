/*
 * Sends one volume key event and then posts the activity's volumeKeyRunnable to run again 100 ms
 * later.
 */
package com.meizu.flyme.remotecontrolphone.activity;

class ControlActivityRetryTask implements Runnable {
    final ControlActivity activity;

    ControlActivityRetryTask(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If neither volume flag is set, key code 0 is sent with action "1".
        int keyCode = 0;
        String action = String.valueOf(1);
        // Up wins when both flags are set; 24 and 25 are Android's volume-up and volume-down key
        // codes.
        if (activity.volumeUpPressed) {
            keyCode = 24;
        } else if (activity.volumeDownPressed) {
            keyCode = 25;
        }
        activity.sendKeyEvent(keyCode, action);
        activity.handler.postDelayed(activity.volumeKeyRunnable, 100L);
    }
}

package com.meizu.flyme.remotecontrolphone.widget;

class ImeHideRunnable implements Runnable{
    final ImeListenerLayout view;

    ImeHideRunnable(ImeListenerLayout view) {
        this.view = view;
    }

    @Override
    public void run() {
        // keyboardListener must be set before this runs; there is no null check.
        view.keyboardListener.onStop();
    }
}

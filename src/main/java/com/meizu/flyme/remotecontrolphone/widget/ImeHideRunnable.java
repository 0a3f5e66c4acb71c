package com.meizu.flyme.remotecontrolphone.widget;

class ImeHideRunnable implements Runnable{
    final ImeListenerLayout view;

    ImeHideRunnable(ImeListenerLayout view) {
        this.view = view;
    }

    @Override
    public void run() {
        // imeListener must be set before this runs; there is no null check.
        view.imeListener.onImeHidden();
    }
}

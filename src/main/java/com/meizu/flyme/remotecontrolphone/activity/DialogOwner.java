package com.meizu.flyme.remotecontrolphone.activity;

/**
 * What shows a dialog whose buttons CancelDialogListener serves.
 */
interface DialogOwner {
}

/*
 * One blip of the scan: its offset from the centre, its current radius and its growth phase.
 */
package com.meizu.flyme.remotecontrolphone.widget;

class ScanPoint {
    double x;
    double y;
    float radius;
    boolean shrinking;
    final ScanView view;

    ScanPoint(ScanView view) {
        this.view = view;
    }
}

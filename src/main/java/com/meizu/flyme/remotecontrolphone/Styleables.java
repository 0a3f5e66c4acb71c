package com.meizu.flyme.remotecontrolphone;

/**
 * The attribute sets the app's views read by index (attrs.xml).
 */
public final class Styleables {
    public static final int[] SteeringWheelView = R.styleable.SteeringWheelView;
    public static final int[] GestureControllerView = R.styleable.GestureControllerView;
    public static final int[] DotView = R.styleable.DotView;

    private Styleables() {
    }
}

package com.meizu.flyme.remotecontrolphone.widget;

/**
 * A part of the key wheel: the four arrows, the centre, or none.
 */
public enum KeyDirection {
    /**
     * UNDEFINE means no part pressed, and keys the plain wheel image.
     */
    UP, DOWN, LEFT, RIGHT, CENTER, UNDEFINE
}

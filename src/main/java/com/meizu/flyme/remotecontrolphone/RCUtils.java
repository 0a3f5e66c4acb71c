/*
 * Declares an empty final public class with no members.
 */
package com.meizu.flyme.remotecontrolphone;

public final class RCUtils {
}

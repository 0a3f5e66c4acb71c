/*
 * An empty public class with no fields or methods.
 */
package com.yunos.lib.tvhelperengine.module;

public class EmptyPlaceholder {
}

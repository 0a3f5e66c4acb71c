/*
 * Declares an empty package-private class without fields or methods.
 */
package com.meizu.common.widget;

class EmptyWidgetHelper
{
}

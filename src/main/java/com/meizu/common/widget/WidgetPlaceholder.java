/*
 * Declares a package-private class whose only member is an empty constructor.
 */
package com.meizu.common.widget;

class WidgetPlaceholder
{

    WidgetPlaceholder()
    {
    }
}

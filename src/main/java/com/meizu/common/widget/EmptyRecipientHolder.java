/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.meizu.common.widget;

class EmptyRecipientHolder {
}

/*
 * Callback interface with one method receiving an int position index.
 */
package com.meizu.common.widget;

public interface PositionListener {
	public void onIndexChanged(int pos);
}

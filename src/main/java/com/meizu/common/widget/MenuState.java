/*
 * Two values naming whether a sliding menu is open or closed.
 */
package com.meizu.common.widget;

public enum MenuState {
	OPEN,
	CLOSE;

	private MenuState() {
	}
}

/*
 * Sends remote keys from a direction wheel. A touch down picks and highlights the wheel direction
 * under the finger, and a release sends that direction's key once unless a long press has started
 * repeats. onLongClick sets repeating and posts KeyRepeatRunnable, which resends the key every 200
 * ms until the release or onDestroy removes it and clears the flag. Each key sent is also recorded
 * as a stats event.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;
import com.meizu.flyme.remotecontrolphone.util.RemoteKey;
import com.meizu.flyme.remotecontrolphone.util.RemoteKeySender;
import com.meizu.flyme.remotecontrolphone.widget.KeyDirection;
import com.meizu.flyme.remotecontrolphone.widget.SteeringWheelView;

public class KeyPressControlFragment extends Fragment implements View.OnLongClickListener, View.OnTouchListener {

	private String tag = "KeyPressControllerFragment";

	private SteeringWheelView directionWheelView;
	/**
	 * Created when the fragment is constructed, so the repeats run on that thread's looper.
	 */
	Handler handler = new Handler();

	/**
	 * True while a long press repeats its key; the release then only stops the repeats.
	 */
	boolean repeating = false;
	/**
	 * Package-visible so KeyRepeatRunnable can repost itself through handler.
	 */
	Runnable repeatRunnable = new KeyRepeatRunnable(this);

	/**
	 * The direction under the finger since the last touch down; UNDEFINE when nothing is pressed.
	 */
	private KeyDirection pressedDirection = KeyDirection.UNDEFINE;

	/**
	 * Holds pressedDirection as it was before the current touch event, so on release it still has
	 * the pressed direction; KeyRepeatRunnable reads it.
	 */
	KeyDirection currentDirection = KeyDirection.UNDEFINE;

	private boolean hasDirectionChanged() {
		return currentDirection != pressedDirection;
	}

	public void onDirectionChanged(KeyDirection direction) {

		RemoteKey key = RemoteKey.UNDEFINE;

		String where = null;

		switch (direction) {
		case UP:
			key = RemoteKey.UP;
			where = String.valueOf(5);
			break;
		case DOWN:
			key = RemoteKey.DOWN;
			where = String.valueOf(5);
			break;
		case LEFT:
			key = RemoteKey.LEFT;
			where = String.valueOf(5);
			break;
		case RIGHT:
			key = RemoteKey.RIGHT;
			where = String.valueOf(5);
			break;
		case CENTER:
			key = RemoteKey.CENTER;
			where = String.valueOf(6);
			break;
		// Any other direction, UNDEFINE included, leaves key UNDEFINE and where null, and both are
		// still passed on below.
		default:
			break;
		}

		StatsTracker.trackEventWithParams(StatsTracker.actionClkControl, where, "key", null, null);

		RemoteKeySender.sendKey(getActivity().getApplicationContext(), RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice(), key);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.key_press_controller_layout, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(repeatRunnable);
		repeating = false;
	}

	public boolean onLongClick(View view) {
		repeating = true;
		// The repeats send the direction pressed, also when no move came after the press.
		currentDirection = pressedDirection;
		// post rather than postDelayed, so the first repeat is sent at once.
		handler.post(repeatRunnable);
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		StatsTracker.onPageStart(StatsTracker.pageKeypressControl);
	}

	@Override
	public void onStop() {
		super.onStop();
		StatsTracker.onPageEnd(StatsTracker.pageKeypressControl);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Copied before the switch, so during ACTION_UP currentDirection keeps the direction from
		// the down even though pressedDirection is cleared. Example: a down on LEFT, coming from
		// UNDEFINE, highlights LEFT; on the up, currentDirection is LEFT, the highlight is cleared
		// and LEFT is sent.
		currentDirection = pressedDirection;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressedDirection = directionWheelView.getDirectionAt(event.getX(), event.getY());
			if (hasDirectionChanged()) {
				directionWheelView.setDirection(pressedDirection);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pressedDirection = KeyDirection.UNDEFINE;
			if (hasDirectionChanged()) {
				directionWheelView.setDirection(pressedDirection);
			}

			// After a long press, release only stops the repeats; no extra key is sent. A cancel
			// (a parent took the touch) sends no key either.
			if (repeating) {
				handler.removeCallbacks(repeatRunnable);
				repeating = false;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				onDirectionChanged(currentDirection);
			}

			break;
		}

		// Returning false lets the wheel handle the touch as well, which is what lets it detect
		// the long press.
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		directionWheelView = (SteeringWheelView) view.findViewById(R.id.key_press_controller);

		directionWheelView.setOnLongClickListener(this);
		directionWheelView.setOnTouchListener(this);
	}
}

/*
 * Turns touch gestures on a pad into remote keys sent to the selected device. Touches on the root
 * view go through GestureTouchListener into a TouchGestureDetector, which calls back into this
 * fragment. A drag sends one arrow key chosen by directionFrom, a confirmed single tap sends
 * CENTER, and the release of a double tap sends BACK; each key is also recorded as a stats event.
 * onDown resets the per-drag state, and the touch callbacks move the drawn finger position. The
 * hint text is shown only while a stored first-load flag is still true.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;
import com.meizu.flyme.remotecontrolphone.util.RemoteKey;
import com.meizu.flyme.remotecontrolphone.util.RemoteKeySender;
import com.meizu.flyme.remotecontrolphone.util.TouchGestureDetector;
import com.meizu.flyme.remotecontrolphone.util.TouchListener;
import com.meizu.flyme.remotecontrolphone.widget.GestureControllerView;

/**
 * 触屏控制
 */
public class GestureControlFragment extends Fragment implements GestureDetector.OnDoubleTapListener,
		GestureDetector.OnGestureListener, TouchListener {

	/**
	 * Measured in pixels and tested on each axis of the drag offset in directionFrom, not on the
	 * drag's length.
	 */
	private static final int THRESHOLD = 15;// 移动距离小于该值不生效

	/**
	 * Package-visible so GestureTouchListener can feed it events; built in onCreate, before any
	 * view exists.
	 */
	TouchGestureDetector gestureHelper;
	/**
	 * UNDEFINE means no key has been sent yet in the current drag; onDown resets it.
	 */
	private RemoteKey lastDirection = RemoteKey.UNDEFINE;

	private RemoteKey currentDirection = RemoteKey.UP;

	private GestureControllerView gestureView;

	private TextView manualTextView;

	private boolean firstLoad;

	public GestureControlFragment() {
		// Required empty public constructor
	}

	/**
	 * Picks the axis with the larger offset, then needs more than THRESHOLD on that axis; negative
	 * y is up because screen y grows downward. Example: x=30, y=-10 gives y/x of about -0.33, so
	 * the drag is horizontal, and 30 > 15 gives RIGHT. An exact diagonal goes vertical: x=-40,
	 * y=40 gives -1.0, which is not above -1.0, so y=40 gives DOWN. x=10, y=10 is vertical, and 10
	 * is below 15, so the result is UNDEFINE.
	 */
	private RemoteKey directionFrom(double x, double y) {

		RemoteKey back = RemoteKey.UNDEFINE;
		if (x == 0) {
			if (y < -1 * THRESHOLD) {
				back = RemoteKey.UP;
			} else if (y > THRESHOLD) {
				back = RemoteKey.DOWN;
			}
		} else {
			final double dirVal = y / x;
			if (dirVal > -1.0 && dirVal < 1.0) {
				if (x < -1 * THRESHOLD) {
					back = RemoteKey.LEFT;
				} else if (x > THRESHOLD) {
					back = RemoteKey.RIGHT;
				}
			} else {
				if (y < -1 * THRESHOLD) {
					back = RemoteKey.UP;
				} else if (y > THRESHOLD) {
					back = RemoteKey.DOWN;
				}
			}
		}
		return back;
	}

	@Override
	public void onTouchUp(MotionEvent e) {
		gestureView.setTouchPosition(-1, -1);
	}

	@Override
	public void onTouchMove(MotionEvent e) {
		gestureView.setTouchPosition(e.getX(), e.getY());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		gestureHelper = new TouchGestureDetector(getActivity(), this);
		gestureHelper.setOnDoubleTapListener(this);
		gestureHelper.setListener(this);

		// The flag is read and then set to false at once, so only the first create ever sees true;
		// commit writes it before onCreate returns.
		SharedPreferences preferences = getActivity().getSharedPreferences("remote_control_phone", Context.MODE_PRIVATE);
		firstLoad = preferences.getBoolean("is_gesture_control_first_load", true);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("is_gesture_control_first_load", false);
		editor.commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.gesture_controller_layout, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		gestureView.stopDrawing();
	}

	public boolean onDoubleTap(MotionEvent e) {

		return false;
	}

	public boolean onDoubleTapEvent(MotionEvent e) {

		// Only the release of the second tap counts, so each double tap sends a single BACK.
		boolean isActionUp = e.getAction() == MotionEvent.ACTION_UP;
		if (isActionUp) {

			currentDirection = RemoteKey.BACK;

			StatsTracker.trackEventWithParams(StatsTracker.actionClkControl, String.valueOf(3), "touch", null, null);

			RemoteKeySender.sendKey(getActivity().getApplicationContext(), RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice(),
					currentDirection);

		}

		return false;
	}

	public boolean onDown(MotionEvent e) {
		gestureView.setTouchPosition(e.getX(), e.getY());

		// A new touch starts a new drag, so lastDirection is reset and the next drag may send a
		// key again.
		lastDirection = RemoteKey.UNDEFINE;

		currentDirection = RemoteKey.CENTER;

		manualTextView.setVisibility(View.GONE);

		return true;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		// These are offsets from the drag's down point, not the per-call distances, so a slow drag
		// still builds up past THRESHOLD.
		double x = e2.getX() - e1.getX();
		double y = e2.getY() - e1.getY();

		// Until a direction has been sent the drag is still read, even after a start too short to
		// give one; once sent, this condition is false for the rest of the drag, so each drag sends
		// at most one key.
		if (lastDirection == RemoteKey.UNDEFINE) {
			currentDirection = directionFrom(x, y);
			// A drag still inside THRESHOLD yields UNDEFINE, which equals lastDirection, so
			// nothing is sent and the next scroll tries again.
			if (lastDirection != currentDirection) {
				lastDirection = currentDirection;

				StatsTracker.trackEventWithParams(StatsTracker.actionClkControl, String.valueOf(5), "touch", null,
						null);

				RemoteKeySender.sendKey(getActivity().getApplicationContext(),
						RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice(), currentDirection);
				gestureView.setDirection(currentDirection);
			}
		}

		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapConfirmed(MotionEvent e) {

		// currentDirection is set first because it is the key handed to sendKey.
		currentDirection = RemoteKey.CENTER;
		StatsTracker.trackEventWithParams(StatsTracker.actionClkControl, String.valueOf(6), "touch", null, null);

		RemoteKeySender.sendKey(getActivity().getApplicationContext(), RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice(),
				currentDirection);

		return false;
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		StatsTracker.onPageStart(StatsTracker.pageTouchControl);
	}

	@Override
	public void onStop() {
		super.onStop();
		StatsTracker.onPageEnd(StatsTracker.pageTouchControl);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		view.setOnTouchListener(new GestureTouchListener(this));
		gestureView = (GestureControllerView) view.findViewById(R.id.gesture_controller_view);
		manualTextView = (TextView) view.findViewById(R.id.manual_text_view);

		if (!firstLoad) {
			manualTextView.setVisibility(View.GONE);
		}

	}
}

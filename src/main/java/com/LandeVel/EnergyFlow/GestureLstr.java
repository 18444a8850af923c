/*
 * While enabled, turns horizontal flings into camera offsets sent to Unity, stepping a stored
 * xOffset by a quarter and keeping it between 0 and 1.
 */
package com.LandeVel.EnergyFlow;

import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

// Swipe emulation: while on, a horizontal fling turns the camera a launcher page of five.
public class GestureLstr extends SimpleOnGestureListener {

	private boolean enabled;
	private float xOffset;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (!enabled || Math.abs(velocityX) <= Math.abs(velocityY))
			return false;
		// A leftward fling adds 0.25 and a rightward one subtracts it; at 1.0 another leftward
		// fling clamps to 1.0, which is still sent.
		xOffset = Math.max(0, Math.min(1, xOffset + (velocityX < 0 ? 0.25f : -0.25f)));
		UnityPlayer.UnitySendMessage("Main Camera", "SetCamOffset", String.valueOf(xOffset));
		return true;
	}
}

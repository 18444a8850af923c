// Stand-in for Unity's player: its commands only log themselves under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class UnityPlayer {

	private final Context context;

	public UnityPlayer(Context context) {
		this.context = context;
	}

	public SharedPreferences getSettings() {
		return context.getSharedPreferences("UnityPlayerSettings", Context.MODE_PRIVATE);
	}

	public void pause() {
		Log.i("Unity", "pause");
	}

	public void resume() {
		Log.i("Unity", "resume");
	}

	public void quit() {
		Log.i("Unity", "quit");
	}

	/**
	 * Unity delivers the message to the named GameObject's method in the running scene; this stub
	 * only logs the three strings joined by single spaces.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + " " + method + " " + message);
	}
}

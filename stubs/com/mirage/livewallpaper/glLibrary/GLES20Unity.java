// Stand-in for the renderer of Unity's scene: it only logs its calls.
package com.mirage.livewallpaper.glLibrary;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class GLES20Unity {

	public GLES20Unity(UnityPlayer player, int glesVersion) {}

	/**
	 * This stub only logs the value; nothing is rendered or muted.
	 */
	public void PauseMediaVolume(String value) {
		Log.i("Unity", "PauseMediaVolume " + value);
	}
}

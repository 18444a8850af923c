/*
 * Robolectric tests that drive the EnergyFlow wallpaper service through its binder interface and
 * its settings screen, and check the Unity calls it makes through the log lines UnityPlayer writes
 * here. JUnit makes a fresh instance for each test, so each test gets its own service and
 * preferences. attach binds an engine as the system would, touch feeds motion events, and sent
 * drains the logged calls so that each assertion sees only new ones.
 */
package com.LandeVel.EnergyFlow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Rect;
import android.os.Binder;
import android.service.wallpaper.*;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.*;
import android.widget.*;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EnergyFlowTest {

	private final EnergyFlow service = Robolectric.setupService(EnergyFlow.class);
	private final SharedPreferences prefs = service.getSharedPreferences(EnergyFlow.SHARED_PREFS_NAME, 0);
	private final ShadowApplication app = shadowOf(service.getApplication());
	/**
	 * Filled in by the connection proxy when the service hands back its engine wrapper.
	 */
	private IWallpaperEngine host;

	// Attaches an engine as Android does.
	private Engine attach(boolean preview) throws Exception {
		((IWallpaperService) service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE))).attach(
				(IWallpaperConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { IWallpaperConnection.class }, (proxy, method, args) -> {
							// Only attachEngine is recorded; every other connection call is
							// answered with a Binder and otherwise ignored.
							if (method.getName().equals("attachEngine"))
								host = (IWallpaperEngine) args[0];
							return new Binder();
						}),
				new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 1080, 1920, new Rect(),
				Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
		// The attach work is handled on the main looper, so the looper must be drained before host
		// can be read.
		ShadowLooper.idleMainLooper();
		return ReflectionHelpers.getField(host, "mEngine");
	}

	// Unity stand-in calls holding the word, since the last look.
	private static String sent(String word) {
		// An empty word matches every message; matching messages are joined with | in log order.
		String calls = String.join("|", ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg)
				.filter(message -> message.contains(word)).toList());
		ShadowLog.clear();
		return calls;
	}

	private static void touch(Engine engine, int action, long time, float x) {
		engine.onTouchEvent(MotionEvent.obtain(0, time, action, x, 500, 0));
	}

	@Test
	public void engineSendsStoredSettingsAndDestroyQuitsPlayer() throws Exception {
		// These values are stored before attach, so the new engine sends them at once, with the
		// change flag appearing as SetRotation yes.
		prefs.edit().putInt("mCurrentValue", 70).putBoolean("change", true).putString("sparksColor", "red")
				.putString("backColor", "blue").commit();
		ShadowLog.clear();
		attach(false);
		assertEquals("Main Camera SwitchBrightValues 70|Main Camera SetRotation yes|"
				+ "Main Camera SwitchColorParticles red|Main Camera SwitchColorBack blue", sent("Main"));
		service.onDestroy();
		// This change comes after onDestroy, so nothing may be sent for it, and quit must be the
		// only logged call.
		prefs.edit().putInt("mCurrentValue", 10).commit();
		assertEquals("quit", sent(""));
	}

	@Test
	public void visibilityPausesAndResumesPlayer() throws Exception {
		Engine engine = attach(false);
		ShadowLog.clear();
		// The engine's reported visibility is set by hand so that it agrees with each
		// onVisibilityChanged call.
		ReflectionHelpers.setField(engine, "mReportedVisible", true);
		engine.onVisibilityChanged(true);
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		ReflectionHelpers.setField(engine, "mReportedVisible", false);
		engine.onVisibilityChanged(false);
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		assertEquals("resume|PauseMediaVolume 401|resume|pause|pause", sent(""));
	}

	@Test
	public void launcherOffsetsReachCameraUnlessPreviewOrSwipeEmulation() throws Exception {
		Engine engine = attach(false);
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		assertEquals("Main Camera SetCamOffset 0.5", sent("Offset"));
		// A preview engine must not move the camera, and neither may the live engine once
		// swipeEmul is on; the single empty result checks both.
		attach(true).onOffsetsChanged(0.75f, 0, 0.25f, 0, 0, 0);
		prefs.edit().putBoolean("swipeEmul", true).commit();
		engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
		assertEquals("", sent("Offset"));
	}

	@Test
	public void touchSendsItsPointToTarget() throws Exception {
		touch(attach(false), MotionEvent.ACTION_DOWN, 0, 120.5f);
		assertEquals("TARGET SendTouchXY 120.5,500.0", sent("TARGET"));
	}

	@Test
	public void swipeEmulationMovesOnePagePerFlingWithinBounds() throws Exception {
		Engine engine = attach(false);
		// Round 0 flings right before swipeEmul is on and sends nothing; round 1 flings right from
		// 0 and clamps at 0.0; leftward rounds then climb by 0.25 and stay at 1.0.
		String[] offsets = { "", "0.0", "0.25", "0.5", "0.75", "1.0", "1.0" };
		for (int fling = 0; fling < offsets.length; fling++) {
			float dx = fling < 2 ? 300 : -300;
			touch(engine, MotionEvent.ACTION_DOWN, 0, 500);
			touch(engine, MotionEvent.ACTION_MOVE, 20, 500 + dx / 2);
			touch(engine, MotionEvent.ACTION_UP, 40, 500 + dx);
			assertEquals(offsets[fling], sent("Offset").replace("Main Camera SetCamOffset ", ""));
			prefs.edit().putBoolean("swipeEmul", true).commit();
		}
	}

	private void doubleTapStarts(Engine engine, Intent expected) {
		// Down at 0 and 100 ms and up at 50 and 150 ms make two taps on one spot, close enough
		// together to count as a double tap.
		for (int time = 0; time < 200; time += 50)
			touch(engine, time % 100 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, time, 500);
		// The two values are compared as text, so an empty start reads as null and Intents, which
		// lack value equality, match by their content.
		assertEquals(expected + "", app.getNextStartedActivity() + "");
	}

	@Test
	public void doubleTapOpensThisWallpapersSettingsWhenOn() throws Exception {
		Engine engine = attach(true);
		prefs.edit().putBoolean("doubleTap", false).commit();
		doubleTapStarts(engine, null);
		prefs.edit().putBoolean("doubleTap", true).commit();
		doubleTapStarts(engine, new Intent(service, EnergyFlowSettings.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	private static AlertDialog slide(ListView list, int stored, int progress) {
		list.performItemClick(null, 2, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar bar = dialog.findViewById(R.id.seek_bar);
		// Each dialog must open on the stored value: 50 before any save, then the 80 saved with
		// OK.
		assertEquals(stored, bar.getProgress());
		bar.setProgress(progress);
		return dialog;
	}

	@Test
	public void settingsScreenStoresChoicesTheWallpaperSendsAndOpensMarketLink() {
		ListView list = Robolectric.setupActivity(EnergyFlowSettings.class).getListView();
		list.performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		// Picking item 1 of the first list must make the particles message end in red.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowLooper.idleMainLooper();
		assertTrue(sent("Particles").endsWith("Particles red"));
		slide(list, 50, 80).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Main Camera SwitchBrightValues 80", sent("Bright"));
		// Cancelling must store nothing and send no brightness message.
		slide(list, 80, 10).cancel();
		ShadowLooper.idleMainLooper();
		assertEquals("", sent("Bright"));
		list.performItemClick(null, 4, 0);
		assertTrue(prefs.getBoolean("swipeEmul", false));
		list.performItemClick(null, 5, 0);
		assertEquals("market://details?id=com.LandeVel.EnergyFlow", app.getNextStartedActivity().getDataString());
	}
}

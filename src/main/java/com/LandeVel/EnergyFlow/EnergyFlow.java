/*
 * Runs a live wallpaper whose scene is drawn by a Unity player through a GL renderer, and keeps
 * that scene in step with stored settings. onCreate builds one player and one renderer for the
 * whole service and registers for preference changes. Each engine reuses them, sets up EGL and a
 * gesture detector, and applies the current settings. Settings changes, touches, home-screen
 * offsets and double taps all reach the scene as string messages through UnitySendMessage, while
 * visibility and surface events resume or pause the shared player.
 */
package com.LandeVel.EnergyFlow;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.GestureDetector.OnDoubleTapListener;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.mirage.livewallpaper.glLibrary.ConfigChooser;
import com.mirage.livewallpaper.glLibrary.ContextFactory;
import com.mirage.livewallpaper.glLibrary.GLES20Unity;
import com.mirage.livewallpaper.glLibrary.GLWallpaperService;
import com.unity3d.player.UnityPlayer;

public class EnergyFlow extends GLWallpaperService implements OnSharedPreferenceChangeListener {

	public static final String SHARED_PREFS_NAME = "EnergyFlowLWSettings";
	private int glesVersion = 2;
	private UnityPlayer player;
	private GLES20Unity renderer;
	private GestureDetector gd;
	private GestureLstr  simulateSwipe;
	private boolean enableDoubleTap = true;
	private boolean swipeEmul = false;
	private SharedPreferences pPrefs;
	private String mSparkColor;
	private String mBackColor;
	private boolean change = false;

	@Override
	public void onCreate() {
		super.onCreate();
 
		player = new UnityPlayer(this);
	    // Defaults to 2 when unset; the same value feeds the renderer here and the ContextFactory
	    // in every engine, so both agree on the GLES version.
	    glesVersion = player.getSettings().getInt("gles_mode", 2);
	    renderer = new GLES20Unity(player, glesVersion);
	    simulateSwipe = new GestureLstr();   
	   
	    // pPrefs must be assigned before any engine exists, because the engine constructor calls
	    // applyPrefs, which reads it.
	    pPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		pPrefs.registerOnSharedPreferenceChangeListener(this);
   
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		pPrefs.unregisterOnSharedPreferenceChangeListener(this);
		if (player != null)
			player.quit();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		WallpaperService.Engine myEngine = new WallpaperEngine(this);
		myEngine.setTouchEventsEnabled(true);
		return myEngine;
	}


	@Override
 	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Any changed key re-sends every setting, not only the one that changed.
    applyPrefs();
 	}
  
  // Reads the settings and pushes them to the Unity scene
  private void  applyPrefs() { 	
   
	// The int is sent as decimal text, so the default 50 arrives as "50".
	int mCurrentValue = pPrefs.getInt("mCurrentValue",50);               
	UnityPlayer.UnitySendMessage("Main Camera", "SwitchBrightValues",mCurrentValue+"");  		 
	change = pPrefs.getBoolean("change", false); 
			
	if(change)
	{
	UnityPlayer.UnitySendMessage("Main Camera", "SetRotation","yes");
	} 
	else
	{    
	UnityPlayer.UnitySendMessage("Main Camera", "SetRotation","no");
	}     
	
	mSparkColor = pPrefs.getString("sparksColor", "white");
    UnityPlayer.UnitySendMessage("Main Camera", "SwitchColorParticles",mSparkColor);
      	
	mBackColor = pPrefs.getString("backColor", "white");       
	UnityPlayer.UnitySendMessage("Main Camera", "SwitchColorBack",mBackColor);    
	       
	enableDoubleTap  = pPrefs.getBoolean("doubleTap", true);
	swipeEmul        = pPrefs.getBoolean("swipeEmul", false);
	
	// When swipe emulation is on, onOffsetsChanged also stops forwarding home-screen offsets to
	// the camera.
	simulateSwipe.setEnabled(swipeEmul);


  }
 	
public void openSettings()
{          
 // Opens this wallpaper's own settings, also while it is only previewed.
 final Intent intent = new Intent();
 final ComponentName component = new ComponentName(this, EnergyFlowSettings.class);
 intent.setComponent(component);
 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
 startActivity(intent);
}
class WallpaperEngine extends GLEngine {

	public WallpaperEngine(GLWallpaperService service) {
		super(service);

		setEGLContextFactory(new ContextFactory(glesVersion));
		setEGLConfigChooser(new ConfigChooser(5, 6, 5, 0, 16, 0));
		setRenderer(renderer);
		setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

		// The detector is stored on the outer service, so a newly created engine replaces the
		// previous one, and every engine's onTouchEvent feeds that latest detector.
		EnergyFlow.this.gd = new GestureDetector(service, simulateSwipe);
		gd.setOnDoubleTapListener(new OnDoubleTapListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onDoubleTapEvent(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Returning false leaves the tap unconsumed whether or not settings open.
				if (enableDoubleTap) {
				openSettings();	
					
					
				}
				return false;
			}
		});
		   // The preference listener fires only on later changes, so a new engine pulls the
		   // current settings here.
		   applyPrefs();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		// Hiding always passes; showing passes only while isVisible() already reports true, so
		// visible=true with isVisible() false is ignored.
		if (isVisible() || !visible) {
			super.onVisibilityChanged(visible);

			if (player != null) {
				if (visible) {					
					player.resume();
					renderer.PauseMediaVolume("401");
					 				
					} 
				else {					
					player.pause();
				     }
			      }
		      }
	     }

	@Override
	public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
		// The player follows the engine's current visibility before the base class sets up the
		// surface.
		if (player != null) {
			if (isVisible()) {				
				
				player.resume();

			} else {				
				player.pause();
			}
		}		
		super.onSurfaceCreated(surfaceHolder);  
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xStep,
			float yStep, int xPixels, int yPixels) {
		super.onOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);		
		// Offsets are skipped in preview and during swipe emulation; xOffset 0.5 is sent as "0.5".
		if (player != null && !isPreview()) {
		if(!swipeEmul)UnityPlayer.UnitySendMessage("Main Camera", "SetCamOffset",String.valueOf(xOffset));
		}
		}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// Coordinates go out as "x,y", e.g. 120.0 and 340.5 give "120.0,340.5"; the detector gets
		// the event even when player is null.
		if (player != null)
			UnityPlayer.UnitySendMessage("TARGET", "SendTouchXY",
					event.getX() + "," + event.getY());
		gd.onTouchEvent(event);
		 
	}

	}

}

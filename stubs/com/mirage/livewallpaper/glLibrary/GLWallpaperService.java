// Stand-in for the GL wallpaper glue: no GL runs under Robolectric.
package com.mirage.livewallpaper.glLibrary;

import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {

		/**
		 * The service argument and every setter's argument are dropped, so no GL context, renderer
		 * or render thread is ever set up here.
		 */
		public GLEngine(GLWallpaperService service) {}
		public void setEGLContextFactory(ContextFactory factory) {}
		public void setEGLConfigChooser(ConfigChooser chooser) {}
		public void setRenderer(GLES20Unity renderer) {}
		public void setRenderMode(int renderMode) {}
	}
}

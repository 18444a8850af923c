// Stand-in for the GL glue's EGL config chooser.
package com.mirage.livewallpaper.glLibrary;

public class ConfigChooser {

	/**
	 * All six values are dropped, so this stub chooses no EGL config.
	 */
	public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {}
}

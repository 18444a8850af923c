// Stand-in for the GL glue's EGL context factory.
package com.mirage.livewallpaper.glLibrary;

public class ContextFactory {

	/**
	 * The version is dropped, so this stub creates no EGL context.
	 */
	public ContextFactory(int glesVersion) {}
}

package android.app.wallpaper;

// Robolectric's WallpaperManager shadow names this SDK 36 class.
public final class WallpaperDescription {
}

package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this Android 16 class in a method signature, so on
 * SDK 35 WallpaperManager can't load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}

// Test host only, not the app's: an empty class under an Android 16 name. Robolectric 4.18.1's
// own wallpaper shadow names it, and the SDK 35 jar lacks it, so WallpaperManager.getInstance
// fails with NoClassDefFoundError until the host can load this.
package android.app.wallpaper;

public class WallpaperDescription {
}

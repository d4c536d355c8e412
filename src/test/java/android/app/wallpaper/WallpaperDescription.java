// Host fix, not part of the app: Robolectric's WallpaperManager shadow refers to this class,
// which the SDK 35 android-all lacks.
package android.app.wallpaper;

public final class WallpaperDescription {
}

package cn.welviren.club.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points to {@link Glide} that return {@link GlideRequests}.
 *
 * @see Glide
 */
public final class GlideApp
{
  /**
   * No instances. All access goes through the static methods.
   */
  private GlideApp() {}

  /** @see Glide#get(Context) */
  public static Glide get(Context context) {
    return Glide.get(context);
  }

  /**
   * This method has the same behavior as {@link com.bumptech.glide.Glide#getPhotoCacheDir(Context)}.
   */
  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  /** @see Glide#init(Glide)  */
  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    // Replaces the global Glide instance, so later calls to get and with use the one passed in.
    Glide.init(glide);
  }

  /** @see Glide#tearDown()  */
  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    // Clears the global instance, so the next get builds a fresh one.
    Glide.tearDown();
  }

  /**
   * @see Glide#with(Activity)
   * @param activity The activity to use to tie this load to an activity's lifecycle.
   * @return A request manager that can be used to start a load.
   */
  public static GlideRequests with(Activity activity) {
    // The cast holds only while Glide is set up to create GlideRequests as its request managers.
    // Otherwise every with overload throws ClassCastException.
    return (GlideRequests) Glide.with(activity);
  }

  /** @see Glide#with(FragmentActivity) */
  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /** @see Glide#with(Fragment) */
  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /** @see com.bumptech.glide.Glide#with(android.app.Fragment) */
  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /** @see com.bumptech.glide.Glide#with(Context) */
  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  /** @see com.bumptech.glide.Glide#with(View) */
  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  /** @see com.bumptech.glide.Glide#getPhotoCacheDir(Context, String)  */
  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /** @see Glide#init(Context, GlideBuilder)  */
  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    // Builds the global instance from builder. It must run before the first get or with to take
    // effect.
    Glide.init(context, builder);
  }
}

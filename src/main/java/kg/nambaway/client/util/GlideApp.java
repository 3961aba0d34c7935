package kg.nambaway.client.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;


import java.io.File;
import java.util.Objects;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

/**
 * Static entry points that hand out the app's {@link GlideRequests}.
 */
public final class GlideApp {
  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  public static GlideRequests with(Activity activity) {
    Objects.requireNonNull(activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    // A null activity throws NullPointerException with the message above before anything else
    // runs, so a detached Fragment fails here with a readable cause.
    return (GlideRequests) Glide.get(activity).getRequestManagerRetriever().get(activity);
  }

  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @Deprecated
  public static GlideRequests with(Fragment fragment) {
    // Android's getActivity() is null before attach and after destroy, so only call this while the
    // fragment is attached.
    return (GlideRequests) Glide.with(fragment);
  }

  public static GlideRequests with(androidx.fragment.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    // Glide.init looks the module up, tears an existing instance down and builds the new one
    // under Glide's own lock.
    Glide.init(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    // Takes the same lock as the other init, so the two never swap the instance at once.
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    Glide.tearDown();
  }

  public static File getPhotoCacheDir(Context context) {
    // Default cache directory name; the overload below accepts any name.
    return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  public static Glide get(Context context) {
    return Glide.get(context);
  }

  private GlideApp() {
    // Utility class.
  }
}

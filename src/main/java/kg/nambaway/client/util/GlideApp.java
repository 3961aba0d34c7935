package kg.nambaway.client.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.GeneratedAppGlideModule;

import java.io.File;
import java.util.Objects;

import u.n.c.i0_2;

import v.e.a.c;
import v.e.a.e;

/**
 * Static entry points that hand out the app's {@link GlideRequests}.
 */
public final class GlideApp {
  public static GlideRequests with(i0_2 activity) {
    return (GlideRequests) c.k(activity);
  }

  public static GlideRequests with(View view) {
    return (GlideRequests) c.j(view);
  }

  public static GlideRequests with(Activity activity) {
    Objects.requireNonNull(activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    // A null activity throws NullPointerException with the message above before anything else
    // runs, so a detached Fragment fails here with a readable cause.
    return (GlideRequests) c.a(activity).g.e(activity);
  }

  public static GlideRequests with(Context context) {
    return (GlideRequests) c.i(context);
  }

  @Deprecated
  public static GlideRequests with(Fragment fragment) {
    // Android's getActivity() is null before attach and after destroy, so only call this while the
    // fragment is attached.
    return (GlideRequests) c.e(fragment.getActivity()).f(fragment);
  }

  public static GlideRequests with(androidx.fragment.app.Fragment fragment) {
    return (GlideRequests) c.e(fragment.getContext()).h(fragment);
  }

  @SuppressLint("VisibleForTests")
  public static void init(Context context, e builder) {
    // The module is looked up before taking the lock, so the lock only guards replacing c.k.
    GeneratedAppGlideModule module = c.b(context);
    synchronized (c.class) {
      // An existing instance is torn down before the new one is built.
      if (c.k != null) {
        c.g();
      }
      c.f(context, builder, module);
    }
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(c glide) {
    // Takes the same lock as the other init, so the two never swap c.k at once.
    synchronized (c.class) {
      if (c.k != null) {
        c.g();
      }
      c.k = glide;
    }
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    c.g();
  }

  public static File getPhotoCacheDir(Context context) {
    // Default cache directory name; the overload below accepts any name.
    return c.d(context, "image_manager_disk_cache");
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return c.d(context, cacheName);
  }

  public static c get(Context context) {
    return c.a(context);
  }

  private GlideApp() {
    // Utility class.
  }
}

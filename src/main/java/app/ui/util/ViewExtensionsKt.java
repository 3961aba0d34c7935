/*
 * Static helpers used as Kotlin extensions: theme attribute and color lookup, list spacing, text
 * blur, progress bar hiding for image loads, status-bar flags, file sharing and one-shot
 * vibration. The View-based theme helpers climb the ContextWrapper chain to the first Activity and
 * fall back to 0 when there is none, while the Fragment overload requires an attached activity. No
 * helper keeps state.
 */
package app.ui.util;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.HideProgressBarListener;
import app.ui.dialog.SpacingItemDecoration;

import com.bumptech.glide.RequestBuilder;

import java.io.File;

import veldalin.wallet.nambaone.R;

public abstract class ViewExtensionsKt {
    /**
     * Returns the resource id that the hosting activity's theme gives attr, or 0 when the view's
     * context chain reaches no Activity, as with an application context.
     */
    public static final int resolveThemeAttrResource(View view, int attr) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        ContextWrapper obj = null;
        if (context instanceof ContextWrapper) {
            obj = (ContextWrapper) context;
        }
        // Walks the wrapped contexts up to the hosting activity
        while (true) {
            // The loop ends either at an Activity or when a base context is not a ContextWrapper,
            // which sets obj to null and lands here.
            if (obj == null) {
                return 0;
            }
            if (obj instanceof Activity) {
                break;
            }
            Context baseContext = obj.getBaseContext();
            if (baseContext instanceof ContextWrapper) {
                obj = (ContextWrapper) baseContext;
            } else {
                obj = null;
            }
        }
        Activity activity = (Activity) obj;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        TypedValue typedValue = new TypedValue();
        // If attr is not in the theme, the fresh TypedValue is left untouched and resourceId stays
        // 0, the same result as having no activity.
        activity.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    public static final void addSpacing(RecyclerView recyclerView, int verticalSpacing, int horizontalSpacing) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // The decoration takes horizontalSpacing before verticalSpacing, so the order differs from
        // this method's parameters.
        recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView, horizontalSpacing, verticalSpacing));
    }

    /**
     * Bit 1 of defaultsMask forces verticalSpacing to 0 and bit 2 forces horizontalSpacing to 0.
     * With defaultsMask = 3 this calls addSpacing(rv, 0, 0).
     */
    public static void addSpacingWithDefaults(RecyclerView recyclerView, int verticalSpacing, int horizontalSpacing, int defaultsMask) {
        int horizontalSpacingOrDefault = 0;
        if ((defaultsMask & 1) != 0) {
            verticalSpacing = 0;
        }
        if ((defaultsMask & 2) == 0) {
            horizontalSpacingOrDefault = horizontalSpacing;
        }
        addSpacing(recyclerView, verticalSpacing, horizontalSpacingOrDefault);
    }

    public static final int resolveThemeColor(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // Rebuilding the color from its red, green and blue parts forces alpha to 255, so
        // 0x80FF0000 comes back as 0xFFFF0000. The result only makes sense when attr holds a
        // color.
        int color = typedValue.data;
        return Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Any resolved color is fully opaque, so the 0 returned when no Activity is found can never be
     * mistaken for a real theme color.
     */
    public static final int getThemeColor(View view, int attr) {
        ContextWrapper obj = null;
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        if (context instanceof ContextWrapper) {
            obj = (ContextWrapper) context;
        }
        // Walks the wrapped contexts up to the hosting activity
        while (true) {
            if (obj == null) {
                return 0;
            }
            if (obj instanceof Activity) {
                return resolveThemeColor((Activity) obj, attr);
            }
            Context baseContext = obj.getBaseContext();
            if (baseContext instanceof ContextWrapper) {
                obj = (ContextWrapper) baseContext;
            } else {
                obj = null;
            }
        }
    }

    public static final int getThemeColor(Fragment fragment, int attr) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // unlike the View overload this never falls back to 0.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return resolveThemeColor(requireActivity, attr);
    }

    /**
     * A false blur removes any mask already on the paint, not only a blur set here.
     */
    public static final void setBlurMask(TextView textView, boolean blur, float radius) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        MaskFilter maskFilter = null;
        if (blur) {
            maskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        }
        textView.getPaint().setMaskFilter(maskFilter);
        // Changing the paint alone does not redraw the view, so invalidate is needed for the blur
        // to appear or disappear.
        textView.invalidate();
    }

    public static final <T> RequestBuilder<T> withProgressListener(RequestBuilder<T> requestBuilder, ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(requestBuilder, "<this>");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        // Glide's listener call replaces any listener already set on this builder, so a listener
        // added earlier is dropped.
        RequestBuilder<T> listener = requestBuilder.listener(new HideProgressBarListener(progressBar));
        Intrinsics.checkNotNullExpressionValue(listener, "progressBar: ProgressBar): RequestBuilder<T> {\n    return listener(object : RequestListener<T> {\n        override fun onLoadFailed(\n            e: GlideException?,\n            model: Any?,\n            target: Target<T>?,\n            isFirstResource: Boolean\n        ): Boolean {\n            progressBar.isVisible = false\n            return false\n        }\n\n        override fun onResourceReady(\n            resource: T?,\n            model: Any?,\n            target: Target<T>?,\n            dataSource: DataSource?,\n            isFirstResource: Boolean\n        ): Boolean {\n            progressBar.isVisible = false\n            return false\n        }\n    })");
        return listener;
    }

    /**
     * This replaces the whole visibility value. When fullscreen is false, the layout-stable flag is
     * cleared rather than kept.
     */
    public static final void setFullscreen(Activity activity, boolean fullscreen) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        View decorView = activity.getWindow().getDecorView();
        // 256: layout stable, 8192: light status bar, 1024: layout fullscreen
        decorView.setSystemUiVisibility((fullscreen ? 256 : 8192) | 1024);
    }

    public static final void shareFile(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        // The authority is the package name plus .fileprovider. It must match a FileProvider
        // declared for the app, with a path that covers file, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, Intrinsics.stringPlus(context.getPackageName(), ".fileprovider"), file);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the content
        // URI. No MIME type is set on the intent.
        intent.setFlags(1);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.save_as_pdf)));
    }

    @SuppressLint({"MissingPermission"})
    public static final void vibrate(Context context, long duration) {
        Vibrator vibrator;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // A missing service, or a result of another type, leaves vibrator null, and then nothing
        // vibrates on either API path.
        Object systemService = context.getSystemService("vibrator");
        if (systemService instanceof Vibrator) {
            vibrator = (Vibrator) systemService;
        } else {
            vibrator = null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE. createOneShot throws
            // IllegalArgumentException for a duration of 0 or less, and this happens before the
            // null check.
            VibrationEffect createOneShot = VibrationEffect.createOneShot(duration, -1);
            if (vibrator != null) {
                vibrator.vibrate(createOneShot);
                return;
            }
            return;
        }
        if (vibrator != null) {
            // VibrationEffect does not exist below API 26, so the older duration-only overload is
            // used there.
            vibrator.vibrate(duration);
        }
    }
}

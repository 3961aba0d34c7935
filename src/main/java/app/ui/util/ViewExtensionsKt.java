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
     * Returns 0 when the view's context chain has no Activity. Also returns 0 when the attribute
     * is not a resource reference.
     */
    public static final int resolveThemeAttrResource(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        ContextWrapper obj = null;
        if (context instanceof ContextWrapper) {
            obj = (ContextWrapper) context;
        }
        // Walks the wrapped contexts up to the hosting activity
        while (true) {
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
        // The activity is non-null here because the loop only exits this way on an Activity.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(i, typedValue, true);
        return typedValue.resourceId;
    }

    public static final void addSpacing(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // The decoration takes i2 before i, so the order differs from this method's parameters.
        recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView, i2, i));
    }

    /**
     * Bit 1 of i3 forces i to 0 and bit 2 forces i2 to 0. With i3 = 3 this calls addSpacing(rv, 0,
     * 0).
     */
    public static void addSpacingWithDefaults(RecyclerView recyclerView, int i, int i2, int i3) {
        int i4 = 0;
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) == 0) {
            i4 = i2;
        }
        addSpacing(recyclerView, i, i4);
    }

    /**
     * Alpha is dropped and the result is always opaque. For example, 0x80FF0000 becomes
     * 0xFFFF0000.
     */
    public static final int resolveThemeColor(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        int i2 = typedValue.data;
        return Color.rgb(Color.red(i2), Color.green(i2), Color.blue(i2));
    }

    /**
     * Returns 0 (transparent) when no Activity wraps the view's context.
     */
    public static final int getThemeColor(View view, int i) {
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
                return resolveThemeColor((Activity) obj, i);
            }
            Context baseContext = obj.getBaseContext();
            if (baseContext instanceof ContextWrapper) {
                obj = (ContextWrapper) baseContext;
            } else {
                obj = null;
            }
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    public static final int getThemeColor(Fragment fragment, int i) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return resolveThemeColor(requireActivity, i);
    }

    /**
     * A false z removes any mask already on the paint, not only a blur set here.
     */
    public static final void setBlurMask(TextView textView, boolean z, float f) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        MaskFilter maskFilter = null;
        if (z) {
            maskFilter = new BlurMaskFilter(f, BlurMaskFilter.Blur.NORMAL);
        }
        textView.getPaint().setMaskFilter(maskFilter);
        // Changing the paint alone does not redraw, so the view is invalidated explicitly.
        textView.invalidate();
    }

    /**
     * Glide's listener() removes any listeners set earlier on this builder, so this call must come
     * before any addListener calls.
     */
    public static final <T> RequestBuilder<T> withProgressListener(RequestBuilder<T> requestBuilder, ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(requestBuilder, "<this>");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        RequestBuilder<T> listener = requestBuilder.listener(new HideProgressBarListener(progressBar));
        Intrinsics.checkNotNullExpressionValue(listener, "progressBar: ProgressBar): RequestBuilder<T> {\n    return listener(object : RequestListener<T> {\n        override fun onLoadFailed(\n            e: GlideException?,\n            model: Any?,\n            target: Target<T>?,\n            isFirstResource: Boolean\n        ): Boolean {\n            progressBar.isVisible = false\n            return false\n        }\n\n        override fun onResourceReady(\n            resource: T?,\n            model: Any?,\n            target: Target<T>?,\n            dataSource: DataSource?,\n            isFirstResource: Boolean\n        ): Boolean {\n            progressBar.isVisible = false\n            return false\n        }\n    })");
        return listener;
    }

    /**
     * This replaces the whole visibility value. When z is false, the layout-stable flag is cleared
     * rather than kept.
     */
    public static final void setFullscreen(Activity activity, boolean z) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        View decorView = activity.getWindow().getDecorView();
        // 256: layout stable, 8192: light status bar, 1024: layout fullscreen
        decorView.setSystemUiVisibility((z ? 256 : 8192) | 1024);
    }

    public static final void shareFile(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        // The authority must match a FileProvider declared for this package. getUriForFile throws
        // IllegalArgumentException for files outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, Intrinsics.stringPlus(context.getPackageName(), ".fileprovider"), file);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Flag 1 grants read permission on the content URI to the receiving app.
        intent.setFlags(1);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.save_as_pdf)));
    }

    /**
     * If the device has no Vibrator service, nothing happens.
     */
    @SuppressLint({"MissingPermission"})
    public static final void vibrate(Context context, long j) {
        Vibrator vibrator;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Object systemService = context.getSystemService("vibrator");
        if (systemService instanceof Vibrator) {
            vibrator = (Vibrator) systemService;
        } else {
            vibrator = null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // createOneShot rejects a duration of zero or less. The effect is built before the
            // null check, so this happens even without a vibrator. -1 selects the default
            // amplitude.
            VibrationEffect createOneShot = VibrationEffect.createOneShot(j, -1);
            if (vibrator != null) {
                vibrator.vibrate(createOneShot);
                return;
            }
            return;
        }
        if (vibrator != null) {
            vibrator.vibrate(j);
        }
    }
}

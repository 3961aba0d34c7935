/*
 * Configures the app's Glide instance as it is built: it rejects a null builder and limits Glide's
 * log output to errors.
 */
package kg.nambaway.client.util;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Objects.requireNonNull(builder);
        // Log level: errors only.
        builder.setLogLevel(Log.ERROR);
    }
}

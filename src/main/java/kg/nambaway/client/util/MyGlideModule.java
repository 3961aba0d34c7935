package kg.nambaway.client.util;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

import v.e.a.e;
import v.e.a.y.a;

public class MyGlideModule extends a {
    @Override
    public void applyOptions(Context context, e builder) {
        // A null builder throws here, before the field is written.
        Objects.requireNonNull(builder);
        // Log level: errors only.
        builder.k = Log.ERROR;
    }
}

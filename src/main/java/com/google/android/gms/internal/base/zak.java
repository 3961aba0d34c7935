/*
 * A BoundedCache from Object keys to Drawable values, built with the argument 10.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import support.cache.BoundedCache;

public final class zak extends BoundedCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}

/*
 * Hands out GlideRequest builders for each resource type in place of plain RequestBuilders, and
 * keeps the manager's default options typed as GlideOptions. as() is the only place a GlideRequest
 * is constructed here. asBitmap, asGif, asDrawable and downloadOnly reach it through the
 * superclass, which is why their casts hold. Every load overload starts from asDrawable(). Options
 * passed to setDefaultRequestOptions or setRequestOptions are wrapped in a new GlideOptions when
 * they are of another type.
 */
package kg.nambaway.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Request manager whose builders are {@link GlideRequest}s and whose options are
 * always {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Returns this so further calls chain on the GlideRequests type rather than on RequestManager.
   */
  @Override
  public GlideRequests addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> listener) {
    super.addDefaultRequestListener(listener);
    return this;
  }

  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions options) {
    super.applyDefaultRequestOptions(options);
    return this;
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
    // Overriding this factory is what makes the superclass's typed builders produce GlideRequest
    // instances.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  public GlideRequest<File> asFile() {
    // Applies RequestOptions.skipMemoryCacheOf(true) on top of the plain File request that as(File.class) builds.
    return (GlideRequest<File>) as(File.class).apply(RequestOptions.skipMemoryCacheOf(true));
  }

  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * Fetches the model's source data into a File through downloadOnly(), for example to cache an
   * image before it is shown.
   */
  public GlideRequest<File> download(Object model) {
    return (GlideRequest<File>) downloadOnly().load(model);
  }

  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * Catch-all for models that have no dedicated overload; the result decodes to a Drawable.
   */
  public GlideRequest<Drawable> load(Object model) {
    return (GlideRequest<Drawable>) asDrawable().load(model);
  }

  @Override
  @Deprecated
  public GlideRequest<Drawable> load(URL url) {
    return (GlideRequest<Drawable>) asDrawable().load(url);
  }

  @Override
  public GlideRequest<Drawable> load(Integer resourceId) {
    return (GlideRequest<Drawable>) asDrawable().load(resourceId);
  }

  @Override
  public GlideRequest<Drawable> load(Uri uri) {
    return (GlideRequest<Drawable>) asDrawable().load(uri);
  }

  @Override
  public GlideRequest<Drawable> load(File file) {
    return (GlideRequest<Drawable>) asDrawable().load(file);
  }

  @Override
  public GlideRequest<Drawable> load(Bitmap bitmap) {
    return (GlideRequest<Drawable>) asDrawable().load(bitmap);
  }

  @Override
  public GlideRequest<Drawable> load(byte[] bytes) {
    return (GlideRequest<Drawable>) asDrawable().load(bytes);
  }


  @Override
  public GlideRequest<Drawable> load(Drawable drawable) {
    return (GlideRequest<Drawable>) asDrawable().load(drawable);
  }

  @Override
  public GlideRequest<Drawable> load(String string) {
    return (GlideRequest<Drawable>) asDrawable().load(string);
  }

  public synchronized GlideRequests setDefaultRequestOptions(RequestOptions options) {
    setRequestOptions(options);
    return this;
  }

  @Override
  public void setRequestOptions(RequestOptions options) {
    // Wrapping copies the given settings onto a new GlideOptions, so later option calls on the
    // manager's defaults keep returning GlideOptions; options already of that type pass through
    // unchanged.
    if (!(options instanceof GlideOptions)) {
      options = new GlideOptions().apply(options);
    }

    super.setRequestOptions(options);
  }
}

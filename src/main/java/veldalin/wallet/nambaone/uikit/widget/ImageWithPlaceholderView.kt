/*
 * Holds a rounded container that stacks a full-size ImageView under a centred 24 dp ProgressBar
 * and loads remote images into it with Glide. Styled attributes choose a placeholder, its tint and
 * whether the image itself is clipped. The placeholder is stored so that each later loadImage call
 * reuses it as Glide's placeholder. Every load goes into one shared ImageTarget wrapping the image
 * view, whose tint is reset on each call, and clearImage clears through that same target. The
 * progress bar is shown at the start of a load and handed to the progress listener, or hidden when
 * loading feedback is off.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.viewDpToPx
import app.ui.tabs.ImageTarget
import app.ui.util.withProgressListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import veldalin.wallet.nambaone.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImageWithPlaceholderView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundedConstraintLayout(context, attrs, defStyleAttr) {

  private val imageView: ImageView
  val progressBar: ProgressBar
  /**
   * Single Glide target wrapping imageView, shared by every loadImage call and by clearImage, so
   * clearing acts on whatever load last went into it.
   */
  private val imageTarget: ImageTarget
  /**
   * Last placeholder passed to setPlaceholderDrawable, read by loadImage; while it is null, Glide
   * gets no placeholder.
   */
  private var placeholder: Drawable? = null

  init {
    // Styleable indexes: 0 is the clip flag, 1 the placeholder drawable, 2 its tint.
    val a = context.obtainStyledAttributes(attrs, R.styleable.ImageWithPlaceholderView)
    val placeholder = a.getDrawable(1)
    // A missing tint falls back to 0, which setPlaceholderDrawable treats as no tint at all.
    val placeholderTint = a.getColor(2, DEFAULT_FLAGS)
    val clipped = a.getBoolean(0, false)
    a.recycle()

    // Views
    imageView = ImageView(context).apply {
      scaleType = ImageView.ScaleType.CENTER_INSIDE
      id = ViewCompat.generateViewId()
    }
    progressBar = ProgressBar(context).apply {
      id = ViewCompat.generateViewId()
      visibility = View.GONE
    }

    addView(imageView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    // A 24 dp square; the four constraints below centre it over the full-size image.
    addView(progressBar, ConstraintLayout.LayoutParams(viewDpToPx(24), viewDpToPx(24)))

    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.connect(progressBar.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
    constraintSet.connect(progressBar.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    constraintSet.connect(progressBar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    constraintSet.connect(progressBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    constraintSet.applyTo(this)

    // Settings
    if (clipped) {
      // The image takes this layout's background and foreground and clips to that background's
      // outline, so the picture itself follows the rounded shape.
      imageView.background = background
      imageView.clipToOutline = true
      imageView.foreground = this.foreground
    } else {
      clipChildren = true
    }

    imageTarget = ImageTarget(imageView)

    // Defaults
    if (placeholder != null) {
      // Tints and shows the placeholder before any load has been requested.
      setPlaceholderDrawable(placeholder, placeholderTint)
    }
  }

  /**
   * Loads image into a view by downloading url and using ImageWIthPlaceholderView#imageView
   *
   * @param url where to download image from
   * @param placeholderTint tint handed to the image target
   * @param fitCenter default value is centerCrop. True is fitCenter
   * @param showLoading shows the progress bar while loading
   * @param radius corner radius, applied when positive
   */
  fun loadImage(
    url: String?,
    placeholderTint: Int = 0,
    fitCenter: Boolean = false,
    showLoading: Boolean = true,
    radius: Int = 0,
    // Options some callers name: a corner radius in dp, whether the placeholder shows while
    // loading, a cross-fade, a circle or centre crop, no error image, and caching.
    cornerRadius: Int = 0,
    showPlaceholder: Boolean = true,
    crossfade: Boolean = false,
    withCrossFade: Boolean = crossfade,
    circleCrop: Boolean = false,
    centerCrop: Boolean = false,
    crop: Boolean = centerCrop,
    disablePlaceholderOnError: Boolean = false,
    cache: Boolean = true
  ) {
    // With showLoading false the bar is not shown here and is forced hidden further down, which
    // also hides a bar left visible by an earlier load.
    if (showLoading) {
      setProgressVisible(true)
    }
    val request = Glide.with(imageView)
        .load(url)
        .placeholder(if (showPlaceholder) placeholder else null)

    // Turning cache off skips both the memory cache and the disk cache for this one request.
    if (!cache) {
      request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    if (withCrossFade) {
      request.transition(DrawableTransitionOptions.withCrossFade())
    }

    // circleCrop wins over everything; fitCenter applies only when crop is false, so fitCenter =
    // true with centerCrop = true still gives centerCrop; every other case is centerCrop.
    if (circleCrop) {
      request.circleCrop()
    } else if (fitCenter && !crop) {
      request.fitCenter()
    } else {
      request.centerCrop()
    }

    if (showLoading) {
      request.withProgressListener(progressBar)
    } else {
      setProgressVisible(false)
    }

    // radius is taken as pixels and cornerRadius as dp converted with viewDpToPx; when both are
    // positive only radius is used, e.g. radius 8 with cornerRadius 12 rounds by 8 px.
    if (radius > 0) {
      request.transform(CenterCrop(), RoundedCorners(radius))
    } else if (cornerRadius > 0) {
      request.transform(CenterCrop(), RoundedCorners(viewDpToPx(cornerRadius)))
    }

    // Failed loads show ic_camera unless disablePlaceholderOnError is set; the shared target's
    // tint is set from placeholderTint just before the load starts.
    request.error(if (disablePlaceholderOnError) null else context.getDrawable(R.drawable.ic_camera))
        .into(imageTarget.apply { tintColor = placeholderTint })
  }

  fun clearImage() {
    // Clears only when the context is a FragmentActivity that is not destroyed; any other context,
    // including a wrapper around an activity, leaves the target untouched.
    val activity = context
    if (activity is FragmentActivity && !activity.isDestroyed) {
      Glide.with(imageView).clear(imageTarget)
    }
  }

  fun setPlaceholderResource(resId: Int, tint: Int) {
    val drawable = context.getDrawable(resId)
    // A drawable that cannot be resolved leaves the current placeholder unchanged.
    drawable ?: return
    setPlaceholderDrawable(drawable, tint)
  }

  fun setPlaceholderDrawable(placeholderDrawable: Drawable, @ColorInt tint: Int) {
    if (tint != 0) {
      // mutate gives this drawable its own state, so the tint does not spread to other drawables
      // loaded from the same resource.
      placeholderDrawable.mutate().setTint(tint)
    }
    // Kept for later loads and also shown right away in the image view.
    this.placeholder = placeholderDrawable
    imageView.setImageDrawable(placeholderDrawable)
  }

  fun setProgressVisible(visible: Boolean) {
    progressBar.visibility = if (visible) View.VISIBLE else View.GONE
  }

  companion object {

    private const val DEFAULT_FLAGS = 0
  }

}

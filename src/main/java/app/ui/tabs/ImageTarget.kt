/*
 * Glide target that puts loaded, placeholder and error drawables straight into an ImageView,
 * tinting the loaded one on request. Because onResourceReady is overridden and ignores the
 * transition, loaded images appear without animation.
 */
package app.ui.tabs

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import veldalin.wallet.nambaone.R

class ImageTarget(imageView: ImageView) : ImageViewTarget<Drawable>(imageView) {

    /**
     * 0 equals Color.TRANSPARENT, so the default means no tint and no background change.
     */
    var tintColor = 0

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

        if (tintColor != Color.TRANSPARENT) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables that share its constant state.
            val drawable = resource.mutate()
            drawable.setTint(tintColor)
            view.setImageDrawable(drawable)
            view.setBackgroundResource(R.drawable.bg_disabled_rounded_4dp)
        } else {
            view.setImageDrawable(resource)
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
    }

    override fun setResource(resource: Drawable?) {
        view.setImageDrawable(resource)
    }

}

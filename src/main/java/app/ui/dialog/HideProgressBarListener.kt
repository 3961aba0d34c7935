/*
 * Glide request listener that hides the given progress bar once a request ends, whether the load
 * failed or a resource arrived.
 */
package app.ui.dialog

import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HideProgressBarListener<T>(private val progressBar: ProgressBar) : RequestListener<T> {
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<T>?,
        isFirstResource: Boolean
    ): Boolean {
        progressBar.visibility = View.GONE
        // Returning false leaves the failure to Glide, so the target still gets its own failure
        // callback. Returning true would mean this listener handled it.
        return false
    }

    override fun onResourceReady(
        resource: T?,
        model: Any?,
        target: Target<T>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        progressBar.visibility = View.GONE
        // Returning false lets Glide deliver the resource to the target as usual.
        return false
    }
}

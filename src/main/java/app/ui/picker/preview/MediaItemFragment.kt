/*
 * Displays one media item as a full-size preview page. The item is read through a
 * MediaItemProperty delegate and loaded with Glide into a plain ImageView.
 */
package app.ui.picker.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.picker.model.SelectedMedia
import com.bumptech.glide.Glide
import kotlin.reflect.KProperty

/**
 * Lets MediaItemProperty serve as a by delegate; each read forwards to its invoke.
 */
private operator fun MediaItemProperty.getValue(thisRef: Fragment, property: KProperty<*>): SelectedMedia? =
    invoke(thisRef, property)

/**
 * One page of the media preview: shows the image stored under "media_item_extra".
 */
class MediaItemFragment : Fragment() {

    private val mediaItem: SelectedMedia? by MediaItemProperty("media_item_extra", null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_CENTER shows the whole image, scaled to fit without changing its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No item leaves the page blank; Glide.with(this) ties the load to the fragment's
        // lifecycle.
        mediaItem?.let { Glide.with(this).load(it.uri).into(view as ImageView) }
    }
}

/*
 * Shows one image Uri, passed in as the "media_item_extra" argument, and lets the user confirm or
 * discard it. Confirming resolves the Uri through MediaUtils, pops this screen, and then posts the
 * first resolved item on the parent manager under "SCAN_PASSPORT_REQUEST_KEY", where
 * ScanPassportFragment picks it up. Discarding only pops.
 */
package app.scan.passport

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.analytics.withArguments
import app.ui.picker.MediaUtils
import app.ui.dialog.setupInsetsListener
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_scan_passport_preview.*
import veldalin.wallet.nambaone.R

class PassportPreviewFragment : BaseFragment(R.layout.fragment_scan_passport_preview) {
  private val mediaItem: Uri by ArgumentProperty(::readMediaItemExtra)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbar.setNavigationOnClickListener(NavigateClickListener(this))
    rightButton.setClickListener {
      // The preview closes first, then the result goes to ScanPassportFragment's listener, which
      // closes the camera screen under it in turn.
      val result = bundleOf(
          "SCAN_PREVIEW_KEY" to MediaUtils.resolveUris(requireContext(), listOf(mediaItem))
            .first()
        )
      // Taken before popFragment so the result can still be posted after this fragment leaves its
      // manager, when reading parentFragmentManager could throw.
      val manager = parentFragmentManager
      popFragment()
      manager.setFragmentResult("SCAN_PASSPORT_REQUEST_KEY", result)
    }
    leftButton.setClickListener { popFragment() }
    Glide.with(this).load(mediaItem).into(imagePhotoView)
    setupInsetsListener(parentLayout)
    captionContainer.setOnApplyWindowInsetsListener(BottomInsetsListener.INSTANCE)
  }

  companion object {
    /**
     * Stores the Uri under the same key that readMediaItemExtra reads, and that reader fails if
     * the key is absent.
     */
    fun newInstance(mediaItem: Uri): PassportPreviewFragment =
      PassportPreviewFragment().apply { withArguments("media_item_extra" to mediaItem) }
  }
}

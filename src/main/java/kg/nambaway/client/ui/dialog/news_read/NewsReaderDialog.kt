/*
 * Shows one news item in a bottom-sheet dialog whose presenter is built from the news_id argument
 * and from objects resolved by Koin. setupDialog inflates the layout into root. The show listener
 * in onCreateDialog sizes the sheet to about nine tenths of the screen and opens it fully
 * expanded. When the presenter delivers showNews, the method fills root's image and text views, so
 * root must exist before that call arrives.
 */
package kg.nambaway.client.ui.dialog.news_read

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.Locale

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.util.GlideApp

import kotlinx.android.synthetic.main.dialog_news_reader.view.*

import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import com.bumptech.glide.load.resource.bitmap.CenterCrop

class NewsReaderDialog: MvpBottomSheetDialogFragment(), NewsReaderView {

    val presenter by moxyPresenter {
        NewsReaderPresenter(
            get(),
            get(),
            get(),
            requireArguments().getString("news_id")!!
        )
    }

    lateinit var profile: Profile

    /**
     * Assigned in setupDialog; showNews reads its child views, so it must run after setupDialog.
     */
    lateinit var root: View

    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(context, R.layout.dialog_news_reader, null)
        dialog.setContentView(root)

        (root.parent as View).setBackgroundColor(
            resources.getColor(android.R.color.transparent, requireActivity().theme)
        )

        // The back key is handled on ACTION_UP only: that event dismisses the dialog and returns
        // true to consume it, while every other key event returns false.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()

                true
            } else {
                false
            }
        }
    }

    // Bottom sheet takes 90% of the screen height
    private fun setupFullHeight(bottomSheet: View) {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        // Integer division, e.g. a height of 1999 gives 1999 / 10 = 199 and a new height of 1800.
        val newHeight = height - (height / 10)

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = newHeight

        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet theme before the dialog is created in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        (dialog as BottomSheetDialog).setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(veldalin.wallet.nambaone.R.id.design_bottom_sheet)
            // The !! throws if the sheet view is not found in the shown dialog.
            val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)

            setupFullHeight(bottomSheet)
            // With collapsing skipped, dragging the expanded sheet down hides it instead of
            // stopping at a peek height.
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun showNews(news: News) {
        GlideApp.with(requireActivity())
            .load(Uri.parse(news.logo))
            .placeholder(R.drawable.placeholder_provider)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    GranularRoundedCorners(24f, 24f, 0f, 0f)
                )
            )
            .into(root.iv_logo)
        root.tv_title.setText(news.title)
        root.tv_description.setText(news.text)
        // The timestamp is treated as seconds and multiplied by 1000 to get milliseconds, e.g. 60
        // becomes 60000, then formatted as day and full month name in the device locale.
        root.tv_date.setText(
            SimpleDateFormat("dd MMMM", Locale.getDefault()).format(
                news.timestamp.toLong() * 1000
            )
        )
    }

    override fun showProfile(profile: Profile) {
        this@NewsReaderDialog.profile = profile
    }
}

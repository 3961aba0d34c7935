/*
 * Shows a bottom-sheet dialog that hosts ProviderFragment in its shop_container, passing on the
 * profile and tariff id given to the constructor. onCreateView inflates the root layout. onStart
 * then makes the sheet's parent transparent, stretches the sheet to full height and expands it. It
 * also dismisses the dialog on the back key or when the sheet collapses. The isSheetCallbackAdded
 * flag keeps the state callback from being registered again on later starts, while expansion and
 * full height are reapplied on every start.
 */
package kg.nambaway.client.ui.shop.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.ui.shop.providers.ProviderFragment
import veldalin.wallet.nambaone.R

class ShopDialogFragment(private val profile: Profile, private val tariffId: String, private val address: Address) : BottomSheetDialogFragment() {

    /**
     * Becomes true on the first onStart and is never reset, so it holds for the life of this
     * fragment instance.
     */
    private var isSheetCallbackAdded = false

    override fun onStart() {
        super.onStart()

        // remove white corner background
        (requireView().parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent,
                requireActivity().theme
            )
        );

        // set expanded state of bottomsheet
        val bottomSheet = dialog!!.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Expansion and the state callback are set here, once the dialog is already shown, so they
        // act on the sheet as it appears on screen. The callback is added on the first start only.
        if (!isSheetCallbackAdded) {
            isSheetCallbackAdded = true
            setupFullHeight(bottomSheet)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A collapsed sheet counts as a request to close, so dragging the sheet down
                    // dismisses the dialog instead of leaving it at peek height.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }

                }
            })

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Acting only on ACTION_UP means one back press dismisses once and not on both key down
        // and key up. Returning true consumes the event, and false leaves other keys to the
        // dialog's default handling.
        dialog!!.setOnKeyListener { dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        // tag is the simple name of ProviderFragment's companion object
        if (childFragmentManager.findFragmentById(kg.nambaway.client.R.id.shop_container) == null) {
            childFragmentManager.beginTransaction().add(kg.nambaway.client.R.id.shop_container, ProviderFragment.createInstance(profile, tariffId), ProviderFragment.javaClass.simpleName).commit()
        }

        // Expansion and full height are applied again on every start.
        expandView(behavior)
        setupFullHeight(bottomSheet)
    }

    private fun expandView(behavior: BottomSheetBehavior<*>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Reassigning the modified params makes the sheet request a new layout at the parent's full
     * height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(kg.nambaway.client.R.layout.dialog_shop_root, container, false)
    }
}

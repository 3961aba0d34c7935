/*
 * Prefills the name field from the view model's last payment, then on Save passes the typed text
 * to the view model's save in the sheet's lifecycle scope.
 */
package app.sheet.dismiss

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.sheet.BaseBottomSheet
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import veldalin.wallet.nambaone.R

/**
 * The success screen's sheet that saves the payment as a favourite under a name; its cancel button closes it.
 */
class SaveFavouriteSheet : BaseBottomSheet(R.layout.sheet_dismiss) {

    private val viewModel: SaveFavouriteViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = view.findViewById<EditText>(R.id.nameEditText)
        // A null last payment or name leaves the field empty.
        name.setText(viewModel.sppInteractor.lastPayment?.name)
        view.findViewById<View>(R.id.saveButton).setOnClickListener {
            lifecycleScope.launch {
                // Toast and dismiss follow only a save that returns; on an exception the sheet
                // stays open and the error goes to the parent fragment, if it is a BaseFragment.
                try {
                    viewModel.save(name.text.toString())
                    Toast.makeText(requireContext(), R.string.spp_favourite_saved, Toast.LENGTH_SHORT).show()
                    dismiss()
                } catch (e: Exception) {
                    (parentFragment as? BaseFragment)?.reportError(e)
                }
            }
        }
        view.findViewById<View>(R.id.dismissButton).setOnClickListener(DismissClickListener(this))
    }
}

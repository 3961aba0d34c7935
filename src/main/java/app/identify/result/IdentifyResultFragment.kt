package app.identify.result

import android.os.Bundle
import android.view.View
import app.analytics.finishOrPopBack
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R

/**
 * Last screen of the online identification: the data and photos were sent for review. The
 * button leaves the flow.
 */
class IdentifyResultFragment : BaseFragment(R.layout.fragment_identify_result) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.doneButton).setOnClickListener {
            requireActivity().finishOrPopBack()
        }
    }
}

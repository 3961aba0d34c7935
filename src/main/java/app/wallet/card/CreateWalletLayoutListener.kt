/*
 * One-shot layout listener that acts on the next layout pass. When loading is true, it hides the
 * header's create-wallet container and hint if they are visible, and in every case it passes the
 * loading flag on to the title view.
 */
package app.wallet.card

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.wallet.view.TitleView
import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView

class CreateWalletLayoutListener(val header: WalletHeaderView, val loading: Boolean) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener unregisters first, so this work runs only once and later layouts of the
        // same view do nothing.
        view.removeOnLayoutChangeListener(this)

        if (header.findViewById<FrameLayout>(R.id.createWalletContainer).visibility == View.VISIBLE && loading) {
            header.findViewById<FrameLayout>(R.id.createWalletContainer).visibility = View.GONE
        }

        if (header.findViewById<ConstraintLayout>(R.id.createWalletHintLayout).visibility == View.VISIBLE && loading) {
            header.findViewById<ConstraintLayout>(R.id.createWalletHintLayout).visibility = View.GONE
        }
        header.findViewById<TitleView>(R.id.titleView).setLoading(loading)
    }
}

/*
 * Restyles an existing Snackbar in place. configSnackbar is the only public entry point; it
 * applies 30 px margins, elevation 6, a rounded background drawable and an 18 sp message size, in
 * that order.
 */
package kg.nambaway.client.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import kg.nambaway.client.R

object SnackbarHelper {
    private fun addMargins(snack: Snackbar) {
        // The cast requires the snackbar view's layout params to be MarginLayoutParams, otherwise
        // it throws ClassCastException.
        val params: ViewGroup.MarginLayoutParams = snack.view.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.setMargins(30, 30, 30, 30)
        snack.view.setLayoutParams(params)
    }

    @JvmStatic
    fun configSnackbar(context: Context, snack: Snackbar) {
        addMargins(snack)
        snack.view.elevation = 6f
        setRoundBordersBg(context, snack)
        setTextSize(context, snack)
    }

    private fun setRoundBordersBg(context: Context, snackBar: Snackbar) {

        // The padding is cleared so that the background drawable alone shapes the edges.
        snackBar.view.setPadding(0, 0, 0, 0)
        snackBar.view.background = context.resources.getDrawable(R.drawable.snackbar_background, context.theme)
    }

    /**
     * The textSize setter takes sp units.
     */
    private fun setTextSize(context: Context, snackBar: Snackbar) {
        (snackBar.view.findViewById<View>(R.id.snackbar_text) as TextView).textSize = 18f
    }
}

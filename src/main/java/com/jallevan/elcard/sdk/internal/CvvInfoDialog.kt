/*
 * Shows a dialog with a title and a message from resources, and an OK button.
 */
package com.jallevan.elcard.sdk.internal

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import veldalin.wallet.nambaone.R

/**
 * Tells where the card's CVV code is found.
 */
class CvvInfoDialog : DialogFragment() {
    /**
     * Builds the dialog on each creation; the null listener means OK only closes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.ec_cvv_info_title)
            .setMessage(R.string.ec_cvv_info_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}

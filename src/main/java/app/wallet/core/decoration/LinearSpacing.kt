package app.wallet.core.decoration

import androidx.recyclerview.widget.RecyclerView
import app.ui.util.addSpacing

/** Puts [spacing] pixels between the items of a linear list, whichever its orientation. */
fun RecyclerView.addLinearSpacing(spacing: Int) = addSpacing(spacing, spacing)

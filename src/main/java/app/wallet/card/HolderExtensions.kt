package app.wallet.card

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.util.date.DateFormatter
import org.threeten.bp.ZonedDateTime

/** The context of the holder's item view. */
val RecyclerView.ViewHolder.itemContext: Context
    get() = itemView.context

/** The date as a list shows it: today, yesterday or the day (see DateFormatter.formatDate). */
fun ZonedDateTime.formatDate(context: Context): String = DateFormatter.formatDate(this, context)

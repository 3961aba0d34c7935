/*
 * Stateless factory that builds a QrInfoViewHolder for each new row.
 */
package app.qr.info

import android.view.ViewGroup

object QrInfoHolderFactory : (ViewGroup) -> QrInfoViewHolder {
    override fun invoke(parent: ViewGroup): QrInfoViewHolder {
        return QrInfoViewHolder(parent)
    }
}

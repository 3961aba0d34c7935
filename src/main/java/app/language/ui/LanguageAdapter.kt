/*
 * Lists EnumLanguage values, one LanguageViewHolder per row, and each holder forwards taps on its
 * row to onItemClickListener.
 */
package app.language.ui

import veldalin.nambaone.wallet.domain.user.model.EnumLanguage
import ui.list.MultiTypeAdapter

class LanguageAdapter(
    val onItemClickListener: (EnumLanguage) -> Unit
) : MultiTypeAdapter<EnumLanguage>() {

    init {
        registerHolder(EnumLanguage::class.java) {
            LanguageViewHolder(
                parent = it,
                onItemClickListener = onItemClickListener
            )
        }
    }
}

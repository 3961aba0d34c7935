/*
 * Opens the transaction details screen for a transaction id clicked in the notification list.
 */
package app.merchant.recycler

import app.analytics.replaceScreen
import app.history.info.TransactionInfoFragment
import app.ui.fragment.holder.FragmentKeeper

/**
 * Обработчик клика по нотификации с переводами.
 *
 * @param fragment - [NotificationInfoFragment]
 */
internal class IdOpener(private val fragment: NotificationInfoFragment) : (String) -> Unit {
  /**
   * The fragment's router is cast to FragmentKeeper; any other router type throws
   * ClassCastException here.
   */
  override fun invoke(transactionId: String) {
    (fragment.getRouter() as FragmentKeeper).fragment.replaceScreen(TransactionInfoFragment.newInstance(transactionId))
  }
}

/*
 * Handles link clicks in the notification list: support and tariff deep links open in-app screens,
 * and any other URL is handed to the system as a view intent.
 */
package app.merchant.recycler

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.analytics.replaceScreen
import app.deeplink.screens.DeepLinkType
import app.ui.fragment.holder.FragmentKeeper
import app.ui.settings.actionbar.TariffLimitFragment
import profile.support.SupportFragment
import timber.log.Timber

/**
 * Обработчик клика по ссылке в списке нотификаций.
 *
 * @param fragment - [NotificationInfoFragment]
 */
internal class UrlOpener(private val fragment: NotificationInfoFragment) : (String) -> Unit {
  override fun invoke(url: String) {
    val type = DeepLinkType.toType(url)
    // Returns silently when the presenter has no attached fragment view, so such clicks do
    // nothing.
    val view = fragment.presenter.view as? NotificationInfoFragment ?: return
    when (type) {
      DeepLinkType.SUPPORT -> (view.getRouter() as FragmentKeeper).fragment.replaceScreen(SupportFragment())
      DeepLinkType.TARIFFS -> (view.getRouter() as FragmentKeeper).fragment.replaceScreen(TariffLimitFragment())
      else ->
        try {
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(url)
          // If no app can open the URL, the exception is only logged and the click has no visible
          // effect.
          view.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
          Timber.e(ex)
        }
    }
  }
}

package withdraw.card.preview

import app.navigation.NavigationListener

/**
 * The fragment casts its navigator to WithdrawCardPreviewScreenHost, so implementations must also be
 * WithdrawCardPreviewScreenHost.
 */
interface CardPreviewRouter : NavigationListener

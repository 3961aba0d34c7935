package withdraw.card.preview

import app.navigation.NavigationListener

/**
 * The fragment casts its navigator to FragmentRouter, so implementations must also be
 * FragmentRouter.
 */
interface CardPreviewRouter : NavigationListener

package withdraw.card.preview

import app.navigation.NavigationListener

/**
 * The fragment casts its navigator to MixedFragmentHostE, so implementations must also be
 * MixedFragmentHostE.
 */
interface CardPreviewRouter : NavigationListener

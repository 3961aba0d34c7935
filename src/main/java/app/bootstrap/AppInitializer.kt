/*
 * Calls both FaqAndLimitsSource getters once, whenever an AppInitializer is constructed.
 */
package app.bootstrap

import app.ui.profile.limits.FaqAndLimitsSource

class AppInitializer : Feature {
    init {
        FaqAndLimitsSource.getTariffItems()
        FaqAndLimitsSource.getLimitItems()
    }
}

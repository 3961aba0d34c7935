package app.bootstrap

import app.api.CustomerApi

/**
 * Marks a feature module built around the customer API.
 */
class ProfileFeature(private val profileApi: CustomerApi): FeatureModule

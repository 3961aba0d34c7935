/*
 * Wraps a CustomerApi as a FeatureModule and exposes it as profileApi.
 */
package app.bootstrap

import app.api.CustomerApi

class ProfileFeature(val profileApi: CustomerApi): FeatureModule

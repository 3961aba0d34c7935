/*
 * Implements AuthNavigatorContract by holding a CardFeatureContract navigator, and adds no
 * members.
 */
package e0.b.a.g0.c.fragments

import app.privanex.wiring.CardFeatureContract
import app.progress.AuthNavigatorContract

class AuthNavigatorRouter constructor(
    private val authNavigator: CardFeatureContract
) : AuthNavigatorContract

/*
 * Keeps a FeatureModule as its remote profile gateway and declares no methods.
 */
package app.wallet.interactor

import app.bootstrap.Feature
import app.bootstrap.FeatureModule

class ProfileInteractor(
    val profileRemoteGateway: FeatureModule,
    profileLocalGateway: Feature
) {

}

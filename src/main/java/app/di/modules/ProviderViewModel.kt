package app.di.modules

/**
 * The spp provider (favourite service) dialog's presenter under the name FeatureModule registers
 * it by; FavouriteServiceFragment gets it from Koin by type.
 */
internal typealias ProviderViewModel = app.spp.favourite.dialog.FavouriteServicePresenter

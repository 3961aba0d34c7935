package app.auth.pin.create

/** Navigation of the create-pin screen towards the profile. */
interface ProfileRouterContract

package app.auth.pin

/** Navigation of the change-pin screens. */
interface ChangePinNavigator

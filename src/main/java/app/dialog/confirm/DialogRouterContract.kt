package app.dialog.confirm

/** Routes of the confirm-code dialog; the router is handed in by the auth wiring. */
interface DialogRouterContract

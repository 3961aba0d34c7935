package app.progress

/** Navigation the auth flow asks of its host. */
interface AuthNavigatorContract

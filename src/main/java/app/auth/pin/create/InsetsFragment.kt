package app.auth.pin.create

/** The create-pin screen, as its presenter and error handler see it. */
typealias InsetsFragment = CipherPromptFragment

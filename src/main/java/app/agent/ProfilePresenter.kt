package app.agent

/** The profile screen's presenter under the name the screen and its collectors use. */
typealias ProfilePresenter = ProfilePresenter2

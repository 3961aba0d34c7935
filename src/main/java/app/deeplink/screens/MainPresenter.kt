package app.deeplink.screens

/** The feed presenter under the name the feed screen uses. */
typealias MainPresenter = MainPresenter2

package app.wallet.presenter

/** The wallet screen under the name the create-wallet job uses. */
typealias InsetsFragment = WalletFragment

package app.deeplink.screens

/** Screens the feed's deep links open, under the names the feed presenter uses. */
typealias TopUpFragment = app.wallet.topup.insets.TopupTypeFragment
typealias WithdrawFragment = app.wallet.list.WithdrawTypeFragment
typealias TransferFragment = app.wallet.insets.recycler.TransferTypeFragment
typealias MyQrFragment = wallet.receive.qr.ReceiveIncomeFragment

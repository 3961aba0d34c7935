/*
 * Kotlin extension properties that look up the child views of the wallet header layout by id
 * through findViewById on every read. Several of them are containers, such as the create-wallet
 * frame, its layout and hint, and the buttons frame, which callers show or fill.
 */
package kotlinx.android.synthetic.main.widget_wallet_header_view.view

import veldalin.wallet.nambaone.R

val android.view.View.headerContent: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.headerContent)
/**
 * Same name as View.titleView in the wallet card file but typed as the wallet TitleView. Which one
 * resolves depends on the import, and both read the same id.
 */
val android.view.View.titleView: veldalin.wallet.nambaone.ui.wallet.view.TitleView get() = findViewById<veldalin.wallet.nambaone.ui.wallet.view.TitleView>(R.id.titleView)
val android.view.View.createWalletContainer: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.createWalletContainer)
val android.view.View.createWalletLayout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.createWalletLayout)
val android.view.View.createWalletHintLayout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.createWalletHintLayout)
val android.view.View.identificationLabelTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.identificationLabelTextView)
val android.view.View.buttonsView: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.buttonsView)

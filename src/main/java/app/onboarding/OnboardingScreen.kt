/*
 * Lists the onboarding pages in the order they are shown. Each page holds drawable and string
 * resource ids for its logo, title, subtitle and next button label.
 */
package app.onboarding

import veldalin.wallet.nambaone.R

internal enum class OnboardingScreen(
	val logoResource: Int,
	val titleResource: Int,
	val subtitleResource: Int,
	val buttonText: Int
) {

	FIRST_SCREEN(
		logoResource = R.drawable.ic_onboarding_all,
		titleResource = R.string.all_in_one,
		subtitleResource = R.string.all_in_subtitle,
		buttonText = R.string.next
	),
	SECOND_SCREEN(
		logoResource = R.drawable.ic_onboarding_coin,
		titleResource = R.string.coin_title,
		subtitleResource = R.string.coin_subtitle,
		buttonText = R.string.next
	),
	/**
	 * The last page labels its button with the registration string instead of next, because a tap
	 * there completes onboarding.
	 */
	THIRD_SCREEN(
		logoResource = R.drawable.ic_onboarding_pay,
		titleResource = R.string.pay_title,
		subtitleResource = R.string.pay_subtitle,
		buttonText = R.string.registration
	)
}

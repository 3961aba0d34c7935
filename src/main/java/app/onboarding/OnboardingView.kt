/*
 * Marks the view type that the onboarding presenter drives; it adds nothing to BaseView.
 */
package app.onboarding

import app.ui.focus.BaseView

interface OnboardingView : BaseView

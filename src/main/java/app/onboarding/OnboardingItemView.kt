/*
 * Names a navigation listener type for onboarding and adds no members.
 */
package app.onboarding

import app.navigation.NavigationListener

interface OnboardingItemView : NavigationListener

package app.presentation.router

import androidx.fragment.app.Fragment
import app.deeplink.screens.MainFeedNavigator

/**
 * Navigation of the home feed: new screens replace [fragment], the screen that holds the home
 * tabs, and its feature content is the home screen itself.
 */
class MainFeedRouter(val fragment: Fragment) : MainFeedNavigator

package app.identity

/**
 * The navigator of the identification flow that [IdentityFragment] hands to its screens' routers;
 * it can also restart the flow after an error.
 */
interface RetryCallback : IdentityNavigatorContract {
    /** Starts the flow again from its first screen. */
    fun retry()
}

/**
 * Built lazily by [IdentityFragment] on the first navigator lookup, when the fragment is attached
 * to its activity.
 */
class RetryCallbackImpl(fragment: IdentityFragment) :
    IdentityNavigator(fragment.requireActivity()), RetryCallback {

    override fun retry() {
        openStartScreen()
    }
}

package app.installreferrer

/**
 * Callback type handed to InstallReferrerListener as its onDisconnect action.
 */
class OnDisconnectFunction(val receiver: ReferrerStore) : (() -> Unit)
{
    override fun invoke()
    {
        // nothing to do when the referrer service disconnects
    }
}

package app.locale.data

import android.content.Intent
import java.util.ArrayDeque

/** In-memory queue of pending deep link intents, kept for the life of the process. */
class DeepLinkIntentGatewayImpl : DeepLinkIntentGateway {

    /** The same queue as [incomingIntents]: the activity pushes, the navigation screen pops. */
    val intents: ArrayDeque<Intent> = ArrayDeque()

    override val incomingIntents: ArrayDeque<Intent>
        get() = intents
}

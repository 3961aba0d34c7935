package app.locale.data

import android.content.Intent
import java.util.ArrayDeque

/** Holds the deep link intents that arrived before the main screen could handle them. */
interface DeepLinkIntentGateway {
    /** Newest first: push adds an intent, pop takes the most recent one. */
    val incomingIntents: ArrayDeque<Intent>
}

/*
 * Runs one server-sent event stream as a state machine. connect moves the state from INITIALIZING
 * through CONNECTING to CONNECTED, waiting for the network first, and then opens an OkHttp event
 * source that reports to SseEventListener. A failure sets INITIALIZATION_FAILED or
 * CONNECTING_FAILED instead. Every state assignment passes through StateObserver, which notifies
 * the listeners when the value actually changes. processEvent sends each parsed event to its
 * handler once per id, and restartIfStarted disconnects, waits and reconnects while started stays
 * true.
 */
package app.sse.event

import events.local.EventRegistrar
import events.local.HandlerRegistry
import com.google.gson.JsonParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources
import timber.log.Timber
import app.analytics.AppCoroutineScope
import app.crypto.keys.Decrypter
import app.network.config.ApiConfig
import app.network.config.EnvironmentHolder
import app.network.connection.NetworkConnectionChecker

class UpdatesManager(private val appScope: AppCoroutineScope,
                     private val environmentManager: EnvironmentHolder,
                     private val okHttpClient: OkHttpClient,
                     private val connectionStateProvider: NetworkConnectionChecker,
                     private val eventInteractor: EventRegistrar,
                     private val decrypter: Decrypter
)
    : UpdatesListener {

    private var updateJob: Job? = null
    private var activeCall: EventSource? = null

    var started = false

    /**
     * StateObserver iterates this list on every state change.
     */
    val listeners: List<StateListener> = ArrayList()

    /**
     * The state starts as DISCONNECTED, and each assignment of a different value notifies every
     * listener.
     */
    var state: UpdatesState by StateObserver(
        UpdatesState.DISCONNECTED,
        UpdatesState.DISCONNECTED,
        this
    )


    suspend fun processEvent(type: String, event: String, id: String) {
        try {

            // A payload that is not a JSON object makes asJsonObject throw IllegalStateException,
            // which the catch below swallows.
            val decryptedData = JsonParser.parseString(event).asJsonObject

            val gateway = eventInteractor.gateway as HandlerRegistry

            Timber.tag("___").d(type)

            // Each event id is handled only once
            if (gateway.enabledFlags[id] != true) {

                // The id is flagged before dispatch. If "a" arrives twice, the first delivery
                // finds null and is handled, and the second finds true and is skipped, even if no
                // handler matched the first time.
                gateway.enabledFlags[id] = true

                gateway.handlers[type]?.run {
                    handleEvent(type, decryptedData)
                }
            }

        } catch (ignore: IllegalStateException) {
            // Events that fail with IllegalStateException are skipped
        }
    }

    /**
     * Both checks of started are needed, because stopUpdates may run during the 5-second delay;
     * without the second check, a stopped manager would reconnect.
     */
    suspend fun restartIfStarted() {
        if (started.not()) {
            Timber.tag("SSE").d("Stopped")
            return
        }

        Timber.tag("SSE").d("Restarting")

        disconnect()

        delay(5000L)

        if (started) {
            connect()
        }
    }

    suspend fun connect() {
        // A call while connected, or while an attempt is still waiting for the network or
        // connecting, returns early, so only one stream is opened.
        if (state == UpdatesState.CONNECTED || state == UpdatesState.INITIALIZING || state == UpdatesState.CONNECTING) {
            Timber.tag("SSE").d("Trying to connect update manager while it is already connecting or connected")
            return
        }

        // The state is set before the first suspension, so an overlapping connect call returns
        // early instead of opening a second stream.
        state = UpdatesState.INITIALIZING

        Timber.tag("SSE").d("Connecting: Waiting for network")
        runCatching {
            // On timeout this yields null rather than throwing, so the attempt goes on after at
            // most 5 seconds whether or not the network came up.
            withTimeoutOrNull(5_000) {
                connectionStateProvider.awaitNetwork()
            }
        }.onSuccess {
            runCatching {
                Timber.tag("SSE").d("Connecting: Network OK, initializing update handlers")
            }.onSuccess {
                state = UpdatesState.CONNECTING
                Timber.tag("SSE").d("Connecting: Update handlers are initialized, connecting to event stream")
                // Connect to Event Source
                state = UpdatesState.CONNECTED

                try {
                    val apiUrl: ApiConfig = environmentManager.getApiConfig()

                    val url = "sse/me/register"

                    val request = Request.Builder()
                        .url(if (url.startsWith("http").not()) "${apiUrl.apiUrl}/${url.trimStart('/')}" else url)
                        .method("GET", null)
                        .build()

                    Timber.tag("Update manager").d(request.headers.toList().toString())
                    Timber.tag("Update manager").d(request.body.toString())

                    // The reference is kept so that disconnect can cancel the stream; the listener
                    // receives this manager.
                    activeCall = EventSources.createFactory(okHttpClient)
                        .newEventSource(request, SseEventListener(this))
                } catch (ex: Throwable) {
                    state = UpdatesState.CONNECTING_FAILED
                }
            }.onFailure {
                Timber.tag("SSE").d("Connecting: Failure, cause: $it")
                state = UpdatesState.INITIALIZATION_FAILED
            }
        }.onFailure {
            Timber.tag("SSE").d("Connecting: Failure, cause: $it")
            state = UpdatesState.INITIALIZATION_FAILED
        }
    }

    /**
     * The state becomes DISCONNECTED even when there is no active source, and listeners hear about
     * it only if the state was different before.
     */
    fun disconnect() {
        activeCall?.cancel()
        state = UpdatesState.DISCONNECTED
        Timber.tag("SSE").d("Disconnected from event source")
    }

}

package app.locale.data

/** Single holder of the pending-intent queue, shared through Koin by the activity and the screens. */
class DeepLinkIntentHolder(val gateway: DeepLinkIntentGateway = DeepLinkIntentGatewayImpl())

package com.jallevan.elcard.sdk.internal

/** A failure inside the card SDK, e.g. a wrong argument. */
class SdkException(message: String) : RuntimeException(message)

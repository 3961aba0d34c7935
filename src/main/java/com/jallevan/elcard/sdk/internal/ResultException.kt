package com.jallevan.elcard.sdk.internal

/** A result of the card SDK that carries an error. */
class ResultException(message: String) : RuntimeException(message)

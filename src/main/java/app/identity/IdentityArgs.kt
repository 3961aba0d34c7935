package app.identity

import app.navigation.ArgumentProperty

/** Delegate for the fragment argument stored under [key] (read on first access). */
@Suppress("UNCHECKED_CAST")
fun <T> args(key: String): ArgumentProperty<T> = ArgumentProperty { fragment -> fragment.arguments?.get(key) as T }

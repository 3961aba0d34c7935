package kg.nambaway.client.util

import android.util.Patterns

/** True when the text is a well-formed e-mail address. */
fun CharSequence?.isEmailValid(): Boolean =
    !this.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

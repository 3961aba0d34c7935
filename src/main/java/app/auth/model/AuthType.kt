package app.auth.model

/** The auth flow a shared auth screen serves. */
enum class AuthType {
    SIGN_UP
}

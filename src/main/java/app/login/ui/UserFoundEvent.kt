package app.login.ui

/** The lookup found the user: their name and whether they have a PIN. */
class UserFoundEvent(userName: String, pinHabilitado: Boolean) : AuthState() {
    @JvmField val name: String = userName
    /**
     * Both values are fixed at construction, so a changed lookup needs a new event.
     */
    @JvmField val hasPin: Boolean = pinHabilitado
}

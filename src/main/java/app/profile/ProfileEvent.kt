package app.profile

/** One-shot outcomes of the profile actions, shown once and then reset to [EmptyEvent]. */
sealed class ProfileEvent

/**
 * msg is the text shown once for this outcome.
 */
class SuccessEvent(val msg: String) : ProfileEvent()

class ErrorEvent(val msg: String) : ProfileEvent()

/**
 * A single shared object that means no pending event.
 */
object EmptyEvent : ProfileEvent()

package app.login.ui;

/**
 * State of the user lookup: AuthIdle, AuthLoading, UserFoundEvent or AuthError.
 */
public abstract class AuthState {
}

package app.login.ui;

/**
 * State of a login or of a reset request: Idle, Loading, LoginSuccess or LoginError.
 */
public abstract class LoginState {
}

/*
 * Shared success state. On the login holder it opens the main screen, and on the reset holder it
 * means the link was sent.
 */
package app.login.ui;

public final class LoginSuccess extends LoginState {
  public static final LoginSuccess INSTANCE = new LoginSuccess();
}

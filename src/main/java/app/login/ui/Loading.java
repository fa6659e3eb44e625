/*
 * Shared state set while a login or reset request runs. The observer then disables the matching
 * buttons.
 */
package app.login.ui;

public final class Loading extends LoginState {
  public static final Loading INSTANCE = new Loading();
}

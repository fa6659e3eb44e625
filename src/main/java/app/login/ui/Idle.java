/*
 * Shared instance that both the login and the reset state holders start from and are set back to.
 */
package app.login.ui;

public final class Idle extends LoginState {
  public static final Idle INSTANCE = new Idle();
}

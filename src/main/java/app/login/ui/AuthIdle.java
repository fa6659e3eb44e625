package app.login.ui;

/**
 * No lookup running; a single shared instance.
 */
public final class AuthIdle extends AuthState {
  /**
   * Use this shared instance; it carries no data.
   */
  public static final AuthIdle INSTANCE = new AuthIdle();
}

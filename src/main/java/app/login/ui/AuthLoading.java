package app.login.ui;

/**
 * Lookup in progress; a single shared instance.
 */
public final class AuthLoading extends AuthState {
  /**
   * Use this shared instance; it carries no data.
   */
  public static final AuthLoading INSTANCE = new AuthLoading();
}

package app.home.handlers;

/** The punch state set while a request is being sent. */
public final class PontoState {
  /**
   * This is the same instance as PontoIdle.ALTERNATE, so an identity check treats them as one.
   */
  public static final PontoResult LOADING = PontoIdle.ALTERNATE;

  private PontoState() {
  }
}

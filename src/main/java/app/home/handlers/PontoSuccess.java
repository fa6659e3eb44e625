package app.home.handlers;

/** A punch or enrolment that succeeded, with the server's notice when it sent one. */
public final class PontoSuccess extends PontoResult {
  public final String message;

  /**
   * The message may be null when the server sent no notice.
   */
  public PontoSuccess(String message) {
    this.message = message;
  }
}

/*
 * Failure result of a punch request, with a required message and an optional code; equality,
 * hashing and text all use both fields.
 */
package app.home.handlers;

import kotlin.jvm.internal.Intrinsics;

public final class PontoError extends PontoResult {
  public final String message;
  public final String code;

  public PontoError(String message, String code) {
    super();
    Intrinsics.checkNotNullParameter(message, "message");
    this.message = message;
    // The code may be null; the result handler checks it against "FACIAL_NAO_CADASTRADO".
    this.code = code;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PontoError)) {
      return false;
    }
    PontoError pontoError = (PontoError) obj;
    if (!Intrinsics.areEqual(this.message, pontoError.message)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.code, pontoError.code)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A null code adds 0, so such an error hashes to 31 times the message hash.
    int hashCode = this.message.hashCode() * 31;
    String code = this.code;
    if (code == null) {
      return hashCode + 0;
    }
    return hashCode + code.hashCode();
  }

  @Override
  public final String toString() {
    return "Error(message=" + this.message + ", code=" + this.code + ")";
  }

}

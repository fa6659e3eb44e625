/*
 * Immutable error state for the id-check step, holding a non-null message. Two instances are equal
 * exactly when their messages are equal, and the hash and the Error(message=...) text both derive
 * from that message.
 */
package app.login.ui;

import helpers.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AuthError extends AuthState {
  public final String message;

  public AuthError(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    this.message = message;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AuthError)) {
      return false;
    }
    if (!Intrinsics.areEqual(message, ((AuthError) other).message)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return message.hashCode();
  }

  @Override
  public final String toString() {
    return ToStringHelper.append(new StringBuilder("Error(message="), message, ")");
  }
}

/*
 * Immutable failure state for login or reset, carrying a non-null message that the observer shows.
 * Equality, hash and text output depend only on that message, so two errors with the same text are
 * equal.
 */
package app.login.ui;

import helpers.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LoginError extends LoginState {

  public final String message;

  public LoginError(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    this.message = message;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LoginError)) {
      return false;
    }
    LoginError otherError = (LoginError) other;
    if (!Intrinsics.areEqual(message, otherError.message)) {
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

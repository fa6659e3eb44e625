package app.login.ui;

import helpers.ToStringHelper;
import checks.ParamChecks;

/**
 * Lookup-step failure; equality and hash use the message only.
 */
public final class AuthError extends AuthState {
  public final String message;

  public AuthError(String message) {
    ParamChecks.checkParam("message", message);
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
    if (!ParamChecks.areEqual(message, ((AuthError) other).message)) {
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

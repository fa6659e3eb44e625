/*
 * Holds the failure message of a submission as one value of the upload state, so observers can
 * show it. Equality and hash depend only on the message, and the text form reads
 * Error(message=...).
 */
package app.ui.reembolso;

import helpers.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends EnvioState {

    public final String message;

    public ErrorState(String message) {
        // A null message is rejected here, which lets hashCode call message.hashCode with no null
        // check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return Intrinsics.areEqual(this.message, errorState.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.append(new StringBuilder("Error(message="), this.message, ")");
    }
}

/*
 * Marks a finished submission as one value of the upload state. The confirmation message is fixed,
 * so any two instances compare equal, share a hash and print as Success(message=...) with the same
 * text.
 */
package app.ui.reembolso;

import helpers.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends EnvioState {

    public final String message;

    public SuccessState() {
        message = "Enviado para aprova\u00e7\u00e3o!";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        return Intrinsics.areEqual(this.message, successState.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.append(new StringBuilder("Success(message="), this.message, ")");
    }
}

/*
 * A single shared instance marks the upload state before any submission.
 */
package app.ui.reembolso;

public final class IdleState extends EnvioState {

    public static final IdleState instance = new IdleState();
}

/*
 * A single shared instance marks a submission that is under way.
 */
package app.ui.reembolso;

public final class LoadingState extends EnvioState {

    public static final LoadingState instance = new LoadingState();
}

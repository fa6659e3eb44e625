package app.ui.reembolso;

/** State of sending a reimbursement request: idle, loading, success or error. */
public abstract class EnvioState {
}

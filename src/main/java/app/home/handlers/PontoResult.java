package app.home.handlers;

/** Outcome of a punch or enrolment as Home shows it: idle, loading, success or error. */
public abstract class PontoResult {
}

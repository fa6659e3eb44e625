/*
 * Three capture states: idle, punching against a frame target, or pose-by-pose enrollment.
 */
package app.home.handlers;

public enum CaptureMode {
    IDLE,
    PONTO,
    CADASTRO
}

/*
 * Names the panels the login screen can switch between through the activity's showMode.
 */
package app.login.ui;

public enum LoginMode {
    RAPIDO,
    PIN,
    LOGIN,
    RESET,
    PIN_RAPIDO;
}

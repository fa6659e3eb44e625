/*
 * Two distinct idle result instances; the punch state starts at DEFAULT and is set back to it
 * after each result.
 */
package app.home.handlers;

public final class PontoIdle extends PontoResult {
    public static final PontoIdle DEFAULT;
    public static final PontoIdle ALTERNATE;

    static {
        PontoIdle idle = new PontoIdle();
        DEFAULT = idle;
        PontoIdle loading = new PontoIdle();
        ALTERNATE = loading;
    }
}

/*
 * Exposes one eagerly created, shared instance through a static final field.
 */
package app.proto;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
}

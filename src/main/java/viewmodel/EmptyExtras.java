package viewmodel;

/** Creation extras with nothing in them. */
public final class EmptyExtras extends MapExtras {
    public static final EmptyExtras instance = new EmptyExtras();

    private EmptyExtras() {}
}

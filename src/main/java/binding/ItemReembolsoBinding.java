package binding;

/** The values an event key is built from. */
public final class ItemReembolsoBinding {
    public Object source;
    public Object enabled;
    public Object category;
    public Object rank;
    public Object score;
}

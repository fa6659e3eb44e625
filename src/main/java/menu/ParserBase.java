package menu;

/** Base of the result parsers, with the status code they read. */
public abstract class ParserBase {
    /**
     * Fixed at construction; subclasses can read it but not change it.
     */
    public final int statusCode;

    public ParserBase(int statusCode) {
        this.statusCode = statusCode;
    }
}

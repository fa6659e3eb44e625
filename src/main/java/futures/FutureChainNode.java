package futures;

import concurrent.FutureResult;

/** A future in a chain, completed through its completer once that is set. */
public final class FutureChainNode {
    /**
     * Null until set; public and non-final, so any holder can set it.
     */
    public FutureResult completer;
}

package fragment;

/** An intent sender started for a fragment: the fragment's id and the request code. */
public final class IntentSenderRequest {
    /**
     * Both values are fixed at construction, so a queued request never changes.
     */
    public final String who;
    public final int requestCode;

    public IntentSenderRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}

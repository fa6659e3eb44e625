package model;

/** Builds a message: copyOnWrite() readies the message for a change, build() returns it. */
public final class MessageBuilder {
    public Object message;

    public MessageBuilder(Object message) {
        this.message = message;
    }

    /** Messages here are plain mutable objects, so there is nothing to copy before a change. */
    public void copyOnWrite() {
    }

    /**
     * Returns the same instance, not a copy, so later changes show in the built message.
     */
    public Object build() {
        return message;
    }
}

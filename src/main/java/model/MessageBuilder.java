package model;

/** Builds a message: d is the message being built, f() readies it for a change, c() returns it. */
public final class MessageBuilder {
    public Object d;

    public MessageBuilder(Object message) {
        this.d = message;
    }

    /** Messages here are plain mutable objects, so there is nothing to copy before a change. */
    public void f() {
    }

    public Object c() {
        return d;
    }
}

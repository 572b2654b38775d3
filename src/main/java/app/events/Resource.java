package app.events;

/**
 * An event posted through LiveData, to be handled once.
 */
public final class Resource {
    public final Object content;
    public boolean handled;

    public Resource(Object content) {
        this.content = content;
    }

    /** Marks the event handled and gives its content. */
    public Object consume() {
        handled = true;
        return content;
    }
}

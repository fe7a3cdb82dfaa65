package com.dorbevio.utilities.sinch.livedatawrapper;

/**
 * Wraps a LiveData payload that is to be handled once, such as a navigation request: observers
 * that come back after a configuration change don't handle it again.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time, then null.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Returns the content whether it has been handled or not.
     */
    public T peekContent() {
        return content;
    }
}

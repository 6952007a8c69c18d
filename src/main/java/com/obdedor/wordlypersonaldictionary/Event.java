package com.obdedor.wordlypersonaldictionary;

/**
 * Holds content that is handed out only on the first request.
 */
public final class Event<T> {
    private final T content;

    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Only the first call gets content and every later call gets null, so a null content looks the
     * same as an already handled one.
     */
    public final T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return content;
        }
    }
}

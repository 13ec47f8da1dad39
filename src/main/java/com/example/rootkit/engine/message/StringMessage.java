/*
 * Holds a text and a consumed flag for a message posted on the event bus. Both can change after
 * construction, and consumed starts false until setConsumed(true) is called.
 */
package com.example.rootkit.engine.message;

/**
 * Message carrying a text. Consumed marks the last message of a job.
 */
public class StringMessage extends EngineMessage {

    private String text;
    /**
     * Starts false, so only the message that a sender marks with setConsumed(true) counts as the
     * last one.
     */
    private boolean consumed;

    public StringMessage(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final boolean isConsumed() {
        return consumed;
    }

    public final void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}

package com.example.rootkit.engine.message;

/**
 * Message carrying a text. Consumed marks the last message of a job.
 */
public class StringMessage extends EngineMessage {

    private String text;
    private boolean consumed;

    public StringMessage(String s) {
        text = s;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String s) {
        text = s;
    }

    public final boolean isConsumed() {
        return consumed;
    }

    public final void setConsumed(boolean flag) {
        consumed = flag;
    }
}

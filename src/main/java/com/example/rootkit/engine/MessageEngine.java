package com.example.rootkit.engine;

/**
 * The one engine that scan tasks post their messages through.
 */
public final class MessageEngine {

    private static MessageEngine instance;

    public static synchronized MessageEngine getInstance() {
        if (instance == null)
            instance = new MessageEngine();
        return instance;
    }
}

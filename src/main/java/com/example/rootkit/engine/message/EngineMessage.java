package com.example.rootkit.engine.message;

/**
 * Base of the messages posted on the event bus.
 */
public class EngineMessage {
}

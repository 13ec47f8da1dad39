/*
 * Holds the two task state codes as constants; the protected constructor limits construction to
 * code in this package.
 */
package com.example.rootkit.task;

public final class TaskState {

    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;
    private static final int STATES[] = {
        STATE_RUNNING, STATE_DONE
    };

    protected TaskState() {
    }
}

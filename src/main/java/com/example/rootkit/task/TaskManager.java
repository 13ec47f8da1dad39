/*
 * Runs scan tasks in submission order on one shared background thread, reached through a lazily
 * created singleton.
 */
package com.example.rootkit.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a background thread.
 */
public final class TaskManager {

    private static TaskManager instance;
    /**
     * A single thread means that a task which blocks holds back every task queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The method is synchronized so that two threads calling it at once cannot each build their
     * own instance and executor.
     */
    public static synchronized TaskManager getInstance() {
        if (instance == null)
            instance = new TaskManager();
        return instance;
    }

    public void addTask(BaseScanTask task) {
        executor.execute(task);
    }
}

/*
 * Base for scan tasks run as Runnables: each carries the message it reports through, a name and a
 * state that starts as running, and posts messages on the default EventBus.
 */
package com.example.rootkit.task;

import android.util.Log;

import com.example.rootkit.engine.message.EngineMessage;
import com.example.rootkit.engine.message.StringMessage;

import de.greenrobot.event.EventBus;

public class BaseScanTask implements Runnable {

    public StringMessage event;
    public String name;
    public int state = TaskState.STATE_RUNNING;

    @Override
    public void run() {
        Log.e("AV", "Please implement your own code");
    }

    /**
     * Static, so subclasses can post from run.
     */
    protected static void postEvent(EngineMessage message) {
        EventBus.getDefault().post(message);
    }

}

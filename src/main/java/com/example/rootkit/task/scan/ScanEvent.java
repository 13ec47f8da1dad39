/*
 * Progress and result message for a file scan, extending StringMessage with the total file count,
 * the zero-based index of the current file, the number of matches so far, the result list and a
 * finished flag. The scan task fills it in place and posts it again after each file; the fragment
 * reads every field except finished, which has no getter here.
 */
package com.example.rootkit.task.scan;

import com.example.rootkit.engine.message.StringMessage;
import com.example.rootkit.model.AppInfo;

import java.util.List;

public final class ScanEvent extends StringMessage {
    private int current;
    private List<AppInfo> results;
    private int total;
    private boolean finished;
    private int found;

    public ScanEvent(String text) {
        super(text);
        total = 0;
        finished = false;
        found = 0;
    }

    public final int getFound() {
        return found;
    }

    public final void setFound(int found) {
        this.found = found;
    }

    public final int getTotal() {
        return total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final int getCurrent() {
        return current;
    }

    public final void setCurrent(int current) {
        this.current = current;
    }

    public final List<AppInfo> getResults() {
        return results;
    }

    public final void setResults(List<AppInfo> results) {
        this.results = results;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }
}

/*
 * Start button handler: each click builds a fresh ScanEvent and DotSoScanTask, hands the task to
 * TaskManager and shows the progress arc straight away, before any progress event arrives.
 */
package com.example.rootkit.ui.screen;

import android.view.View;

import com.example.rootkit.task.TaskManager;
import com.example.rootkit.task.scan.DotSoScanTask;
import com.example.rootkit.task.scan.ScanEvent;

final class StartClickListener implements android.view.View.OnClickListener {

	final SpinFragment fragment;

	StartClickListener(SpinFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		ScanEvent scanEvent = new ScanEvent("DotSoScanEvent");
		DotSoScanTask dotSoScanTask = new DotSoScanTask(scanEvent);
		TaskManager.getInstance().addTask(dotSoScanTask);
		fragment.progressView.setVisibility(View.VISIBLE);
	}
}

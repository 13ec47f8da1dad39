/*
 * Rootkit scan screen that shows whether root binaries are present and starts a scan through
 * StartClickListener. While the scan runs, it renders the ScanEvent stream as a progress arc; once
 * the final consumed event arrives, it shows a file list instead. It is registered on the EventBus
 * only between onStart and onStop, so events posted outside that window do not reach it.
 * FileListAdapter reads its results list and the listeners read its views; onCreateView creates
 * those views before onStart registers for events.
 */
package com.example.rootkit.ui.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rootkit.model.AppInfo;
import com.example.rootkit.task.scan.ScanEvent;
import com.example.rootkit.utils.Utility;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.trustlook.rootkit.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public final class SpinFragment extends BaseFragment {

	View rootView;
	FileListAdapter adapter;
	TextView titleView;
	TextView scannedNumberView;
	TextView foundNumberView;
	TextView subtitleView;
	TextView startButton;
	TextView rootedTextView;

	ListView fileListView;
	LinearLayout bottomLayout;
	ImageView blankImage;
	LinearLayout rootedLayout;
	Activity activity;
	ArcProgress progressView;
	/**
	 * Replaced by the scan's result list on the final event; until then it is an empty list, so
	 * the adapter count is 0.
	 */
	List<AppInfo> results;
	int stepIndex;
	int totalCount;
	/**
	 * Holds the last computed percentage and is kept as it is when total is 0, so the arc does not
	 * reset.
	 */
	int progress;
	int pendingCount;
	boolean started;

	public SpinFragment() {
		results = new ArrayList<AppInfo>();
		stepIndex = 1;
		totalCount = 0;
		progress = 0;
		pendingCount = 0;
		started = false;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Log.e("AV", "Fragment OnCreate");
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		activity = getActivity();
		rootView = layoutinflater.inflate(R.layout.fragment_spin, viewgroup,
				false);

		rootedLayout = rootView
				.findViewById(R.id.ll_is_rooted);
		rootedTextView = rootView
				.findViewById(R.id.tv_is_rooted);
		blankImage = rootView.findViewById(R.id.iv_blank);

		// Checked once each time the view is created; the label does not update afterwards.
		if (Utility.hasRootBinaries()) {
			rootedTextView.setText("Rooted");
		} else {
			rootedTextView.setText("Not Rooted");
		}
		subtitleView = rootView
				.findViewById(R.id.tv_subtitle);
		startButton = rootView.findViewById(R.id.tv_start);
		startButton.setOnClickListener(new StartClickListener(this));

		titleView = rootView.findViewById(R.id.tv_title);
		scannedNumberView = rootView
				.findViewById(R.id.tv_scanned_number);
		foundNumberView = rootView.findViewById(R.id.tv_found_number);

		fileListView = rootView.findViewById(R.id.lv_file_list);
		adapter = new FileListAdapter(this);
		fileListView.setAdapter(adapter);
		fileListView.setOnItemClickListener(new FileItemClickListener(this));
		bottomLayout = rootView.findViewById(R.id.ll_bottom);
		bottomLayout.setOnClickListener(new BottomClickListener(this));

		progressView = rootView
				.findViewById(R.id.pb_scan);
		return rootView;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		// Refreshes the rows in case results changed while the fragment was not resumed.
		this.adapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Registration relies on the public onEventMainThread method, which EventBus calls on the
		// main thread for each posted ScanEvent.
		EventBus.getDefault().register(this);
		Log.e("AV", "Fragment OnStart");
	}
	
	@Override
	public final void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		Log.e("AV", "Activity onSaveInstanceState");
		bundle.putInt("keyFragment", 1);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	@Override
	public final String getFragmentTag() {
		return "FragmentSpin";
	}

	public final void onEventMainThread(ScanEvent scanEvent) {

		totalCount = scanEvent.getTotal();
		// Any event, whether progress or final, hides the blank image, the subtitle and the start
		// button.
		blankImage.setVisibility(View.GONE);
		subtitleView.setVisibility(View.GONE);
		startButton.setVisibility(View.GONE);
		if (!scanEvent.isConsumed()) {
			progressView.setVisibility(View.VISIBLE);
			if (totalCount != 0) {
				// current is zero-based, so adding 1 counts the file just reported: index 4 of 10
				// gives (5*100)/10 = 50, and integer division rounds down.
				progress = ((scanEvent.getCurrent() + 1) * 100) / totalCount;
			}
			progressView.setProgress(progress);
		} else {
			// Takes the task's own list, so the adapter shows the same AppInfo objects the task
			// built.
			results = scanEvent.getResults();
			adapter.notifyDataSetChanged();
			progressView.setVisibility(View.GONE);
			fileListView.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.GONE);
		}

		titleView.setText(scanEvent.getText());
		// Shows the zero-based index of the latest file, not a count of completed files.
		scannedNumberView.setText(scanEvent.getCurrent() + " files");
		foundNumberView.setText(String.valueOf(scanEvent.getFound()));
	}

}

/*
 * Item click listener for the spin fragment's file list: it makes the tapped row the adapter's
 * selected position and redraws the list.
 */
package com.example.rootkit.ui.screen;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class FileItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final SpinFragment fragment;

	FileItemClickListener(SpinFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		Log.e("select", (new StringBuilder("item = ")).append(position).toString());
		FileListAdapter fileListAdapter = fragment.adapter;
		fileListAdapter.selectedPosition = position;
		// Ensures that a checked entry exists for the row, starting as false; a value already in
		// the map is kept.
		if (fileListAdapter.checkedStates.get(fileListAdapter.selectedPosition) == null) {
			fileListAdapter.checkedStates.put(fileListAdapter.selectedPosition, false);
		}
		fileListAdapter.notifyDataSetChanged();
	}
}

/*
 * List adapter that shows the file path of each AppInfo in the owning SpinFragment's results. It
 * reads that list live, so replacing it and calling notifyDataSetChanged refreshes the rows. It
 * also holds a selected position, which is -1 when nothing is selected, and a map of per-row
 * checked flags that FileItemClickListener updates.
 */
package com.example.rootkit.ui.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.rootkit.model.AppInfo;
import com.trustlook.rootkit.R;

import java.util.HashMap;

public final class FileListAdapter extends BaseAdapter {

    final SpinFragment fragment;
    int selectedPosition;
    int anchor;
    HashMap<Integer, Boolean> checkedStates;

    public FileListAdapter(SpinFragment fragment) {
        super();
        selectedPosition = -1;
        anchor = 0;
        checkedStates = new HashMap<Integer, Boolean>();
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        // Reads the fragment's current list on each call, so the count follows the last results
        // assigned in onEventMainThread.
        return fragment.results.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        ViewHolder viewholder;
        // Each row is inflated once and its child views are cached in a ViewHolder stored as the
        // tag; recycled rows reuse the holder instead of looking the views up again.
        if (view == null) {
            LayoutInflater layoutinflater = (LayoutInflater) fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int layoutId = R.layout.row_file_list;
			view = layoutinflater.inflate(layoutId, viewgroup, false);
            viewholder = new ViewHolder(fragment);
            viewholder.pathView = view.findViewById(R.id.tv_file_path);
            viewholder.selectionLayout = view.findViewById(R.id.ll_item_selection);
            viewholder.appLayout = view.findViewById(R.id.ll_app_items);
            viewholder.uninstallButton = view.findViewById(R.id.btn_uninstall);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }
        // An exception while binding is printed, and the row is returned with the text it already
        // had.
        try {
            if (fragment.results != null) {
                AppInfo appInfo = fragment.results.get(position);
                viewholder.pathView.setText(appInfo.getAbsPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}

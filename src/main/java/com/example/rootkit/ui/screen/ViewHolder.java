/*
 * Cached child views of one file list row, stored as the row's tag so FileListAdapter.getView can
 * bind the row again without looking the views up.
 */
package com.example.rootkit.ui.screen;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {

    TextView pathView;
    LinearLayout selectionLayout;
    LinearLayout appLayout;
    TextView uninstallButton;
    final SpinFragment fragment;

    ViewHolder(SpinFragment fragment) {
        this.fragment = fragment;
    }
}

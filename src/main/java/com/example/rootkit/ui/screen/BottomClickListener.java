/*
 * Click listener for the spin fragment's bottom layout; it keeps that fragment, and its onClick
 * does nothing.
 */
package com.example.rootkit.ui.screen;

import android.view.View;

final class BottomClickListener implements android.view.View.OnClickListener {

	final SpinFragment fragment;

	BottomClickListener(SpinFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
	}

}

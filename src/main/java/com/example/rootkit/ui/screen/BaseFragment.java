/*
 * Base fragment type whose tag defaults to AbstractFragment unless a subclass overrides
 * getFragmentTag.
 */
package com.example.rootkit.ui.screen;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

	public String getFragmentTag() {
		return "AbstractFragment";
	}
}

/*
 * Screens the app can show, each with a toolbar title and a fragment class; the index argument is
 * not stored, and callers use ordinal() instead.
 */
package com.example.rootkit.ui.screen;

public enum ScreenType {
	SpinScreen(0, "Rootkit Scan", SpinFragment.class),;

	public String title;
	Class<? extends BaseFragment> fragmentClass;

	private ScreenType(int index, String title,
			Class<? extends BaseFragment> fragmentClass) {
		this.title = title;
		this.fragmentClass = fragmentClass;
	}
}

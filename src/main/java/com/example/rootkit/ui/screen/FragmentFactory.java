/*
 * Turns a ScreenType ordinal into a fragment. When s_act is set, it first looks for an existing
 * fragment tagged with the screen's title; otherwise it creates one by reflection from the
 * screen's fragment class, which needs an accessible no-argument constructor. Failures are printed
 * and yield null.
 */
package com.example.rootkit.ui.screen;

import android.support.v7.app.ActionBarActivity;

public final class FragmentFactory {

	private static FragmentFactory instance;
	private static ActionBarActivity s_act;

	public static FragmentFactory getInstance() {
		if (instance == null)
			instance = new FragmentFactory();
		return instance;
	}

	public static BaseFragment createFragment(int index) {
		BaseFragment basefragment = null;
		ScreenType screenType = ScreenType.values()[index];
		if (s_act != null)
			basefragment = (BaseFragment) s_act.getSupportFragmentManager().findFragmentByTag(screenType.title);
		if (basefragment == null)
			try {
				basefragment = screenType.fragmentClass
						.newInstance();
			} catch (InstantiationException instantiationexception) {
				instantiationexception.printStackTrace();
			} catch (IllegalAccessException illegalaccessexception) {
				illegalaccessexception.printStackTrace();
			}
		return basefragment;
	}
}

/*
 * Host activity that shows one screen fragment under a toolbar. After recreation the screen index
 * comes from the saved instance state; on a fresh start it comes from shared preferences. The
 * index is written back to preferences, turned into a fragment by FragmentFactory and placed in
 * the container. onSaveInstanceState stores the index, so recreation restores the same screen.
 */
package com.example.rootkit.ui.screen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.example.rootkit.AntivirusApp;
import com.trustlook.rootkit.R;

public class ActivityMain extends ActionBarActivity {

	private Toolbar toolbar;
	BaseFragment currentFragment = null;
	String tabNames[] = { "FragmentSpin", "FragmentScan", "FragmentRisk" };
	int currentIndex = 0;
	private final String stateKey = "CurrentFragment";

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
		
		Log.e("AV", "Activity OnCreate = " + (savedInstanceState == null ? "null" : "fragment"));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.hash);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (savedInstanceState == null) {
			SharedPreferences sharedpreferences = AntivirusApp
					.getAppContext().getSharedPreferences(
							"trustlook_antivirus_shared_pref", MODE_PRIVATE);
			// Defaults to 0 when nothing was stored, which is the first ScreenType value.
			currentIndex = sharedpreferences.getInt(
					"pref_key_current_fragment_index", 0);
		} else {
			currentIndex = savedInstanceState.getInt(stateKey);
		}
		// The index must be a valid ScreenType ordinal; ScreenType declares one value, so only 0
		// maps to a screen and any other index throws ArrayIndexOutOfBoundsException here.
		ScreenType screenType = ScreenType.values()[currentIndex];
		String title = screenType.title;
		int index = screenType.ordinal();
		android.content.SharedPreferences.Editor editor = AntivirusApp
				.getAppContext()
				.getSharedPreferences("trustlook_antivirus_shared_pref", MODE_PRIVATE)
				.edit();
		editor.putInt("pref_key_current_fragment_index", index);
		// commit writes synchronously, so the index is stored before the fragment transaction
		// begins.
		editor.commit();
		currentFragment = FragmentFactory.createFragment(screenType.ordinal());
		// createFragment returns null when instantiation fails; the container and the title are
		// then left unchanged.
		if (currentFragment != null) {
			FragmentTransaction fragmenttransaction = getSupportFragmentManager().beginTransaction();
			fragmenttransaction.replace(R.id.container_body, currentFragment,
					currentFragment.getFragmentTag());
			fragmenttransaction.commit();
			getSupportActionBar().setTitle(title);
		}
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	       
		// Inflate the menu
		getMenuInflater().inflate(R.menu.menu_main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		Log.e("AV", "Activity onSaveInstanceState");
		bundle.putInt(stateKey, currentIndex);
	}
}

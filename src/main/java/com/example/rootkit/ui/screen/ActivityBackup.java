/*
 * Activity that adds no layout or behaviour beyond the base onCreate.
 */
package com.example.rootkit.ui.screen;

import android.app.Activity;
import android.os.Bundle;

public class ActivityBackup extends Activity {

	String tag = "BackupActivity2";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

}

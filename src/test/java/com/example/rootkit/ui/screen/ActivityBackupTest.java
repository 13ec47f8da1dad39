/*
 * Checks under Robolectric that ActivityBackup reaches the resumed state. Setup runs create, start
 * and resume, so a throw in any of those fails the test.
 */
package com.example.rootkit.ui.screen;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityBackupTest {

    @Test
    public void backupActivityResumes() {
        ActivityBackup activity = Robolectric.buildActivity(ActivityBackup.class).setup().get();
        assertTrue(activity.isResumed());
    }
}

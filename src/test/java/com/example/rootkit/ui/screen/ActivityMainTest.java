/*
 * Drives ActivityMain under Robolectric, with a scratch folder set as external storage. Each test
 * clears that folder, writes the files it needs, starts the activity and checks views, fragments
 * or the stored screen index. Scans run on the TaskManager thread and show results only through
 * events that the main looper takes. For that reason the helpers alternate between sleeping and
 * idling the looper until the result list shows. The second-scan test uses the single thread's
 * ordering to hold one scan back until a file has been added.
 */
package com.example.rootkit.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rootkit.AntivirusApp;
import com.example.rootkit.task.BaseScanTask;
import com.example.rootkit.task.TaskManager;
import com.example.rootkit.utils.Utility;
import com.trustlook.rootkit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    // One folder for every test: Utility keeps the storage path it first sees.
    private final File storage = new File("target/sdcard").getAbsoluteFile();

    @Before
    public void setUp() {
        // Files left by an earlier test would otherwise be counted by the next scan, so the folder
        // is emptied and then made again.
        delete(storage);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
    }

    /**
     * The walk removes children before their parent because a directory that still has entries is
     * not deleted. listFiles returns null for a plain or missing file, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }

    private static ActivityMain start() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void write(String path) throws Exception {
        File file = new File(storage, path);
        // Making the parent directories first lets nested paths such as lib/deep/c.so be written
        // in one call.
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    /** Lets the main thread take posted events until done holds, for five seconds at most. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The loop runs 500 rounds of 10 ms, about five seconds. On timeout it returns without
        // failing, so callers assert the condition afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // The sleep gives the background scan time to post, and the idle then runs whatever
            // the main looper has queued.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps start and lets the main thread take the scan's events until the result list shows. */
    private static ListView scan(ActivityMain activity) throws Exception {
        activity.findViewById(R.id.tv_start).performClick();
        ListView list = (ListView) activity.findViewById(R.id.lv_file_list);
        // The scan runs off the main thread: nothing shows before the main thread takes its events.
        assertEquals(View.GONE, list.getVisibility());
        idleUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.getVisibility());
        return list;
    }

    @Test
    public void startShowsScanScreenAndStoresItsIndex() {
        ActivityMain activity = start();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container_body);
        // A single child shows that exactly one screen was added at start.
        assertEquals(1, container.getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FragmentSpin") instanceof SpinFragment);
        assertEquals("Rootkit Scan", activity.getSupportActionBar().getTitle());
        assertEquals("Not Rooted", text(activity.findViewById(R.id.container_body), R.id.tv_is_rooted));
        // The -1 default tells a missing key apart from the index 0 that the scan screen should
        // store.
        assertEquals(0, AntivirusApp.getAppContext().getSharedPreferences("trustlook_antivirus_shared_pref", Context.MODE_PRIVATE)
                .getInt("pref_key_current_fragment_index", -1));
    }

    @Test
    public void recreateRestoresSavedScreenInsteadOfPreference() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        // An index the preference can't hold: only the saved state can bring the scan screen back.
        AntivirusApp.getAppContext().getSharedPreferences("trustlook_antivirus_shared_pref", Context.MODE_PRIVATE).edit()
                .putInt("pref_key_current_fragment_index", 5).commit();
        ActivityMain activity = controller.recreate().get();
        // The looper is idled so that the fragment work posted during recreate has finished before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container_body);
        assertEquals(1, container.getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FragmentSpin") instanceof SpinFragment);
        assertEquals("Rootkit Scan", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void textViewsTakeTheAssetFontWithAndWithoutTheAttribute() {
        ActivityMain activity = start();
        Typeface styled = ((TextView) activity.findViewById(R.id.tv_is_rooted)).getTypeface();
        Typeface plain = ((TextView) activity.findViewById(R.id.tv_title)).getTypeface();
        assertTrue(shadowOf(styled).getFontDescription().getFamilyName().endsWith("RobotoCondensed-Light.ttf"));
        // Identity is checked rather than equality, so the view without the font attribute must
        // get the very same Typeface object as the styled one.
        assertTrue(styled == plain);
    }

    @Test
    public void scanListsTheSharedObjectsFound() throws Exception {
        // Of the five files written, three end in .so. The names notes.txt and x.so.txt check that
        // only the suffix counts.
        write("a.so");
        write("notes.txt");
        write("lib/b.so");
        write("lib/deep/x.so.txt");
        write("lib/deep/c.so");
        ActivityMain activity = start();
        ListView list = scan(activity);

        Set<String> shown = new HashSet<String>();
        for (int i = 0; i < list.getChildCount(); i++)
            shown.add(text(list.getChildAt(i), R.id.tv_file_path));
        // The paths are compared as sets, so the test does not depend on the order the scan lists
        // them, and they are expected under /sdcard rather than the scratch folder path.
        Set<String> expected = new HashSet<String>();
        expected.add("/sdcard/a.so");
        expected.add("/sdcard/lib/b.so");
        expected.add("/sdcard/lib/deep/c.so");
        assertEquals(expected, shown);
        assertEquals("3", text(activity.findViewById(R.id.container_body), R.id.tv_found_number));
        assertEquals("4 files", text(activity.findViewById(R.id.container_body), R.id.tv_scanned_number));
        assertEquals(View.GONE, activity.findViewById(R.id.pb_scan).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());

        // Tapping row 1 should move the adapter's selection to that position.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(1, ((FileListAdapter) list.getAdapter()).selectedPosition);
    }

    @Test
    public void secondScanShowsItsOwnResults() throws Exception {
        write("a.so");
        ActivityMain activity = start();
        final CountDownLatch hold = new CountDownLatch(1);
        // A second tap before the first results show queues a second scan: it is held here until a
        // file is added, so it finds more than the list on screen holds.
        activity.findViewById(R.id.tv_start).performClick();
        // The queue now holds the first scan and then this blocking task. The tap inside scan()
        // then adds a second scan behind the blocker.
        TaskManager.getInstance().addTask(new BaseScanTask() {
            @Override
            public void run() {
                try {
                    hold.await();
                } catch (InterruptedException ignored) {
                }
            }
        });
        // Only the first scan can finish here, so the list shows its single result, a.so.
        ListView list = scan(activity);
        assertEquals(1, list.getChildCount());
        write("lib/b.so");
        // Releasing the latch lets the second scan run after b.so exists, so it finds two files.
        hold.countDown();
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // The extra idle lets the ListView lay out rows for the new count, since getChildCount
        // counts laid-out rows and not adapter items.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void scanOfEmptyStorageFindsNothing() throws Exception {
        ActivityMain activity = start();
        ListView list = scan(activity);
        // With nothing written, the list still becomes visible but holds no rows, and the found
        // count reads 0.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("0", text(activity.findViewById(R.id.container_body), R.id.tv_found_number));
    }

    @Test
    public void nativeTestMatchesOnlyNamesEndingInDotSo() {
        // Utility.test returns 1 only when the name ends in .so. A later suffix, or a bare so with
        // no dot, gives 0.
        assertEquals(1, Utility.test("/sdcard/lib/a.so"));
        assertEquals(0, Utility.test("/sdcard/x.so.txt"));
        assertEquals(0, Utility.test("so"));
    }
}

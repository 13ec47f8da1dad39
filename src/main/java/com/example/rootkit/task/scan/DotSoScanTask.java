/*
 * Walks each path returned by Utility.listFilesRecursively, tests it with Utility.test and records
 * paths that return 1 as untrusted AppInfo entries. Progress is reported by changing the single
 * ScanEvent given to the constructor and posting it on the EventBus after each file, so
 * subscribers see the total, the current index, the match count and the path. When the walk ends,
 * the result list is attached, the event is marked consumed and it is posted once more as the
 * final message. With deepScan set and root binaries present, it walks /data/data and also records
 * package names; otherwise it walks external storage.
 */
package com.example.rootkit.task.scan;

import android.os.Environment;

import com.example.rootkit.model.AppInfo;
import com.example.rootkit.task.BaseScanTask;
import com.example.rootkit.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public final class DotSoScanTask extends BaseScanTask {

	/**
	 * Static, so all instances share the count of the latest listing; each walk overwrites it
	 * before its loop starts.
	 */
	public static int total = 0;
	private String storageDir;
	private String dataDir;
	List<String> originList;
	List<AppInfo> resultList;
	int matchCount;
	boolean deepScan;

	public DotSoScanTask(ScanEvent scanEvent) {
		storageDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		dataDir = "/data/data";
		originList = null;
		resultList = new ArrayList<AppInfo>();
		matchCount = 0;
		// deepScan starts false and nothing here changes it, so run takes the external storage
		// walk unless the field is set before run.
		deepScan = false;
		event = scanEvent;
		name = "DotSoScanTask";
	}

	@Override
	public final void run() {
		try {
			int i;
			if (deepScan) {

				// The result of isDeviceRooted is discarded; only hasRootBinaries decides the
				// branch.
				Utility.isDeviceRooted();
				if (Utility.hasRootBinaries()) {
					((ScanEvent) event).setFinished(true);

					originList = Utility.listFilesRecursively(dataDir);
					// A null listing skips the loop, but the final results event below is still
					// posted, with an empty list.
					if (originList != null) {
						total = originList.size();
						((ScanEvent) event).setTotal(total);
						i = 0;
						do {
							if (i >= originList.size())
								break;
							String path = originList.get(i);
							((ScanEvent) event).setCurrent(i);
							// Only a return value of 1 counts as a match; any other value leaves
							// the file out of the results.
							int result = Utility.test(path);
							if (result == 1) {
								AppInfo appInfo = new AppInfo();
								appInfo.setAbsPath(path);
								appInfo.setTrusted(false);
								// For a path such as /data/data/com.app/lib/x.so, split gives "",
								// data, data, com.app, and so on, so index 3 yields com.app.
								appInfo.setApkPackage(extractPackageName(path));
								resultList.add(appInfo);
								matchCount++;
							}
							((ScanEvent) event).setFound(matchCount);
							event.setText(path);
							// The same event object is posted for every file, so a subscriber
							// reading it later sees whatever the loop has set by then, not a
							// snapshot.
							postEvent(event);
							i++;
						} while (true);
					}
				} else {
					((ScanEvent) event).setFinished(false);

					originList = Utility.listFilesRecursively(storageDir);
					if (originList != null) {
						total = originList.size();
						((ScanEvent) event).setTotal(total);
						int i2 = 0;
						do {
							if (i2 >= originList.size())
								break;
							String path = originList.get(i2);
							((ScanEvent) event).setCurrent(i2);

							event.setText(path);

							int result = Utility.test(path);
							if (result == 1) {

								AppInfo appInfo = new AppInfo();
								appInfo.setAbsPath(path);
								appInfo.setTrusted(false);

								resultList.add(appInfo);
								matchCount++;
							}

							((ScanEvent) event).setFound(matchCount);
							postEvent(event);
							i2++;
						} while (true);
					}
				}
				((ScanEvent) event).setResults(resultList);
				event.setConsumed(true);
				postEvent(event);
			} else {
				((ScanEvent) event).setFinished(false);

				originList = Utility.listFilesRecursively(storageDir);
				if (originList != null) {
					total = originList.size();
					((ScanEvent) event).setTotal(total);
					int i1 = 0;
					do {
						if (i1 >= originList.size())
							break;
						String path = originList.get(i1);
						((ScanEvent) event).setCurrent(i1);

						event.setText(path);

						int result = Utility.test(path);
						if (result == 1) {

							AppInfo appInfo = new AppInfo();
							appInfo.setAbsPath(path);
							appInfo.setTrusted(false);

							resultList.add(appInfo);
							matchCount++;
						}

						((ScanEvent) event).setFound(matchCount);
						postEvent(event);
						i1++;
					} while (true);
				}

				((ScanEvent) event).setResults(resultList);
				event.setConsumed(true);
				postEvent(event);
			}
		} catch (Exception e) {
			// An exception ends the scan without the final consumed post, so listeners keep
			// showing the last progress state.
			e.printStackTrace();
		}
	}

	// Returns the third path segment, e.g. the package directory under /data/data
	private static String extractPackageName(String path) {
		String packageName;
		try {
			// Paths that split into fewer than four parts throw here, and the catch returns an
			// empty string instead.
			packageName = path.split("/")[3];
		} catch (Exception exception) {
			exception.printStackTrace();
			packageName = "";
		}
		return packageName;
	}
}

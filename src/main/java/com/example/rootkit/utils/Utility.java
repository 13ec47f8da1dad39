/*
 * Probes the device for signs of root access and gathers file paths beneath a directory. File
 * listing walks directories depth-first from a given path, caps the depth and rewrites external
 * storage paths. Root checks either look for the known paths in ScanConstants or launch su and
 * judge by its exit code.
 */
package com.example.rootkit.utils;

import android.os.Environment;
import android.util.Log;

import com.example.rootkit.ScanConstants;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Utility {
    static {
        // Runs once when the class initializes; if the library can't load, initialization fails
        // and no static method here is usable.
        System.loadLibrary("rootkit-jni");
    }

    private static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Returns an empty list for a null or nonexistent path; only files are added, never
     * directories.
     */
    public static List<String> listFilesRecursively(final String searchPath) {
        List<String> files = new ArrayList<String>();
        if (searchPath != null) {
            File topDirectory = new File(searchPath);
            if (topDirectory != null) {
                collectFiles(topDirectory, files, 0);
            }
        }
        return files;
    }

    private static void collectFiles(final File topDirectory, final List<String> files, int recurseLevel) {
        // The top directory is level 0, so directories down to level 10 are listed and deeper ones
        // contribute nothing.
        if (topDirectory.exists() && recurseLevel <= 10) {
            File[] allFiles = topDirectory.listFiles();
            if (allFiles != null) {
                for (int fileIndex = 0; fileIndex < allFiles.length; fileIndex++) {
                    if (allFiles[fileIndex].isDirectory()) {
                        collectFiles(allFiles[fileIndex], files, recurseLevel + 1);
                    } else {
                        // Report paths under external storage with the /sdcard prefix
                        files.add(allFiles[fileIndex].getAbsolutePath().replace(externalStoragePath, "/sdcard"));
                    }
                }
            }
        }
    }

    /**
     * True on the first su path that exists and is executable, else on the first superuser app
     * path that merely exists.
     */
    public static boolean hasRootBinaries() {
        boolean result = true;
        for (String path : ScanConstants.suBinaryPaths) {
            File su = new File(path);
            if (su.exists() && su.canExecute()) {
                return result;
            }
        }
        for (String path : ScanConstants.superuserAppPaths) {
            File app = new File(path);
            if (app.exists()) {
                return result;
            }
        }
        return false;
    }

    public static boolean isDeviceRooted() {
        boolean isRooted = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
            DataOutputStream outputStream = new DataOutputStream(process.getOutputStream());
            outputStream.writeBytes("exit\n");
            outputStream.flush();
            process.waitFor();

            // Exit value 255 is taken as not rooted; any other code counts as rooted.
            if (process.exitValue() != 255) {
                isRooted = true;
                Log.e("AV", " It is root");
            } else {
                Log.e("AV", " It is not root");
                isRooted = false;
            }
        } catch (IOException e) {
            // If su can't be launched, exec throws here and false is returned.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e("AV", "user interuption");
        } finally {
            // Closes the process's streams too.
            if (process != null)
                process.destroy();
        }

        return isRooted;
    }

    public static native int test(String path);

}

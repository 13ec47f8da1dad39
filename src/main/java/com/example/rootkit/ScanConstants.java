/*
 * Holds two fixed lists of absolute paths, one of su binary locations and one of superuser app
 * packages, so that a root check can probe each path for a file.
 */
package com.example.rootkit;

/**
 * Paths that show a rooted device: su binaries and superuser app packages.
 */
public final class ScanConstants {

    public static final String[] suBinaryPaths = {
        "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/vendor/bin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    public static final String[] superuserAppPaths = {
        "/system/app/Superuser.apk", "/system/app/SuperSU.apk", "/system/app/SuperSU/SuperSU.apk"
    };
}

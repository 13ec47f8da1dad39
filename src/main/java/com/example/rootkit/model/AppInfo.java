/*
 * Holds one scan result: its absolute path, a flag and its package name. Each is set separately,
 * and a new instance holds null strings and false.
 */
package com.example.rootkit.model;

/**
 * One file found by a scan, with its package when known.
 */
public class AppInfo {

    private String absPath;
    private boolean trusted;
    private String apkPackage;

    public String getAbsPath() {
        return absPath;
    }

    public void setAbsPath(String absPath) {
        this.absPath = absPath;
    }

    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }
}

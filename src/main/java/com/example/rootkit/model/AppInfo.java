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

    public void setAbsPath(String s) {
        absPath = s;
    }

    public void setTrusted(boolean flag) {
        trusted = flag;
    }

    public void setApkPackage(String s) {
        apkPackage = s;
    }
}

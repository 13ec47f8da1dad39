/*
 * Keeps the application context in a static field, set in onCreate, so getAppContext returns null
 * until the application has been created.
 */
package com.example.rootkit;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps its context for classes that have none of their own.
 */
public class AntivirusApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        // Any class can reach the context through this static call, but it is null until the
        // platform has run onCreate.
        return context;
    }
}

/*
 * Loads a font from assets as the name plus .ttf, so RobotoCondensed-Light becomes
 * RobotoCondensed-Light.ttf, and keeps it in a static map so later lookups by the same name reuse
 * the loaded Typeface.
 */
package com.example.rootkit.ui.common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

final class TypefaceCache {

    private static Map<String, Typeface> cache = new HashMap<String, Typeface>();

    static Typeface getTypeface(Context context, String name) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), (new StringBuilder(String.valueOf(name))).append(".ttf").toString());
            cache.put(name, typeface);
        }
        return typeface;
    }

}

package com.example.rootkit;

import com.trustlook.rootkit.R;

/**
 * Styleables that the views read. Index 0 of dividerAttr is CustomTextView's font name.
 */
public final class ResourceIds {

    public static final int[] dividerAttr = R.styleable.CustomTextView;
}

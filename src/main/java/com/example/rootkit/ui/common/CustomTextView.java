/*
 * TextView that sets its typeface from a font asset. The two XML constructors read the font name
 * from the view's styled attribute; the code-only constructor, and any view without the attribute,
 * uses RobotoCondensed-Light. Typefaces come from TypefaceCache, so each font file is loaded once.
 */
package com.example.rootkit.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.trustlook.rootkit.R;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attributeset, int defStyleAttr) {
        super(context, attributeset, defStyleAttr);
        applyStyledFont(attributeset);
    }

    public CustomTextView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        applyStyledFont(attributeset);
    }

    public CustomTextView(Context context) {
        super(context);
        applyFont(getContext(), "RobotoCondensed-Light");
    }

    private void applyStyledFont(AttributeSet attributeset) {
        Context context = getContext();
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, R.styleable.CustomTextView);
        applyFont(context, typedarray.getString(R.styleable.CustomTextView_font));
        // Recycling returns the TypedArray to the framework; the font name has already been read
        // above.
        typedarray.recycle();
    }

    private void applyFont(Context context, String fontName) {
        // isInEditMode is true in layout editor previews, where the default typeface is kept.
        if (!isInEditMode()) {
			Typeface typeface;
			if (fontName == null) {
				typeface = TypefaceCache.getTypeface(context, "RobotoCondensed-Light");
			} else {
				typeface = TypefaceCache.getTypeface(context, fontName);
			}
			setTypeface(typeface);
		}
    }
}

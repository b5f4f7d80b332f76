package com.selmenia.android.views;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Class taking care of {@link Typeface} management.
 */
public class FontCache {
    /**
     * HashMap consists of loaded fonts.
     */
    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * Get a typeface from a font file in the assets
     *
     * @param name
     *         Name of the font file
     * @param context
     *         Context
     *
     * @return Typeface.
     */
    public static Typeface getTypeface(String name, Context context) {
        // Keys are asset paths, so each font file is loaded once per process.
        Typeface typeFace = fontCache.get(name);

        if (typeFace == null) {
            try {
                typeFace = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                // A failed load returns null without caching, so the next call tries the asset
                // again.
                return null;
            }

            fontCache.put(name, typeFace);
        }

        return typeFace;
    }
}

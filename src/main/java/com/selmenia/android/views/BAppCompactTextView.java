package com.selmenia.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.selmenia.android.R;

/**
 * Text view class which takes care supporting and managing
 * custom fonts etc.
 */
public class BAppCompactTextView extends AppCompatTextView {
    /**
     * Class Constructor
     *
     * @param context
     *         Context.
     */
    public BAppCompactTextView(Context context) {
        // Without an attribute set no font is applied, so the view keeps its default typeface.
        super(context);
    }

    /**
     * Class Constructor
     *
     * @param context
     *         Context.
     * @param attrs
     *         Attribute Set.
     */
    public BAppCompactTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Runs after super, so the face chosen here replaces any typeface the base class set from
        // the style.
        init(context, attrs);
    }

    /**
     * Class Constructor
     *
     * @param context
     *         Context.
     * @param attrs
     *         Attribute Set.
     * @param defStyle
     *         Default Style.
     */
    public BAppCompactTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * Method, which initializes the view.
     *
     * @param context
     *         Context
     * @param attrs
     *         Attributes
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styledAttrs = context.obtainStyledAttributes(
                    attrs, R.styleable.Font);
            // Values 0 to 7 each pick a face. A missing attribute reads as 4 (book), and any value
            // outside 0 to 7 also falls back to book.
            switch (styledAttrs.getInt(R.styleable.Font_typefaceStyle, 4)) {
                case 0:
                    // If the asset cannot be loaded, getTypeface returns null and that null is
                    // passed to setTypeface.
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_black), context));
                    break;
                case 1:
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_black_italic), context));
                    break;
                case 2:
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_bold), context));
                    break;
                case 3:
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_bold_italic), context));
                    break;
                case 4:
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_book), context));
                    break;
                case 5:
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_book_italic), context));
                    break;
                case 6:
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_medium), context));
                    break;
                case 7:
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_medium_italic), context));
                    break;
                default:
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_book), context));
                    break;
            }
            // The typed array is released here and must not be read afterwards.
            styledAttrs.recycle();
        }
    }

}

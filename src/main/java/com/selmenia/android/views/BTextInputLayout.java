/*
 * Text input layout that sets its own typeface from the shared font cache, chosen by the Font
 * typefaceStyle attribute when one of the attribute-taking constructors runs. The one-argument
 * constructor leaves the default typeface.
 */
package com.selmenia.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

import com.selmenia.android.R;

public class BTextInputLayout extends TextInputLayout {
    /**
     * Class Constructor
     *
     * @param context
     *         Context.
     */
    public BTextInputLayout(Context context) {
        // Without an attribute set no font is chosen here.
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
    public BTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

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
    public BTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * Applies the font chosen in the attributes.
     *
     * @param context
     *         Context
     * @param attrs
     *         Attributes
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads the same Font styleable as the text views, so one typefaceStyle value in a
            // layout file can style this layout and its field alike.
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.Font);
            // A missing attribute reads as 0 and maps to book, and 4 or any value outside 0 to 7
            // also gives book. For example, typefaceStyle 3 loads bold italic, while 9 falls to
            // the default branch and loads book.
            switch (styledAttrs.getInt(R.styleable.Font_typefaceStyle, 0)) {
                case 0:
                    // This is TextInputLayout's setTypeface, which sets the face of the layout's
                    // own text, such as the floating hint. FontCache gives null when the asset
                    // cannot be loaded, and that null is passed on unchanged.
                    this.setTypeface(FontCache.getTypeface(context
                            .getString(R.string.font_book), context));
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
            // Recycled only after the switch, because the style value is read inside it.
            styledAttrs.recycle();
        }
    }
}

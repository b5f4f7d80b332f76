/*
 * Edit text that takes its font from the shared font cache and, when an empty-field error message
 * is set in the layout attributes, checks each text change and shows that message on its
 * TextInputLayout parent while the field is empty. Both attribute-taking constructors store the
 * message first and then pick the font from the Font typefaceStyle attribute. The one-argument
 * constructor does neither. The stored message is the only state, and onTextChanged reads it on
 * every edit, so a null message leaves validation off.
 */
package com.selmenia.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

import com.selmenia.android.R;

/**
 * Extended version of {@link TextInputEditText} with additional
 * features like :- supporting custom font types etc.
 */
public class BTextInputEditText extends TextInputEditText {
    /**
     * Message shown when the field is empty. It is null when the attribute is missing or the
     * one-argument constructor was used, and null turns validation off.
     */
    private String mErrorMessage;

    /**
     * Class Constructor
     *
     * @param context
     *         Context.
     */
    public BTextInputEditText(Context context) {
        // No attribute set is available here, so no message or font is read, and text changes only
        // clear the selected state.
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
    public BTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setValidationMessage(context, attrs);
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
    public BTextInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setValidationMessage(context, attrs);
        init(context, attrs);
    }

    /**
     * Method, which set the validation message.
     *
     * @param context
     *         Context
     * @param attrs
     *         Attribute Set.
     */
    private void setValidationMessage(Context context, AttributeSet attrs) {
        TypedArray l_styles = context.obtainStyledAttributes(attrs, R.styleable.BTextInputEditText);
        // getString gives null when the attribute is absent, which is what later disables
        // validation.
        mErrorMessage = l_styles.getString(R.styleable.BTextInputEditText_emptyErrorMessage);
        // The TypedArray is recycled only after its last read, so the framework can reuse it.
        l_styles.recycle();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // With no message there is nothing to validate, so the selected state is cleared and the
        // method stops.
        if (mErrorMessage == null) {
            this.setSelected(false);
            return;
        }

        // getParentForAccessibility exists from API 16. Below that, or when the parent is not a
        // TextInputLayout, text changes leave the error and the selected state as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && getParentForAccessibility() instanceof TextInputLayout) {
            // Empty text shows the message and marks the view selected. Any other text clears the
            // message, disables the error so the layout drops it, and unselects the view.
            if (String.valueOf(text).isEmpty()) {
                ((TextInputLayout) getParentForAccessibility()).setError(mErrorMessage);
                this.setSelected(true);
            } else {
                ((TextInputLayout) getParentForAccessibility()).setError(null);
                ((TextInputLayout) getParentForAccessibility()).setErrorEnabled(false);
                this.setSelected(false);
            }
        }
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
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.Font);
            // A missing attribute reads as 0, which maps to book, as do 4 and any value outside 0
            // to 7. For example, 1 loads black italic and 9 falls to the default branch and loads
            // book.
            switch (styledAttrs.getInt(R.styleable.Font_typefaceStyle, 0)) {
                case 0:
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
            styledAttrs.recycle();
        }
    }
}

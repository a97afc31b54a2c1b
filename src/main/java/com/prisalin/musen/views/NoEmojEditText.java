/*
 * Appends one InputFilter after the filters the EditText already has. The filter scans the
 * inserted range. At the first surrogate char it starts a builder holding the text before it, and
 * from then on appends only non-surrogate chars. When no surrogate is found it returns null.
 */
package com.prisalin.musen.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that drops emoji (characters outside the Basic Multilingual Plane, sent as surrogate
 * pairs) from whatever is typed or pasted.
 */
public class NoEmojEditText extends EditText {

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isSurrogate(c)) {
                    if (sb == null) {
                        // Created lazily, so input without surrogates allocates nothing. "a😀b" is
                        // a, high surrogate, low surrogate, b: the builder starts at the high
                        // surrogate holding "a", skips both halves, appends "b" and returns "ab".
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            // null tells the framework to keep source unchanged. A returned builder replaces the
            // input, and since it is not Spanned, any spans are dropped.
            return sb;
        }
    };

    public NoEmojEditText(Context context) {
        this(context, null);
    }

    public NoEmojEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NoEmojEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Appending rather than replacing keeps filters already set from XML, such as the
        // maxLength filter.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = EMOJI_FILTER;
        setFilters(filters);
    }
}

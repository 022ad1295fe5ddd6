// Stand-in for the MaskedEditText library, which no registry serves: an EditText that formats
// digits into the layout's `mask` ('#' is a digit slot, other characters are filled in).
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    private final String mask;
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
        format(getText());
    }

    /** The digits typed, without the mask's own characters. */
    public String getRawText() {
        String text = getText() == null ? "" : getText().toString();
        StringBuilder raw = new StringBuilder();
        int m = 0;
        for (char c : text.toCharArray()) {
            if (mask != null && m < mask.length() && mask.charAt(m) != '#' && c == mask.charAt(m)) {
                m++; // a mask literal in its place
            } else if (Character.isDigit(c)) {
                raw.append(c);
                if (mask != null) {
                    m = mask.indexOf('#', m);
                    m = m < 0 ? mask.length() : m + 1;
                }
            }
        }
        return raw.toString();
    }

    /** Rewrites the text as the mask filled with the raw digits, up to the last one typed. */
    private void format(Editable s) {
        if (formatting || mask == null || s == null) return;
        String raw = getRawText();
        StringBuilder out = new StringBuilder();
        int d = 0;
        for (int i = 0; i < mask.length() && d < raw.length(); i++)
            out.append(mask.charAt(i) == '#' ? raw.charAt(d++) : mask.charAt(i));
        if (out.toString().equals(s.toString())) return;
        formatting = true;
        s.replace(0, s.length(), out);
        Selection.setSelection(s, s.length());
        formatting = false;
    }
}

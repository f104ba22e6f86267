/*
 * TvCustom subclass that turns inline tags into pictures. Every setText call builds a Spannable
 * from the text and scans it for tags of the form [img src=name/]. Each match is covered with an
 * ImageSpan of the drawable resource of that name. The tag characters stay in the text; only their
 * drawing is replaced.
 */
package ir.ac.jz.professors.view;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewWithImages extends TvCustom {

    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    public TextViewWithImages(Context context) {
        super(context);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    private static Spannable createSpannable(Context context, CharSequence source) {
        Spannable spannable = spannableFactory.newSpannable(source);

        insertImageSpans(context, spannable);


        return spannable;
    }

    // replaces every [img src=name/] tag with the drawable of that name
    private static boolean insertImageSpans(Context context, Spannable spannable) {
        boolean imagesInserted = false;

        // \Q and \E quote the literal brackets and equals sign, and group 1 takes one or more
        // letters, digits or underscores. So "see [img src=ic_star/] here" matches with name
        // ic_star, while a name containing a hyphen or space never matches.
        Pattern p = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");
        Matcher m = p.matcher(spannable);

        while (m.find()) {
            boolean allAreImageSpans = true;
            // An ImageSpan lying wholly inside the tag is removed so a new one can replace it. One
            // reaching outside the tag stops the check and leaves this tag untouched.
            for (ImageSpan span : spannable.getSpans(m.start(), m.end(), ImageSpan.class)) {
                if (spannable.getSpanStart(span) < m.start() || spannable.getSpanEnd(span) > m.end()) {
                    allAreImageSpans = false;
                    break;
                } else {
                    spannable.removeSpan(span);
                }
            }

            if (allAreImageSpans) {
                String name = spannable.subSequence(m.start(1), m.end(1)).toString().trim();
                int resourceId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                // a name that matches no drawable leaves its tag as plain text
                if (resourceId != 0) {
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the tag out of the
                    // image span.
                    spannable.setSpan(new ImageSpan(context, resourceId), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    imagesInserted = true;
                }
            }
        }

        return imagesInserted;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text is always stored as SPANNABLE, whatever buffer type was requested; null clears it.
        super.setText(text == null ? null : createSpannable(getContext(), text), BufferType.SPANNABLE);
    }
}

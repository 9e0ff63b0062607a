// Stand-in for ctetin ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served by the
// registry): shows the content collapsed to 4 lines and toggles to the whole text on tap. "[text](value)"
// in the content shows as a clickable "text" that reports (SELF, text, value) to the link listener.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends AppCompatTextView {
    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnExpandOrContractClickListener {
        /** expanded: the state after the tap. */
        void onClick(boolean expanded);
    }

    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\]]*)\\]\\(([^)]*)\\)");
    private static final int COLLAPSED_LINES = 4;

    private OnLinkClickListener linkClickListener;
    private OnExpandOrContractClickListener expandListener;
    private boolean toggleOnClick = true;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The collapsed text simply ends in an ellipsis here, while the library appends its own
        // expand label to the collapsed text and a collapse label once it is expanded.
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            if (toggleOnClick) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
            if (expandListener != null) expandListener.onClick(expanded);
        });
    }

    public void setContent(String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        boolean hasLink = false;
        // Only "[text](value)" links become clickable here, while the library also turns plain web
        // links and @mentions into links.
        if (content != null) {
            Matcher m = SELF_LINK.matcher(content);
            int last = 0;
            while (m.find()) {
                text.append(content, last, m.start());
                final String shown = m.group(1);
                final String value = m.group(2);
                int start = text.length();
                text.append(shown);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (linkClickListener != null) linkClickListener.onLinkClickListener(LinkType.SELF, shown, value);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hasLink = true;
                last = m.end();
            }
            text.append(content, last, content.length());
        }
        if (hasLink) setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    /** toggle: whether a tap also expands or collapses the text, besides telling the listener. */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean toggle) {
        expandListener = listener;
        toggleOnClick = toggle;
    }
}

/*
 * Handles touches on a TextView with clickable spans. Only down and up events are handled. The
 * touch point is mapped through padding and scroll to a character offset; the span at that offset
 * is selected on down and clicked on up, with URL spans offered to the listener first.
 */
package io.ylim.kit.widget.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击文字里的链接时先问 listener：返回 true 表示已处理；否则按普通的链接点击处理。
 * 不在链接上的触摸不消费，交给 TextView 自己（点击、长按照常）。
 */
public class LinkTextViewMovementMethod extends LinkMovementMethod {

    public interface ILinkClickListener {
        boolean onLinkClick(String link);
    }

    private final ILinkClickListener listener;

    public LinkTextViewMovementMethod(ILinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts view coordinates to layout coordinates by subtracting total padding and adding
        // scroll. For example, x 120 with 20 padding and 0 scroll gives 100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        // Off a link, any selection left by an earlier down is cleared, and the event is not
        // consumed.
        if (links.length == 0) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            // When spans overlap at the offset, only the first one returned is used.
            ClickableSpan link = links[0];
            boolean handled = false;
            // Only a URLSpan has a URL to pass, so other clickable spans always run their own
            // onClick. With a null listener, every link gets the default click.
            if (link instanceof URLSpan && listener != null) {
                handled = listener.onLinkClick(((URLSpan) link).getURL());
            }
            if (!handled) {
                link.onClick(widget);
            }
        } else {
            // On down, the whole span text is selected, which shows feedback until the up.
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        }
        return true;
    }
}

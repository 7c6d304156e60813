/*
 * Movement method that keeps arrow-key selection but fires ClickableSpan links on touch. A touch
 * is turned into a text offset; a link there is selected on press and clicked on release, and any
 * other touch goes to the parent.
 */
package cdh.clipboardnote.Util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class MyMovementMethod extends ArrowKeyMovementMethod {
    private static MyMovementMethod sInstance;

    /**
     * Lazily created shared instance; it holds no per-view state, so one instance serves every
     * TextView.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new MyMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: padding is taken off and scroll
            // added, so scrolled text maps to the right line.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            // Only the first span at the offset is used when several overlap.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Consuming the event stops the parent from moving the cursor or changing the
                // selection.
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}

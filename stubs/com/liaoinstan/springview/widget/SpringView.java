// Stand-in for the SpringView library (pull-to-refresh), written from the app's callers.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

/**
 * Stand-in for SpringView (com.liaoinstan.springview): a pull-to-refresh container around one list.
 * Dragging down past a threshold while the list is at its top calls onRefresh(), dragging up at its
 * end calls onLoadmore(); the header or footer shows its text until onFinishFreshAndLoad().
 */
public class SpringView extends FrameLayout {

    public enum Type {OVERLAP, FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final int threshold;
    private final int touchSlop;
    private Type type = Type.OVERLAP;
    private OnFreshListener listener;
    private DefaultHeader header;
    private DefaultFooter footer;
    private float downY;
    private float offset;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDir;
    private boolean working;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
    }

    public void setFooter(DefaultFooter footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.BOTTOM));
    }

    /** Ends a refresh or a load: hides the header and footer and puts the list back. */
    public void onFinishFreshAndLoad() {
        working = false;
        dragDir = 0;
        // In this stub the list, header and footer jump straight back to rest with no animation,
        // unlike SpringView, which scrolls them back smoothly.
        moveTo(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    /** Decides from the distance moved whether a pull starts: down at the list's top, up at its end. */
    private boolean startDrag(float dy) {
        View c = content();
        if (dy > touchSlop && (c == null || !c.canScrollVertically(-1))) {
            dragDir = 1;
        } else if (dy < -touchSlop && (c == null || !c.canScrollVertically(1))) {
            dragDir = -1;
        }
        return dragDir != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (working) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDir = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDir != 0 || startDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (working) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDir != 0 || startDrag(dy)) {
                    moveTo(dragDir > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDir = 0;
                moveTo(0);
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (dragDir != 0 && Math.abs(offset) >= threshold) {
            working = true;
            boolean fresh = dragDir > 0;
            moveTo(fresh ? threshold : -threshold);
            if (fresh && header != null) header.setState(2);
            if (!fresh && footer != null) footer.setState(2);
            if (listener != null) {
                if (fresh) listener.onRefresh();
                else listener.onLoadmore();
            }
        } else {
            moveTo(0);
        }
        dragDir = 0;
    }

    private void moveTo(float off) {
        offset = off;
        View c = content();
        if (c != null) c.setTranslationY(off);
        int state = Math.abs(off) >= threshold ? 1 : 0;
        if (header != null) {
            header.setVisibility(off > 0 ? VISIBLE : GONE);
            header.setTranslationY(type == Type.FOLLOW ? off - threshold : 0);
            header.setState(state);
        }
        if (footer != null) {
            footer.setVisibility(off < 0 ? VISIBLE : GONE);
            footer.setTranslationY(type == Type.FOLLOW ? off + threshold : 0);
            footer.setState(state);
        }
    }
}

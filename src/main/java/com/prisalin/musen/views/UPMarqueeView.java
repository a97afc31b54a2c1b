/*
 * Shows the given views one at a time, sliding each new one up from below, on a timer driven by a
 * main-thread Handler. setViews replaces the children and wires their clicks. The attach and
 * detach callbacks start and stop a task that calls showNext and then reposts itself. Every start
 * first removes any pending run, so at most one run is queued.
 */
package com.prisalin.musen.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical marquee: shows the given views one at a time, each sliding up every 3 s while the view
 * is attached. A click on a view reports its index in the list given to setViews. The timer is its
 * own rather than ViewFlipper's, which also waits for the window to report itself visible.
 */
public class UPMarqueeView extends ViewFlipper {
    private static final long INTERVAL = 3000;
    private OnItemClickListener onItemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each flip, so it keeps running until removeCallbacks is called;
     * showNext wraps from the last child back to the first.
     */
    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, INTERVAL);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The new child enters from one own height below, and the old one leaves one height
        // upward, both over 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(500);
        return anim;
    }

    public void setViews(List<View> views) {
        // Stops any pending flip before the children change, so a timer started for an earlier
        // list can't fire on this one.
        handler.removeCallbacks(flipTask);
        removeAllViews();
        if (views == null) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            // The index is captured per view, so a click reports the position in this list and
            // passes the clicked view itself.
            final int position = i;
            View view = views.get(i);
            // A view that still has a parent can't be added again, so it is first taken out of
            // that parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(view);
        }
        // One view gives nothing to flip. When the view is not yet attached, onAttachedToWindow
        // starts the timer instead.
        if (views.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(flipTask, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single queued run even when the view is attached again.
        handler.removeCallbacks(flipTask);
        if (getChildCount() > 1) {
            handler.postDelayed(flipTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(flipTask);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * reset rebuilds all child views at once whenever the adapter is set or reports a change.
 * onMeasure sizes each child to its own width, and onLayout places the children edge to edge,
 * shifted left by offsetX. Scrolling comes from a GestureDetector fed in dispatchTouchEvent.
 * onScroll moves the children directly and keeps offsetX within 0..maxX, which onLayout recomputes
 * from the total child width. Each child's index equals its adapter position.
 */
package com.prisalin.musen.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * AdapterView that lays all adapter items out in one row and scrolls them sideways by touch.
 * It builds a view for every item (no recycling), which suits the short tag lists it shows.
 * A tap on an item goes to the OnItemClickListener through performItemClick.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * offsetX is how far the row is scrolled left, in px. maxX is the largest allowed offset, set
     * in onLayout.
     */
    private int offsetX, maxX;
    private final GestureDetector gestureDetector;
    /**
     * A data change rebuilds every child; offsetX is kept and clamped again in the next layout.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes dispatchTouchEvent claim the down event, so the rest of the
                // gesture is delivered to this view.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises offsetX and moves
                // the content left.
                scrollByX((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The child index equals the adapter position because reset adds one child per
                // item, in order. The tap coordinates and child bounds share this view's frame,
                // and the bounds already include the scroll.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops changes in the old adapter from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts scrolled to the beginning.
        offsetX = 0;
        reset();
    }

    private void reset() {
        // Removing without a layout request per view; the requestLayout at the end asks for a
        // single pass.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so every item view is newly created by the adapter.
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    // Items without layout params take their own width and the full height.
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Appends at the end without requesting a layout for each child.
                addViewInLayout(child, -1, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * There is no selection: getSelectedView always returns null and setSelection does nothing.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int vPad = getPaddingTop() + getPaddingBottom();
        int width = getPaddingLeft() + getPaddingRight(), height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A child with a fixed width gets exactly that width. Wrap or match widths are
            // measured unbounded, so each item takes its natural width and the row may be wider
            // than the view.
            int wSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(wSpec, getChildMeasureSpec(heightMeasureSpec, vPad, lp.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Width is the sum of the children plus horizontal padding, and height is the tallest
        // child plus vertical padding. resolveSize limits both to the parent's specs.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height + vPad, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // Children totalling 900 px in a 400 px inner width give maxX 500. If they fit, maxX is 0
        // and scrolling has no effect.
        maxX = Math.max(0, total - (r - l - getPaddingLeft() - getPaddingRight()));
        // Clamped again after data or size changes so an old offset can't leave empty space at the
        // end.
        offsetX = Math.max(0, Math.min(offsetX, maxX));
        int x = getPaddingLeft() - offsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private void scrollByX(int dx) {
        // offsetX 480, maxX 500 and dx 50 give target 500 and delta -20, so every child moves 20
        // px left.
        int target = Math.max(0, Math.min(offsetX + dx, maxX));
        if (target != offsetX) {
            // Moving the children in place avoids a layout pass, and onLayout reproduces the same
            // positions from offsetX.
            int delta = offsetX - target;
            offsetX = target;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(delta);
            }
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first, so their own clicks and pressed states work. The detector
        // also sees every event, and the event counts as handled if either side took it.
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}

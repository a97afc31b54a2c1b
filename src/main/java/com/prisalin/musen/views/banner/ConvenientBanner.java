/*
 * Shows one page per data item in a ViewPager, each page built by a fresh Holder from the creator,
 * with a row of dot images overlaid at the bottom. With looping on and at least two items, the
 * adapter reports LOOP pages per item and starts in the middle, and each position maps back to an
 * item by modulo. A main-thread Handler runs turnTask while turning is set; touches pause it and
 * restart it. setCanLoop rebuilds the adapter only once setPages has given a creator.
 */
package com.prisalin.musen.views.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prisalin.musen.views.banner.holder.CBViewHolderCreator;
import com.prisalin.musen.views.banner.holder.Holder;
import com.prisalin.musen.views.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages built by Holders, on a ViewPager, with optional dot indicator, endless looping
 * and timed turning. setPageIndicator(null) removes the dots; setPageIndicatorAlign(null) keeps
 * the current alignment.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    /** Pages per data item when looping, so that the pager can be swiped far either way. */
    private static final int LOOP = 200;

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * One ImageView per data item, matching the indicator's children; the list is empty when no
     * drawables are set.
     */
    private final List<ImageView> dots = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private OnItemClickListener onItemClickListener;
    private int[] indicatorRes;
    private boolean canLoop = true, turning;
    private long turningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && datas.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Past the last page, the pager jumps without animation to startItem. With 3 items
                // and no looping, page 2 gives next 3, which is not below the count of 3, so the
                // pager goes to 0. With 5 items and looping, the count is 1000, so page 999 (item
                // 4) goes to page 500 (item 0).
                viewPager.setCurrentItem(next < adapter.getCount() ? next : startItem(), false);
            }
            // Reposted even when nothing turned, so turning begins once the adapter holds two or
            // more items.
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The indicator is added after the pager, so it draws on top of the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Must follow addView, since it reads the indicator's layout params.
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateDots();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        // A null list becomes empty, so the adapter counts zero pages.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new BannerAdapter());
        // The adapter is set first, so the pager knows its count when the start page is chosen.
        viewPager.setCurrentItem(startItem(), false);
        // Rebuilds the dots for the new item count, using any drawables given earlier.
        setPageIndicator(indicatorRes);
        return this;
    }

    private int startItem() {
        // The middle is a multiple of the item count, so it always shows item 0: 5 items give 5 *
        // 200 / 2 = 500, and 500 % 5 = 0.
        return canLoop && datas.size() > 1 ? datas.size() * LOOP / 2 : 0;
    }

    /** Index in the data list of the page shown. */
    private int getCurrentItem() {
        // With looping off, the position is already the index; with looping on, page 503 of 5
        // items folds back to 3. Returns -1 for no data, which matches no dot.
        return datas.isEmpty() ? -1 : viewPager.getCurrentItem() % datas.size();
    }

    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        // Read before the flag changes, because the page count depends on the flag; -1 from empty
        // data becomes 0.
        int current = Math.max(getCurrentItem(), 0);
        this.canLoop = canLoop;
        if (holderCreator != null) {
            viewPager.setAdapter(new BannerAdapter());
            // A new adapter is needed because getCount depends on canLoop. Adding the index to the
            // start page keeps the same item: with 5 items and item 3 shown, looping on lands on
            // page 503 and looping off lands on page 3.
            viewPager.setCurrentItem(startItem() + current, false);
        }
    }

    /** Dot drawables {unselected, selected}; null removes the indicator. */
    public ConvenientBanner<T> setPageIndicator(int[] res) {
        indicatorRes = res;
        indicator.removeAllViews();
        dots.clear();
        // Fewer than two drawables builds no dots, and the indicator is then hidden, just as with
        // null.
        if (res != null && res.length >= 2) {
            int margin = (int) (3 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < datas.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, 0, margin, 0);
                indicator.addView(dot, lp);
                dots.add(dot);
            }
            updateDots();
        }
        indicator.setVisibility(dots.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    private void updateDots() {
        int current = getCurrentItem();
        for (int i = 0; i < dots.size(); i++) {
            // Entry 1 marks the selected dot and entry 0 the rest; dots is empty whenever
            // indicatorRes has fewer than two entries.
            dots.get(i).setImageResource(i == current ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        if (align == null) {
            return this;
        }
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // A rule value of 0 removes that rule, so only the chosen horizontal rule stays set.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /** Turns to the next page every turningTime ms until stopTurning. */
    public ConvenientBanner<T> startTurning(long turningTime) {
        handler.removeCallbacks(turnTask);
        // A queued run is cleared first, so two runs never overlap; the new interval applies to
        // every later run.
        this.turningTime = turningTime;
        turning = true;
        handler.postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    /** A finger on the banner holds the turning until it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // ACTION_DOWN only removes the queued run and leaves turning set, so lifting or cancelling
        // posts a fresh full interval.
        if (turning && action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turnTask);
        } else if (turning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping needs at least two items; one item or none gives a count of 1 or 0.
            return canLoop && datas.size() > 1 ? datas.size() * LOOP : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The count is 0 with no data, so this modulo never divides by zero.
            final int real = position % datas.size();
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, datas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the data index, not the pager position, so a click on page 503
                        // of 5 items reports 3.
                        onItemClickListener.onItemClick(real);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

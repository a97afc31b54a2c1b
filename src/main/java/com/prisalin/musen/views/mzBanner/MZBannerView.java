/*
 * Loops pages in a ViewPager, building each page with a fresh holder from the creator, and
 * overlays a centred row of round dots at the bottom. With two or more items, the adapter reports
 * LOOP pages per item and starts in the middle, mapping each position back to an item by modulo.
 * start and pause drive a self-reposting task on a main-thread Handler, guarded by the running
 * flag.
 */
package com.prisalin.musen.views.mzBanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping banner on a ViewPager whose pages come from MZViewHolders, with dots at the bottom.
 * start() turns the page every 3 s; it does nothing before setPages or with fewer than two pages.
 */
public class MZBannerView<T> extends RelativeLayout {
    private static final int LOOP = 200;
    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> datas = new ArrayList<>();
    private MZHolderCreator holderCreator;
    /**
     * Set only by start and cleared by pause; turnTask stops reposting once it is false.
     */
    private boolean running;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                int next = viewPager.getCurrentItem() + 1;
                // At the last page it jumps without animation to the middle. With 4 items the
                // count is 800, so page 799 (item 3) goes to page 400 (item 0).
                viewPager.setCurrentItem(next < datas.size() * LOOP ? next : datas.size() * LOOP / 2, false);
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicator, lp);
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

    /**
     * Rounds to the nearest pixel: at density 1.5, dp(6) is (int) 9.5 = 9 and dp(3) is (int) 5.0 =
     * 5.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setPages(List<T> datas, MZHolderCreator holderCreator) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.holderCreator = holderCreator;
        viewPager.setAdapter(new MZAdapter());
        // The middle, size * 100, is a multiple of the size, so the first page shown is item 0;
        // one item or none starts at 0.
        viewPager.setCurrentItem(this.datas.size() > 1 ? this.datas.size() * LOOP / 2 : 0, false);
        // Rebuilt as plain 6 dp views, one per item, which updateDots then colours.
        indicator.removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(new View(getContext()), lp);
        }
        updateDots();
    }

    private void updateDots() {
        // The same modulo as the adapter; -1 for no data matches no dot.
        int current = datas.isEmpty() ? -1 : viewPager.getCurrentItem() % datas.size();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a new oval drawable: white for the current item and translucent white
            // for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void start() {
        // With no creator or fewer than two items there is nothing to turn, and running keeps its
        // value.
        if (holderCreator == null || datas.size() < 2) {
            return;
        }
        // Clears any queued run, so repeated starts keep a single timer.
        handler.removeCallbacks(turnTask);
        running = true;
        handler.postDelayed(turnTask, DELAY);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turnTask);
    }

    private class MZAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size() > 1 ? datas.size() * LOOP : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = position % datas.size();
            // A fresh holder per page: its view is created, bound to the folded index and item,
            // then added and returned as the page key.
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View view = holder.createView(getContext());
            holder.onBind(getContext(), real, datas.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

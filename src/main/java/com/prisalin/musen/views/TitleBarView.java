/*
 * The constructor builds the three areas as horizontal LinearLayouts: left and right wrap their
 * content, and the centre takes the remaining width. Icons added through addLeftTextImageViews or
 * addRightTextImageViews get the listener stored at that moment. setLeftClickListener and
 * setRightClickListener apply a listener to the area and to every child it already holds, so icons
 * and listeners can be added in either order. Sizes passed in are converted by dp, which rounds
 * like DensityUtils.dp2px.
 */
package com.prisalin.musen.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.musen.R;

/**
 * Title bar with a left, a centre and a right area. The left area starts with a "<" back item.
 * Clicks on the left or right area (or on any view added to them) go to the listener set with
 * setLeftClickListener / setRightClickListener. Padding values are in dp.
 */
public class TitleBarView extends LinearLayout {
    private final LinearLayout left, center, right;
    /**
     * Stored so views added after a listener is set receive it too; null until set.
     */
    private OnClickListener leftListener, rightListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        left = area(Gravity.CENTER_VERTICAL);
        center = area(Gravity.CENTER);
        right = area(Gravity.CENTER_VERTICAL);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 lets the centre fill what the left and right areas leave. A long
        // single-line title is then ellipsized rather than pushing the right area out.
        addView(center, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TextView back = text("<", 22, getResources().getColor(R.color.color_common_text));
        back.setPadding(dp(6), 0, dp(6), 0);
        // leftListener is still null here, so the back item has no listener until
        // setLeftClickListener is called.
        addTo(left, back, leftListener);
    }

    private LinearLayout area(int gravity) {
        LinearLayout area = new LinearLayout(getContext());
        area.setOrientation(HORIZONTAL);
        area.setGravity(gravity);
        return area;
    }

    private TextView text(String s, int sizeSp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private ImageView image(int drawableRes) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(drawableRes);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setAdjustViewBounds(true);
        // Caps icons at 28 dp high and 120 dp wide; adjustViewBounds keeps their aspect ratio
        // within those limits.
        iv.setMaxHeight(dp(28));
        iv.setMaxWidth(dp(120));
        return iv;
    }

    private void addTo(LinearLayout area, View view, OnClickListener listener) {
        area.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // With a null listener the view is added without a click handler.
        if (listener != null) {
            view.setOnClickListener(listener);
        }
    }

    private static void setListener(LinearLayout area, OnClickListener listener) {
        // Set on the area and on each current child, so a tap anywhere in the area, padding
        // included, reaches the listener.
        area.setOnClickListener(listener);
        for (int i = 0; i < area.getChildCount(); i++) {
            area.getChildAt(i).setOnClickListener(listener);
        }
    }

    private int dp(int value) {
        // 48 dp at density 1.5 gives 72 + 0.5, which truncates to 72 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftListener = listener;
        setListener(left, listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightListener = listener;
        setListener(right, listener);
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Arguments are in dp and replace the area's whole padding.
     */
    public void LeftPadding(int l, int t, int r, int b) {
        left.setPadding(dp(l), dp(t), dp(r), dp(b));
    }

    public void CenterPadding(int l, int t, int r, int b) {
        center.setPadding(dp(l), dp(t), dp(r), dp(b));
    }

    /** Replaces the centre views with one title text (18 sp, color_common_text). */
    public void setTitle(String title) {
        // Clearing first makes repeated calls replace the title; addCenterTextViews on its own
        // would add another text beside the old one.
        center.removeAllViews();
        addCenterTextViews(title, 18, getResources().getColor(R.color.color_common_text));
    }

    public void addCenterTextViews(String text, int sizeSp, int color) {
        // Added with the centre's default params. With gravity CENTER, several texts sit side by
        // side in the middle.
        center.addView(text(text, sizeSp, color));
    }

    public void addLeftTextImageViews(int drawableRes) {
        addTo(left, image(drawableRes), leftListener);
    }

    public void addRightTextImageViews(int drawableRes) {
        addTo(right, image(drawableRes), rightListener);
    }

    public void LeftRemoveAllViews() {
        // Also removes the back item added in the constructor, which is not recreated.
        left.removeAllViews();
    }

    public void RightRemoveAllViews() {
        right.removeAllViews();
    }
}

/*
 * onCreateView inflates the layout, binds ButterKnife and keeps the Unbinder, and takes context
 * from the host activity. It then wires the title bar if the layout has one and calls handleView
 * last. showProgress and dismissProgress share one lazily created dialog. onDestroyView dismisses
 * that dialog and unbinds, so bound views are released while the fragment itself may live on.
 */
package com.prisalin.musen.base.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prisalin.musen.R;
import com.prisalin.musen.views.TitleBarView;

/**
 * Base of the main screen's tabs: inflates getLayoutId(), binds the views, finds the optional
 * title bar (its left and right views call leftClick and rightClick), then calls handleView.
 */
public abstract class BaseTitleFragment extends Fragment {
    protected TitleBarView titleBar;
    protected Context context;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set only when the view is created, so context is null before the first onCreateView.
        context = getActivity();
        titleBar = (TitleBarView) view.findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftClick(v);
                }
            });
            titleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClick(v);
                }
            });
        }
        // Runs last, so overrides see bound fields and the wired title bar.
        handleView(view, inflater, container, savedInstanceState);
        return view;
    }

    protected void handleView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    /** The support-v4 r7 Fragment has no getContext(). */
    public Context getContext() {
        return getActivity();
    }

    /**
     * Does nothing by default, unlike BaseTitleActivity, where the left view finishes the screen.
     */
    protected void leftClick(View v) {
    }

    protected void rightClick(View v) {
    }

    protected void handleClick(int id) {
    }

    protected void showProgress() {
        // getActivity() is null once the fragment is detached, and a finishing activity cannot
        // show the dialog.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgress();
        super.onDestroyView();
        // Clearing the Unbinder after unbinding keeps a second onDestroyView from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

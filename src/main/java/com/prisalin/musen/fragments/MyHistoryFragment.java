/*
 * Shows the signed-in user's watch history in a grid backed by MovieListAdapter. Each time the
 * fragment resumes or becomes unhidden, GetHistory checks for a user id: with none it clears the
 * grid and shows a login prompt; otherwise it posts the id and, on a "40000" code, replaces the
 * grid's data with the parsed VideoDetaBean list. The empty-state text is shown only when the
 * adapter ends up with no items.
 */
package com.prisalin.musen.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.MovieListAdapter;
import com.prisalin.musen.base.fragment.BaseTitleFragment;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.VideoDetaBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The videos the user has watched, last first; a tap opens VideoActivity. Reloads when shown.
 */
public class MyHistoryFragment extends BaseTitleFragment {
    private MovieListAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_videos;
    }

    @Override
    protected void handleView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvEmpty = (TextView) view.findViewById(R.id.tv_my_empty);
        // Starts with no data; rows arrive only through replaceDatas in GetHistory.
        adapter = new MovieListAdapter(getActivity(), null);
        ((GridView) view.findViewById(R.id.gv_my_videos)).setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        GetHistory();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so reloading here keeps the list
        // current when the fragment is switched back into view.
        if (!hidden) {
            GetHistory();
        }
    }

    private void GetHistory() {
        // Without a user id no request is sent; the grid is cleared so a previous user's history
        // does not remain visible.
        if (TextUtils.isEmpty(MyApp.getUid())) {
            adapter.replaceDatas(null);
            tvEmpty.setText("请登录");
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("cusrUserUuid", MyApp.getUid());
        // The tag string identifies this request inside HttpVolley; onSuccess and onError run
        // later, after the fragment may have changed state.
        HttpVolley.RequestPost(getActivity(), "http://203.0.113.10/appSysScanrecord/searchAll.ph", "myhistory", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // Only this code replaces the data; any other code keeps the rows from the
                // previous load.
                if ("40000".equals(res.getCode())) {
                    adapter.replaceDatas(FastJsonUtils.getPersonList(res.getResobj(), VideoDetaBean.class));
                }
                tvEmpty.setText("暂无观看记录");
                // Decides visibility from the adapter's count, so with a non-matching code the
                // message stays hidden if earlier rows are still shown.
                tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            // Nothing is done on failure: the grid and empty text keep whatever they showed before
            // the request.
            @Override
            public void onError(VolleyError error) {
            }
        });
    }
}

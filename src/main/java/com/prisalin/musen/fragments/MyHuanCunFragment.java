/*
 * Lists the DownloadVideoModel rows stored in NSDb in a one-column grid backed by HuanCunAdapter.
 * The table is re-read on every resume and whenever the fragment is unhidden; a tap starts
 * VideoActivity with the item's file id and labels. Unlike the server-backed lists, it needs no
 * login and makes no network call.
 */
package com.prisalin.musen.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.adapters.HuanCunAdapter;
import com.prisalin.musen.base.fragment.BaseTitleFragment;
import com.prisalin.musen.db.NSDb;
import com.prisalin.musen.model.DownloadVideoModel;

import org.xutils.ex.DbException;

/**
 * The cached videos kept in NSDb; a tap opens VideoActivity. Reloads when shown.
 */
public class MyHuanCunFragment extends BaseTitleFragment implements AdapterView.OnItemClickListener {
    private HuanCunAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_videos;
    }

    @Override
    protected void handleView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvEmpty = (TextView) view.findViewById(R.id.tv_my_empty);
        // Set once here because this screen has only one empty message; GetHuanCun only toggles
        // its visibility.
        tvEmpty.setText("暂无缓存");
        adapter = new HuanCunAdapter(getActivity(), R.layout.item_my_view);
        GridView grid = (GridView) view.findViewById(R.id.gv_my_videos);
        // Overrides the shared layout's column count so each cached item takes a full row.
        grid.setNumColumns(1);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        GetHuanCun();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so the table is re-read here as well.
        if (!hidden) {
            GetHuanCun();
        }
    }

    private void GetHuanCun() {
        try {
            // NSDb.db must already be initialised; on DbException the adapter keeps the rows it
            // held before.
            adapter.replaceDatas(NSDb.db.findAll(DownloadVideoModel.class));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Runs after success or failure alike, so the empty text reflects what the adapter
        // actually holds.
        tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight to the adapter's list because the grid has no header views.
        DownloadVideoModel model = adapter.getItem(position);
        // Passes the stored file id as the video id, together with the stored labels, to
        // VideoActivity.
        startActivity(new Intent(getActivity(), VideoActivity.class)
                .putExtra(VideoActivity.KEY_VIDEO_ID, model.getFileID())
                .putExtra(VideoActivity.KEY_VIDEO_LABELS, model.getLabels()));
    }
}

/*
 * getAdapter() is called once in initViews, and the adapter it returns is attached to
 * common_listView. page and isLoaded are shared state that subclasses read in requestData. Because
 * BaseActivity runs initViews before initData, the first request sees page 1 and isLoaded false
 * with the adapter already in place.
 */
package com.prisalin.musen.base.activity;

import android.widget.ListView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;

/**
 * A titled screen with one paged list (layout ids springView and common_listView). Pull-down
 * reloads page 1, pull-up loads the next page; both and the first load go through requestData().
 */
public abstract class BaseDataActivity extends BaseTitleActivity {
    protected CommonAdapter adapter;
    protected int page = 1;
    protected boolean isLoaded = false;
    private SpringView springView;

    protected abstract CommonAdapter getAdapter();

    @Override
    protected void initViews() {
        super.initViews();
        adapter = getAdapter();
        ((ListView) findViewById(R.id.common_listView)).setAdapter(adapter);
        springView = (SpringView) findViewById(R.id.springView);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoaded = false;
                requestData();
                // The spring is released as soon as requestData returns, not when any asynchronous
                // result arrives.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Example: after page 1, a pull-up sets page to 2 and isLoaded to true; a later
                // pull-down sets them back to 1 and false.
                page++;
                isLoaded = true;
                requestData();
                springView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        requestData();
    }

    protected void requestData() {
    }
}

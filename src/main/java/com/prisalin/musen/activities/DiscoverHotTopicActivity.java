/*
 * Shows the videos of one topic or one list in a paged ListView, with a header picture and its own
 * back button. initViews wires refresh and load-more on the SpringView and builds the adapter over
 * mList. initData reads the id, picture and "from" extras, loads the picture and sends the first
 * request. The value of from chooses both the endpoint and the name of the id parameter. isLoaded,
 * read when the response arrives, decides whether rows are appended or replace the list.
 */
package com.prisalin.musen.activities;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.DiscoverTuiJianAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.DiscoverHot;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.VideoDetaBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.GlideUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotTopicActivity extends BaseTitleActivity {


    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPicture)
    ImageView ivPicture;
    @BindView(R.id.lvHotTopic)
    ListView lvHotTopic;
    private List<VideoDetaBean> mList = new ArrayList<>();
    private DiscoverTuiJianAdapter mAdapter;
    private int page = 1;
    protected boolean isLoaded = false;
    private String id;
    private String name;
    /**
     * 99 selects the list endpoint. Any other value, including the default 0, selects the
     * hot-topic endpoint.
     */
    private int from=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_hot_topic;
    }

    @Override
    protected void initViews() {
        super.initViews();

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh runs 100 ms after the pull, restarts at page 1, and marks the
                        // next response to replace the list.
                        page = 1;
                        isLoaded = false;
                        getDataForService();
                        // The spring animation ends as soon as the request is sent, before any
                        // response arrives.
                        springView.onFinishFreshAndLoad();

                    }
                }, 100);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        isLoaded = true;
                        getDataForService();
                        springView.onFinishFreshAndLoad();
                    }
                }, 100);
            }
        });
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        mAdapter = new DiscoverTuiJianAdapter(this, mList);
        lvHotTopic.setAdapter(mAdapter);
    }

    private void getDataForService() {
        String url ="";
        // This check and the one below must stay in step: each endpoint expects its own id
        // parameter name.
        if(from==99){
            url ="http://203.0.113.10/appTvid07Singlechip/selectVideoListBySingleUuid.ph";
        }else{
            url ="http://203.0.113.10/appTvid08Hottopic/videoList.ph";
        }
        AHttpClient httpClient = new AHttpClient(context,url) {
            @Override
            public void success(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    DiscoverHot movie = FastJsonUtils.getPerson(res.getResobj(), DiscoverHot.class);
                    // If the payload parses to null, the list is left as it was.
                    if (movie == null) {
                        // nothing to show
                    } else {
                        if (isLoaded) {
                            if (movie.getRows() == null || movie.getRows().size() == 0) {
                                // On a load-more, an empty page dismisses any progress indicator,
                                // shows a "no more" toast and keeps the current rows.
                                dismissProgress();
                                ToastUtil.showShort(context, "没有更多了");
                            } else {
                                mList.addAll(movie.getRows());
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // On a refresh, the list is cleared first and rows are added only if
                            // present, so a response with no rows empties it.
                            mList.clear();
                            if (movie.getRows() != null) {
                                mList.addAll(movie.getRows());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
            }
        };
        // from equal to 99 sends the id as cvid07Uuid. Any other value sends it as hottopicUuid.
        if (from==99){
            httpClient.addParameter("cvid07Uuid", id);

        }else{
            httpClient.addParameter("hottopicUuid", id);

        }
        httpClient.addParameter("page", page + "");
        httpClient.post();
    }

    @Override
    protected void initData() {
        // The layout's own back image closes the screen by finishing the activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        String pic = getIntent().getStringExtra("pic");
        // getIntExtra returns 0 when the extra is absent, which selects the hot-topic endpoint.
        from = getIntent().getIntExtra("from",0);
        GlideUtils.show(this, pic, ivPicture, R.drawable.mrt);

        // The first load runs with page 1 and isLoaded false from the field initialisers, so its
        // response replaces the list.
        getDataForService();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list that the adapter was given.
        mList.clear();
    }
}

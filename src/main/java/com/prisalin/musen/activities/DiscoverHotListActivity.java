/*
 * Shows a grid of hot topics in pages, with pull-to-refresh and pull-up-to-load driven by a
 * SpringView. AllHotTopicAdapter is built over mList. Refresh resets page to 1 and sets isLoaded
 * to false; load-more increments page and sets isLoaded to true. getVideoList sends the current
 * page and, when the response arrives, reads isLoaded to decide whether to clear the grid before
 * appending.
 */
package com.prisalin.musen.activities;

import android.os.Handler;
import android.widget.GridView;

import butterknife.BindView;

import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.AllHotTopicAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.Hotpic;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotListActivity extends BaseTitleActivity {

    @BindView(R.id.gvHotTopic)
    GridView gvHotTopic;
    private List<Hotpic> mList = new ArrayList<>();
    private AllHotTopicAdapter mAdapter;
    int page = 1;
    /**
     * When false, the next non-empty response replaces the grid. When true, it is appended to the
     * grid.
     */
    boolean isLoaded = false;
    private String id;
    private String name;
    @BindView(R.id.springView)
    SpringView springView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_hot_list;
    }


    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new AllHotTopicAdapter(this, mList);
        gvHotTopic.setAdapter(mAdapter);
        infoSpringView();
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("全部");
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        getVideoList();
    }
    private void infoSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reset and request run 200 ms after the pull, on a Handler bound to the
                // thread that handles the pull callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoaded=false;
                        getVideoList();
                        // The spring animation is ended right after the request is sent, not when
                        // the response comes back.
                        springView.onFinishFreshAndLoad();
                    }
                }, 200);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances to the next page before sending. An empty result does not roll
                        // this back.
                        page++;
                        isLoaded = true;
                        getVideoList();
                        springView.onFinishFreshAndLoad();
                    }
                }, 200);
            }
        });
        springView.setType(SpringView.Type.OVERLAP);

    }

    private void getVideoList() {
        AHttpClient httpClient = new AHttpClient(context, "http://203.0.113.10/appTvid08Hottopic/selectBeanList.ph") {
            @Override
            public void success(String result) {
                ResBean resbean = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(resbean.getCode())) {
                    List<Hotpic> list = FastJsonUtils.getPersonList(resbean.getResobj(), Hotpic.class);

                    // A null or empty page leaves the grid unchanged and shows a "no more" toast.
                    if (list == null || list.size() == 0) {
                        ToastUtil.showShort(context, "没有更多了");
                    } else {
                        // isLoaded is read when the response arrives, so it reflects the latest
                        // refresh or load-more action rather than being captured per request.
                        if (!isLoaded) {
                            mList.clear();
                        }
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
            }
        };
        // The page number is the only parameter. It starts at 1 and returns to 1 on refresh.
        httpClient.addParameter("page", page + "");
        httpClient.post();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list that the adapter was given.
        mList.clear();
    }
}

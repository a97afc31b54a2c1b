/*
 * Shows a paged grid of videos for one id, in one of two modes picked by the "type" extra. TYPE_1
 * lists VideoDetaBean rows through MovieListAdapter and sends the id as cvid04Uuid. TYPE_2 lists
 * UserVideoDetail rows through UserVideoAdapter and sends it as cvid07Uuid. Pull-to-refresh and
 * load-more both run getVideoList. They share the page and isLoaded fields, which decide whether a
 * reply replaces or extends the adapter's list. The lists are the same instances the adapters
 * hold, so they are changed in place and then notifyDataSetChanged is called.
 */
package com.prisalin.musen.activities;

import android.os.Handler;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.MovieListAdapter;
import com.prisalin.musen.adapters.UserVideoAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.UserVideo;
import com.prisalin.musen.beans.UserVideoDetail;
import com.prisalin.musen.beans.VideoDetaBean;
import com.prisalin.musen.beans.VideosBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MoviceListActivity extends BaseTitleActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.gvVideo1)
    GridView gvVideo;
    @BindView(R.id.springView1)
    SpringView springView;
    /**
     * Expected values of the "type" extra; they select the adapter, endpoint, id parameter name
     * and JSON bean.
     */
    public  static  final  String TYPE_1 = "type_1";
    public static final  String TYPE_2 = "type_2";
    private String id;
    private String name;
    private String type;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * True while the request in flight is a load-more, so its rows are appended; false for first
     * load and refresh, whose rows replace the list.
     */
    protected boolean isLoaded = false;
    /**
     * Backing list for UserVideoAdapter (TYPE_2).
     */
    private List<UserVideoDetail> mList = new ArrayList<>();
    private UserVideoAdapter userVideoAdapter;
    /**
     * Backing list for MovieListAdapter (TYPE_1).
     */
    private List<VideoDetaBean> movieList = new ArrayList<>();
    private MovieListAdapter movieListAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_movice_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initSpringView();
    }
    private void initSpringView(){
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Each action runs after a 100 ms delay on a Handler bound to the main thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh starts over at page 1 in replace mode.
                        page = 1;
                        isLoaded = false;
                        getVideoList();
                        // The header and footer are closed as soon as the request is sent, not
                        // when it returns; showProgress covers the wait.
                        springView.onFinishFreshAndLoad();
                    }
                }, 100);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more asks for the next page in append mode. Example: after page 1
                        // it sends page=2; if that request fails, failed() puts page back to 1, so
                        // the next load-more asks for 2 again.
                        page++;
                        isLoaded = true;
                        getVideoList();
                        springView.onFinishFreshAndLoad();
                    }
                }, 100);
            }
        });
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
    }
    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        titleBar.addCenterTextViews(name,18,getResources().getColor(R.color.color_common_text));
        titleBar.LeftPadding(10,10,10,10);
        titleBar.CenterPadding(0,0,20,0);
        // An adapter is created only for the two known types.
        if(TYPE_1.equals(type)){
            movieListAdapter = new MovieListAdapter(this,movieList);
            gvVideo.setAdapter(movieListAdapter);
        }else if(TYPE_2.equals(type)){
            userVideoAdapter = new UserVideoAdapter(this,mList);
            gvVideo.setAdapter(userVideoAdapter);
        }
        getVideoList();
    }
    /**
     * Picks the endpoint from type, then posts id and page. The success callback merges the reply
     * into the list that matches the mode.
     */
    private void getVideoList(){
        String url = null;
        if(TYPE_1.equals(type)){
            url = "http://203.0.113.10/appTvid01Video/selectBeanListByCvid04Uuid.ph";
        }else if(TYPE_2.equals(type)){
            url = "http://203.0.113.10/appTvid07Singlechip/selectVideoListBySingleUuid.ph";
        }else {
            ToastUtil.showShort(this,"获取信息失败");
            finish();
        }
        showProgress();
        AHttpClient aHttpClient = new AHttpClient(context,url) {
            @Override
            public void success(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // Rows are used only when the reply code is "40000"; any other code shows a
                // failure toast and leaves the grid as it is.
                if("40000".equals(res.getCode())){
                    if (TYPE_1.equals(type)) {
                        // resobj is a JSON object whose rows hold one page of videos.
                        VideosBean bean = new Gson().fromJson(res.getResobj(),VideosBean.class);
                        if (bean != null) {
                            if (isLoaded) {
                                // In append mode a null or empty page shows "没有更多了" and leaves the
                                // list untouched.
                                if (bean.getRows() != null && bean.getRows().size() != 0) {
                                    movieList.addAll(bean.getRows());
                                    movieListAdapter.notifyDataSetChanged();
                                } else {
                                    dismissProgress();
                                    ToastUtil.showShort(context, "没有更多了");
                                }
                            } else {
                                // Replace mode clears first, so null rows leave an empty grid.
                                movieList.clear();
                                if (bean.getRows() != null) {
                                    movieList.addAll(bean.getRows());
                                }
                                movieListAdapter.notifyDataSetChanged();
                            }
                        }
                    }else if(TYPE_2.equals(type)){
                        // Same flow as TYPE_1, but with UserVideo rows and the other adapter.
                        UserVideo bean = new Gson().fromJson(res.getResobj(),UserVideo.class);
                        if(bean != null){
                            if (isLoaded) {
                                if (bean.getRows() != null && bean.getRows().size() != 0) {
                                    mList.addAll(bean.getRows());
                                    userVideoAdapter.notifyDataSetChanged();
                                } else {
                                    dismissProgress();
                                    ToastUtil.showShort(context, "没有更多了");
                                }
                            } else {
                                mList.clear();
                                if (bean.getRows() != null) {
                                    mList.addAll(bean.getRows());
                                }
                                userVideoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }else {
                    ToastUtil.showShort(context,"数据获取失败!");
                }
            }

            @Override
            public void failed() {
                dismissProgress();
                // Only a failed load-more undoes its page increment; refresh had already set page
                // to 1.
                if (isLoaded) {
                    page--;
                }
            }
        };
        if (TYPE_1.equals(type)) {
            aHttpClient.addParameter("cvid04Uuid", id);
        } else if (TYPE_2.equals(type)) {
            aHttpClient.addParameter("cvid07Uuid", id);
        }
        // Page is sent as decimal text, e.g. 2 becomes "2".
        aHttpClient.addParameter("page",page+"");
        aHttpClient.post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the lists the adapters read from.
        mList.clear();
        movieList.clear();
    }
}

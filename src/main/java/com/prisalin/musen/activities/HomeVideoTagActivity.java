/*
 * Shows a paged list of videos for one tag id passed in the launching intent, with pull-to-refresh
 * and pull-to-load-more. initViews attaches the list adapter and the spring listeners. initData
 * reads the intent, closes the screen if the id is empty, styles the title bar and fetches page 1.
 * Each fetch posts the current page and id, and the shared page and isLoaded fields decide whether
 * the response replaces or appends rows. page is rolled back when a load-more fails or comes back
 * empty.
 */
package com.prisalin.musen.activities;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.HomeListAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.HomeListBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.TitleBarView;

/**
 * 主页—->视频标签
 */

public class HomeVideoTagActivity extends BaseTitleActivity {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.common_listView)
    ListView commonListView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Tag id from the intent extra "id", sent as cvid02Uuid on every request; initData finishes
     * the activity before any request if it is empty.
     */
    private String id;
    private HomeListAdapter adapter;
    /**
     * Page number sent with the next request, starting at 1; refresh resets it, load-more
     * increments it before sending, and a failed or empty load-more decrements it again.
     */
    int page = 1;
    /**
     * True when the latest pull was a load-more, false after a refresh or on first load;
     * getVideoList reads it once when building the request.
     */
    boolean isLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_videotag;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //适配器
        adapter = new HomeListAdapter(context, R.layout.item_home_list);
        commonListView.setAdapter(adapter);
        infoSpringView();
    }

    @Override
    protected void initData() {
        super.initData();
        String title = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            ToastUtil.show(context, "信息获取失败", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle(title);
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        getVideoList();
    }

    /**
     * 获取视频列表
     */
    private void getVideoList(){
        final boolean more = isLoaded;
        AHttpClient client = new AHttpClient(context,"http://203.0.113.1/appTvid01Video/selectBeanAppListBL.ph"){
            @Override
            public void success(String result) {
                ResBean res = FastJsonUtils.getPerson(result,ResBean.class);
                // Only code 40000 counts as success; any other code leaves the list unchanged and
                // shows a toast.
                if("40000".equals(res.getCode())){
                    HomeListBean bean = FastJsonUtils.getPerson(res.getResobj(),HomeListBean.class);
                    // isLoaded, as it was when this request was sent, separates a load-more
                    // response, which appends rows, from a first load or refresh, which replaces
                    // the whole list.
                    if(more){
                        if(bean.getRows()!=null&&bean.getRows().size()!=0){
                            adapter.addDatas(bean.getRows());
                        }else{
                            ToastUtil.showShort(context,"没有更多了");
                            // Example: showing page 3, load-more sends page 4; if it returns no
                            // rows, page drops back to 3 so the next load-more asks for page 4
                            // again.
                            page--;
                        }
                    }else {
                        adapter.replaceDatas(bean.getRows());
                    }
                }else{
                    ToastUtil.showShort(context,"数据获取失败!");
                }
            }

            @Override
            public void failed() {
                // A failed first load or refresh leaves page at 1, so only load-more needs the
                // rollback.
                if(more){
                    page--;
                }
            }
        };
        client.addParameter("page",page+"");
        client.addParameter("cvid02Uuid",id);
        client.post();

    }

    /**
     * 刷新
     */
    private void infoSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread inside the listener, so the reset and
                // the fetch run there 200 ms after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoaded = false;
                        getVideoList();
                        // This closes the header or footer as soon as the request is sent, not
                        // when its response arrives.
                        springView.onFinishFreshAndLoad();
                    }
                }, 200);

            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request so the request asks for the next page;
                        // success keeps the new value.
                        page++;
                        isLoaded = true;
                        getVideoList();
                        springView.onFinishFreshAndLoad();
                    }
                }, 200);
            }
        });
        springView.setType(SpringView.Type.OVERLAP);
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
    }


}

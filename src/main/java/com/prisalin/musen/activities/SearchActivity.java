/*
 * Builds the search screen: on start it posts a request for recommended tags and shows each
 * returned tag's name as a chip in a flow layout. Tapping a chip opens CategoryChildActivity with
 * that tag's uuid and name and type "2". Text typed in the box is submitted either by the
 * tv_delete view or by the keyboard's send or enter key, and both paths open CategoryChildActivity
 * with the trimmed text and type "1". Requests carry string tags so that onDestroy can cancel
 * them.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.MoHuSearchAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.MoHuSearchBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搜索页面
 */

public class SearchActivity extends BaseTitleActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_search_info)
    EditText etSearchInfo;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.mListview)
    ListView mListView;
    @BindView(R.id.tv_ShowOrDismiss)
    TextView tvShowOrDismiss;
    @BindView(R.id.tf_flowLayout)
    TagFlowLayout tf_flowLayout;
    @BindView(R.id.tv_no_content)
    TextView tv_no_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private TagAdapter tagAdapter;

    private MoHuSearchAdapter moHuSearchAdapter;
    private String name;

    /**
     * Holds the tags from the latest successful load, and the tag adapter and the chip click
     * listener index this same list instance.
     */
    private List<MoHuSearchBean> labelslist = new ArrayList<>();
    private List<MoHuSearchBean> mohulist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Routes keyboard actions from the search box to onEditorAction below.
        etSearchInfo.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The tag request starts once per screen creation, after the views are bound.
        GetLabels();
    }


    //获取标签库
    private void GetLabels(){
        // Every path through the callbacks below calls dismissProgress, so the spinner cannot stay
        // up after a reply or an error.
        showProgress();
        Map<String, String> params = new HashMap<>();
        // Both filter values are sent as string request parameters.
        params.put("cvid05IsRecommend","1");
        params.put("cvid05IsDelete","0");
        // The tag "searchlabels" must match the cancelAll call in onDestroy, or this request keeps
        // running after the screen is closed.
        HttpVolley.RequestPost(SearchActivity.this, "http://203.0.113.10/appTvid05Label/searchAll.ph", "searchlabels", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // Only a response whose code equals "40000" is parsed. Any other code leaves the
                // chips unchanged and only hides the progress.
                if ("40000".equals(res.getCode())) {
                    List<MoHuSearchBean> bean = FastJsonUtils.getPersonList(res.getResobj(), MoHuSearchBean.class);
                    // The list is cleared before it is refilled, so a reload replaces the tags
                    // instead of appending them. If parsing yields null, the list stays empty and
                    // addLabels is skipped, so the flow layout keeps whatever adapter it had.
                    labelslist.clear();
                    if (bean != null) {
                        labelslist.addAll(bean);
                        addLabels(labelslist);
                    }
                }
                dismissProgress();
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
            }
        });
    }
    /**
     * Creates a fresh adapter and fresh listeners on each call. The list passed in is labelslist
     * itself, so chip positions and list indexes line up.
     */
    private void addLabels(final List<MoHuSearchBean> list) {
        tagAdapter = new TagAdapter<MoHuSearchBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, MoHuSearchBean model) {
                // The item is inflated against tf_flowLayout to take its layout params, but
                // attachToRoot is false because the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_labels_search,
                        tf_flowLayout, false);
                tv.setText(model.getCvid05Name());
                return tv;
            }
        };
        tf_flowLayout.setAdapter(tagAdapter);


        tf_flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(SearchActivity.this,CategoryChildActivity.class);
                intent.putExtra("cvid01labels",list.get(position).getCvid05Uuid());
                intent.putExtra("titleName",list.get(position).getCvid05Name());
                intent.putExtra("type","2");
                startActivity(intent);
                // Returning true marks the tap as consumed.
                return true;
            }
        });

        //获取选中的情况
        tf_flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        tf_flowLayout.getSelectedList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops Volley from delivering these callbacks after the activity is
        // destroyed.
        MyApp.getHttpQueue().cancelAll("searchlabels");
        MyApp.getHttpQueue().cancelAll("mohusearch");
    }

    @OnClick({R.id.tv_delete, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Trimming makes input made only of spaces count as empty. For example, "  "
                // becomes "", which shows the toast instead of starting a search.
                name = etSearchInfo.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    ToastUtil.showShort(context, "请输入内容");
                }else {
                    Intent intent = new Intent(context, CategoryChildActivity.class);
                    intent.putExtra("name",name);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The IME action is checked first, and for such actions event may be null, so the key code
        // is read only after the null check.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {// 修改回车键功能

            name = etSearchInfo.getText().toString().trim();
            if(TextUtils.isEmpty(name)){
                ToastUtil.showShort(context, "请输入内容");
            }else {
                Intent intent = new Intent(context, CategoryChildActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("type","1");
                startActivity(intent);
            }
            // Both the empty and the non-empty case report the action as handled, so the keyboard
            // does not also run its default action. Any other action returns false.
            handled = true;
        }
        return handled;
    }
}

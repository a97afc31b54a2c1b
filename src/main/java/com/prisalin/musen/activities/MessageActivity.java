/*
 * Lists the logged-in user's messages. initViews builds an adapter that styles each row by its
 * read state. initData either shows a login prompt when MyApp has no uid or calls GetMessages.
 * GetMessages posts the uid as cusr01Uuid under the tag "messages" and, on code "40000", replaces
 * the adapter's data with the parsed MessageBean list. Tapping a row marks it read locally and
 * opens MessageInfoActivity with its content and id; onDestroy cancels the pending request.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.MessageBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的消息: the user's messages, unread ones marked; a tap opens MessageInfoActivity.
 */
public class MessageActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {
    private TextView tvEmpty;
    private CommonAdapter<MessageBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvEmpty = (TextView) findViewById(R.id.tv_message_empty);
        adapter = new CommonAdapter<MessageBean>(context, R.layout.item_message) {
            @Override
            public void convert(CommonViewHolder holder, MessageBean item) {
                // Only the exact string "1" counts as read; null or any other value shows the row
                // as unread, with its marker visible.
                boolean unread = !"1".equals(item.getNewsIsRead());
                holder.setText(R.id.tv_message_title, item.getNewsTitle());
                holder.setText(R.id.tv_message_time, item.getNewsCreateDate());
                TextView title = holder.getView(R.id.tv_message_title);
                // Both color and visibility are set in each branch because ListView may hand a row
                // view back for another item, and setting only one case would leave the previous
                // item's style.
                title.setTextColor(unread ? Color.parseColor("#333333") : Color.parseColor("#999999"));
                holder.getView(R.id.tv_message_unread).setVisibility(unread ? View.VISIBLE : View.GONE);
            }
        };
        ListView lv = (ListView) findViewById(R.id.lv_message);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("我的消息");
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        // An empty uid means no login, so no request is sent and the label shows the login prompt
        // instead of the empty-list text.
        if (TextUtils.isEmpty(MyApp.getUid())) {
            tvEmpty.setText("请登录");
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            GetMessages();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageBean bean = adapter.getItem(position);
        // Only the local bean changes, so the row restyles at once; nothing in this method sends
        // the read state to the server.
        bean.setNewsIsRead("1");
        adapter.notifyDataSetChanged();
        startActivity(new Intent(context, MessageInfoActivity.class)
                .putExtra("news", bean.getNewsContent())
                .putExtra("newsID", bean.getNewsUuid()));
    }

    private void GetMessages() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("cusr01Uuid", MyApp.getUid());
        HttpVolley.RequestPost(this, "http://203.0.113.10/appSysNews/searchAll.ph", "messages", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    adapter.replaceDatas(FastJsonUtils.getPersonList(res.getResobj(), MessageBean.class));
                    // The label text is reset before its visibility is chosen, so an empty result
                    // shows the no-messages text rather than a leftover prompt.
                    tvEmpty.setText("暂无消息");
                    tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getHttpQueue().cancelAll("messages");
    }
}

/*
 * Shows a video's comments. convert fills one row per comment with a round avatar, the commenter's
 * name, the creation date text and the comment body.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.PingLunBean;
import com.prisalin.musen.utils.GlideUtils;

import java.util.List;

/**
 * A video's comments: round avatar, user name, date and text.
 */
public class PingLunInfoAdapter extends CommonAdapter<PingLunBean> {

    public PingLunInfoAdapter(Context mContext, List<PingLunBean> datas) {
        super(mContext, datas, R.layout.item_ping_lun_info);
    }

    @Override
    public void convert(CommonViewHolder holder, PingLunBean itemData) {
        ImageView avatar = holder.getView(R.id.iv_avatar);
        // R.drawable.txmrt is the avatar fallback, different from the mrt image the other adapters
        // pass.
        GlideUtils.showRound(mContext, avatar, itemData.getCusrUserHeadPortrait(), R.drawable.txmrt);
        holder.setText(R.id.tv_name, itemData.getCusrUserName());
        // The date string is shown as received, with no formatting here.
        holder.setText(R.id.tv_time, itemData.getCommCreateDate());
        holder.setText(R.id.tv_content, itemData.getCommContent());
    }
}

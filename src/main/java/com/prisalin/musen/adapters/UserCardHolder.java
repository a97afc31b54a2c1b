package com.prisalin.musen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.utils.GlideUtils;

/**
 * Views of a user or fan-group card (item_usercard_*), shared by the card adapters. Views that a
 * layout lacks stay null.
 */
class UserCardHolder {
    final ImageView ivAvatar;
    final TextView tvName;
    final TextView tvIntro;
    final TextView tvFans;
    final TextView tvFollow;

    private UserCardHolder(View view) {
        ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvIntro = (TextView) view.findViewById(R.id.tvIntro);
        tvFans = (TextView) view.findViewById(R.id.tvFans);
        tvFollow = (TextView) view.findViewById(R.id.tvFollow);
    }

    /** Inflates a new card when convertView is null; the holder is in the view's tag. */
    static View inflate(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new UserCardHolder(convertView));
        }
        return convertView;
    }

    static UserCardHolder of(View view) {
        return (UserCardHolder) view.getTag();
    }

    void bind(Context context, String image, String name, String intro, int fans) {
        GlideUtils.showRound(context, ivAvatar, image, R.drawable.txmrt);
        tvName.setText(name);
        if (tvIntro != null) {
            tvIntro.setText(intro);
        }
        if (tvFans != null) {
            tvFans.setText("粉丝 " + fans);
        }
    }

    /** Shows the follow state (1 = followed) and sets the button's tap. */
    void bindFollow(int isFollow, View.OnClickListener listener) {
        tvFollow.setSelected(isFollow == 1);
        tvFollow.setText(isFollow == 1 ? "已关注" : "关注");
        tvFollow.setOnClickListener(listener);
    }

    /** A tap on view opens target with extra "id". */
    static void open(View view, final Class<?> target, final String id) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                context.startActivity(new Intent(context, target).putExtra("id", id));
            }
        });
    }
}

/*
 * Lists topics with a cover and a name in the shared icon-and-name layout. getView inflates a row
 * only when none is passed for reuse, then looks up both children on every call. Each item is cast
 * to HuaTiBean at bind time.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.beans.HuaTiBean;
import com.prisalin.musen.utils.GlideUtils;

import java.util.List;

/**
 * Topic rows (cover, name) of HuaTiBean items. The list is untyped so MovieLookFragment's unused
 * getHuaTi (a List of Discover) still compiles; only HuaTiBean items can be shown.
 */
public class HuaTiAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * With a wildcard element type the compiler accepts any list; the element type is checked only
     * by the cast in getView.
     */
    private List<?> mList;

    public HuaTiAdapter(Context context, List<?> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is kept, so every bind repeats the two findViewById lookups below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_icon_name, parent, false);
        }
        // Throws ClassCastException when the item is not a HuaTiBean, for example a Discover from
        // a list the compiler accepted.
        HuaTiBean item = (HuaTiBean) mList.get(position);
        GlideUtils.show(mContext, item.getCvid03Cover(), (ImageView) convertView.findViewById(R.id.iv_icon), R.drawable.mrt);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getCvid03Name());
        return convertView;
    }
}

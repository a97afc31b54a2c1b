/*
 * Only supplies the fragment_mine layout id; everything else is inherited from BaseTitleFragment.
 */
package com.prisalin.musen.fragments;

import com.prisalin.musen.R;
import com.prisalin.musen.base.fragment.BaseTitleFragment;

public class MineFragment extends BaseTitleFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }
}

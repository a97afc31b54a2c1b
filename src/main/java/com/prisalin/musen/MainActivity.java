/*
 * Hosts five tab fragments in fl_main and switches between them with the rg_main RadioGroup.
 * initViews reuses any fragment the FragmentManager already holds under the tag "tab"+index and
 * adds only the missing ones in one transaction. It then shows the fragment of the checked button
 * and hides the rest. After that, every check change runs the same show/hide pass, so tabs are
 * never removed or replaced.
 */
package com.prisalin.musen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.prisalin.musen.base.activity.BaseActivity;
import com.prisalin.musen.fragments.CategoryFragment;
import com.prisalin.musen.fragments.DiscoverFragment;
import com.prisalin.musen.fragments.Home_Fragment;
import com.prisalin.musen.fragments.MovieFanFragment;
import com.prisalin.musen.fragments.MovieLookFragment;

/**
 * The main screen: five tabs under a RadioGroup. Each fragment is added once and then only hidden
 * or shown, so the tabs keep their views.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Position i in this array, in fragments and in the tag "tab"+i must agree, and newTab must
     * create the fragment for that same position.
     */
    private static final int[] TAB_IDS = {R.id.rb_main_home, R.id.rb_main_category, R.id.rb_main_discover,
            R.id.rb_main_movie_look, R.id.rb_main_movie_fan};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private FragmentManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        manager = getSupportFragmentManager();
        RadioGroup rgMain = (RadioGroup) findViewById(R.id.rg_main);
        FragmentTransaction ft = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Reusing a fragment restored under this tag keeps a second copy from being added over
            // it.
            fragments[i] = manager.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = newTab(i);
                ft.add(R.id.fl_main, fragments[i], "tab" + i);
            }
        }
        ft.commit();
        // If no button is checked the id is -1, which matches no entry, so every tab is hidden.
        showFragment(rgMain.getCheckedRadioButtonId());
        rgMain.setOnCheckedChangeListener(this);
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new Home_Fragment();
            case 1:
                return new CategoryFragment();
            case 2:
                return new DiscoverFragment();
            case 3:
                return new MovieLookFragment();
            default:
                return new MovieFanFragment();
        }
    }

    private void showFragment(int checkedId) {
        FragmentTransaction ft = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showFragment(checkedId);
    }
}

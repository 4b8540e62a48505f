/*
 * Home screen with four fragment pages in a pager that cannot be swiped, plus a bottom row of four
 * image tabs. initData builds the pages first and then the ads. Each tab click selects a page by
 * index and swaps all four tab icons, so exactly one tab shows its selected image. Ad behaviour
 * depends on the static flags in AdConfig.
 */
package com.cytador.yymmws;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.cytador.yymmws.ad.AdActivity;
import com.cytador.yymmws.ad.AdConfig;
import com.cytador.yymmws.ad.AdManager;
import com.cytador.yymmws.base.BaseFragment;
import com.cytador.yymmws.fragment.HomeFrament;
import com.cytador.yymmws.fragment.SettingFragment;
import com.cytador.yymmws.fragment.Tab2Frament;
import com.cytador.yymmws.fragment.Tab3Frament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.tab1)
    ImageView tab1;
    @BindView(R.id.tab2)
    ImageView tab2;
    @BindView(R.id.tab3)
    ImageView tab3;
    @BindView(R.id.tab5)
    ImageView tab5;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.ql)
    QMUIWindowInsetLayout2 ql;


    /**
     * The order of this list fixes the index each tab selects in onClick: 0 is home, 1 and 2 are
     * the middle tabs, and 3 is settings.
     */
    private ArrayList<BaseFragment> fragments;

    private HashMap<Integer, Integer> resIdMap = new HashMap<>();

    // 初始化ViewPager
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        // FragmentPagerAdapter asks getItem only for positions it has no fragment for yet, so the
        // instances created above are the ones it keeps and reuses.
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so the page only changes through the tab clicks below, which keeps the
        // tab icons in step with the visible page.
        viewPager.setSwipeable(false);
    }

    // ViewPager 加载适配器
    private class PageAdapter extends FragmentPagerAdapter {
        /**
         * Holds the same list object that is passed in, so getCount and getItem always follow that
         * list.
         */
        private List<BaseFragment> pages;

        public PageAdapter(FragmentManager fm, List<BaseFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return pages.get(arg0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Returns without showing anything when ads are disabled. In mode 2 it also has AdManager load
     * an ad for this activity. In every other enabled mode only the banner is shown.
     */
    private void initAd() {
        if (AdConfig.adDisabled) return;

        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadAd(false);
        }
        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }


    @Override
    protected void initData() {
        // Replaces the default activity transition with a fade as this screen appears.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initViewPager();
        initAd();
    }


    /**
     * Each case passes false to setCurrentItem so the jump is immediate, then sets the clicked
     * tab's _sel icon and the other three tabs' _nor icons. For example, tapping tab5 shows page 3
     * with only tab5 highlighted. A click on any other id changes nothing.
     */
    @OnClick
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tab1:
                viewPager.setCurrentItem(0, false);
                tab1.setImageResource(R.mipmap.tab1_sel);
                tab2.setImageResource(R.mipmap.tab2_nor);
                tab3.setImageResource(R.mipmap.tab3_nor);
                tab5.setImageResource(R.mipmap.tab5_nor);
                break;
            case R.id.tab2:
                viewPager.setCurrentItem(1, false);
                tab1.setImageResource(R.mipmap.tab1_nor);
                tab2.setImageResource(R.mipmap.tab2_sel);
                tab3.setImageResource(R.mipmap.tab3_nor);
                tab5.setImageResource(R.mipmap.tab5_nor);
                break;

            case R.id.tab3:
                viewPager.setCurrentItem(2, false);
                tab1.setImageResource(R.mipmap.tab1_nor);
                tab2.setImageResource(R.mipmap.tab2_nor);
                tab3.setImageResource(R.mipmap.tab3_sel);
                tab5.setImageResource(R.mipmap.tab5_nor);
                break;
            case R.id.tab5:
                viewPager.setCurrentItem(3, false);
                tab1.setImageResource(R.mipmap.tab1_nor);
                tab2.setImageResource(R.mipmap.tab2_nor);
                tab3.setImageResource(R.mipmap.tab3_nor);
                tab5.setImageResource(R.mipmap.tab5_sel);
                break;
        }

    }

}

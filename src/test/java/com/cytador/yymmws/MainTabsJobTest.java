/*
 * Checks that MainActivity's four tabs drive its ViewPager. TABS, SEL, NOR and PAGES are parallel
 * arrays that share one index per tab. For each tapped tab, the test compares the pager's current
 * item, the page really shown and the icon of every tab against those arrays. shownPage decides
 * which fragment is visible from where its view sits in the pager and whether its menu is visible.
 */
package com.cytador.yymmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cytador.yymmws.fragment.HomeFrament;
import com.cytador.yymmws.fragment.SettingFragment;
import com.cytador.yymmws.fragment.Tab2Frament;
import com.cytador.yymmws.fragment.Tab3Frament;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabsJobTest {

    /**
     * All four arrays are indexed alike. Index 3, for example, is the tab5 view, whose page is
     * SettingFragment and whose icons are tab5_sel and tab5_nor.
     */
    private static final int[] TABS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab5};
    private static final int[] SEL = {R.mipmap.tab1_sel, R.mipmap.tab2_sel, R.mipmap.tab3_sel, R.mipmap.tab5_sel};
    private static final int[] NOR = {R.mipmap.tab1_nor, R.mipmap.tab2_nor, R.mipmap.tab3_nor, R.mipmap.tab5_nor};
    private static final Class<?>[] PAGES = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};

    @Test
    public void eachTabShowsItsPageAndIsTheOnlySelectedOne() {
        MainActivity main = Ui.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(HomeFrament.class, shownPage(main, pager));
        // A down event the pager does not consume means it cannot be swiped, so only the tabs can
        // change pages.
        assertFalse("pager swipes", pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        // Each tab is tapped once, and the order ends on 0 so that the return to the first page is
        // checked after the others.
        for (int tab : new int[] {1, 2, 3, 0}) {
            Ui.tap(main, TABS[tab]);
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(PAGES[tab], shownPage(main, pager));
            for (int i = 0; i < TABS.length; i++) {
                ImageView image = main.findViewById(TABS[i]);
                // Each icon must be created from its _sel resource when its tab is the chosen one
                // and from its _nor resource otherwise, so exactly one tab looks selected.
                assertEquals("tab " + i, i == tab ? SEL[i] : NOR[i],
                        shadowOf(image.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** The one page whose view sits where the pager is scrolled to and that the pager marks as primary. */
    private static Class<?> shownPage(MainActivity main, ViewPager pager) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            // A fragment counts only if its view is a direct child of the pager, starts at the
            // pager's scroll offset and has its menu visible. Pages kept alive off screen fail the
            // position check.
            if (v != null && v.getParent() == pager && v.getLeft() == pager.getScrollX() && f.isMenuVisible()) {
                shown.add(f.getClass());
            }
        }
        // Exactly one match is required, so overlapping pages or no page at all fail here.
        assertEquals(1, shown.size());
        return shown.get(0);
    }
}

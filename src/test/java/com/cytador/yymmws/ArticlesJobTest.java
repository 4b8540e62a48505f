/*
 * Robolectric tests of the articles tab. It has an article list and a video list, and each list
 * shows four items of a group picked from its own dialog. Expected titles are sliced four at a
 * time from ArticleModel.getData() and VideoModel.getVideos(), so a group starting at index n
 * shows items n to n+3. Taps open the detail screen, whose loaded HTML is checked for cleaning,
 * and the player, whose VideoView URI is read by reflection.
 */
package com.cytador.yymmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytador.yymmws.activty.ArticleDetailActivity;
import com.cytador.yymmws.activty.SimplePlayer;
import com.cytador.yymmws.entity.ArticleModel;
import com.cytador.yymmws.entity.VideoModel;
import com.cytador.yymmws.fragment.Tab3Frament;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ArticlesJobTest {

    /**
     * Instance fields, so each test reads the data lists afresh.
     */
    private final List<ArticleModel> articles = ArticleModel.getData();
    private final List<VideoModel> videos = VideoModel.getVideos();

    /** Opens the main screen, taps the articles tab and gives that tab's view. */
    private static View openTab3() {
        MainActivity main = Ui.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return Ui.page(main, R.id.tab3, Tab3Frament.class);
    }

    /** Opens a group picker, taps the item with the text and tells whether it was the marked one. */
    private static boolean choose(View tab, int more, String text) {
        Ui.tap(tab.findViewById(more));
        View v = Ui.find(Ui.dialog().getWindow().getDecorView(), TextView.class, text);
        while (!(v instanceof QMUIDialogMenuItemView)) v = (View) v.getParent();
        boolean marked = ((QMUIDialogMenuItemView) v).isChecked();
        v.performClick(); // the item view runs the choice but has no click listener, so it answers false
        Ui.idle();
        return marked;
    }

    private static RecyclerView list(View tab, int id) {
        RecyclerView list = tab.findViewById(id);
        // measure(0, 0) passes unspecified specs, and the 1000x4000 layout lets the RecyclerView
        // bind every visible row. Without this, findViewHolderForAdapterPosition returns null for
        // rows that were never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static List<String> shown(View tab, int id) {
        RecyclerView list = list(tab, id);
        List<String> out = new ArrayList<>();
        // Reads the R.id.title text of every adapter position, so a group with fewer than four
        // items gives a shorter list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    private List<String> articleTitles(int from) {
        // Four items starting at from; for example, 8 gives articles 8 to 11, and subList throws
        // if the data has fewer than from+4 items.
        return articles.subList(from, from + 4).stream().map(a -> a.title).collect(Collectors.toList());
    }

    private List<String> videoTitles(int from) {
        return videos.subList(from, from + 4).stream().map(v -> v.title).collect(Collectors.toList());
    }

    private static String label(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private static String title(Activity screen) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTitleView().getText());
    }

    private static String loadedHtml(ArticleDetailActivity detail) throws InterruptedException {
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        // The detail screen loads its HTML asynchronously, so this waits until loadDataWithBaseURL
        // has been called.
        Ui.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void pickedGroupOpensItsCleanedArticleAndItsVideoInThePlayer() throws Exception {
        View tab = openTab3();
        // Before any choice, both lists show their first group, items 0 to 3.
        assertEquals(articleTitles(0), shown(tab, R.id.list1));
        assertEquals(videoTitles(0), shown(tab, R.id.list2));
        choose(tab, R.id.more1, "关于账号找回");
        assertEquals("关于账号找回", label(tab, R.id.type1));
        assertEquals(articleTitles(8), shown(tab, R.id.list1));

        // Position 1 of the group starting at 8 is article 9, whose cleaned HTML keeps its text
        // but no href.
        Ui.tap(list(tab, R.id.list1).findViewHolderForAdapterPosition(1).itemView);
        ArticleDetailActivity detail = Ui.next(ArticleDetailActivity.class);
        assertEquals(articles.get(9).title, title(detail));
        String html = loadedHtml(detail);
        assertTrue(html.contains("如果绑定信息都无法使用"));
        assertFalse(html.contains("href"));

        // Position 2 of the default video group is video 2; its title shows in the top bar and the
        // player, and the VideoView URI equals its url.
        Ui.tap(list(tab, R.id.list2).findViewHolderForAdapterPosition(2).itemView);
        SimplePlayer player = Ui.next(SimplePlayer.class);
        assertEquals(videos.get(2).title, title(player));
        assertTrue(Ui.texts(player.findViewById(R.id.video_player)).contains(videos.get(2).title));
        VideoView video = Ui.find(player.findViewById(R.id.video_player), VideoView.class, null);
        assertEquals(videos.get(2).url, ReflectionHelpers.getField(video, "mUri").toString());
    }

    @Test
    public void addOpensTheLastArticleWithImagesFittedAndLinksAndQuotesRemoved() throws Exception {
        // The add button opens article 16, whose images are set to full width with auto height.
        // Its anchors lose their attributes, and style attributes, reply-read markers and quote
        // text are removed.
        Ui.tap(openTab3().findViewById(R.id.add));
        ArticleDetailActivity detail = Ui.next(ArticleDetailActivity.class);
        assertEquals(articles.get(16).title, title(detail));
        String html = loadedHtml(detail);
        assertTrue(html.contains("<img src=\"https://example.invalid/x.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(html.contains("<a>官方帮助</a>"));
        assertFalse(html.contains("style="));
        assertFalse(html.contains("reply-read"));
        assertFalse(html.contains("引用"));
    }

    @Test
    public void switchingBackAndForthKeepsEveryGroupAndMarksTheLastChoice() throws Exception {
        View tab = openTab3();
        // After three switches the list shows the 注销 group (items 12 to 15), and reopening the
        // picker shows that item checked.
        choose(tab, R.id.more1, "关于修改密码");
        choose(tab, R.id.more1, "关于账号注册");
        choose(tab, R.id.more1, "关于账号注销");
        assertEquals(articleTitles(12), shown(tab, R.id.list1));
        assertTrue(choose(tab, R.id.more1, "关于账号注销"));
        choose(tab, R.id.more1, "关于修改密码");
        assertEquals(articleTitles(4), shown(tab, R.id.list1));

        // The video picker keeps its own choice: 银行卡 maps to videos 12 to 15 and 微信 to 4 to 7,
        // without touching the article group.
        choose(tab, R.id.more2, "银行卡");
        assertEquals("银行卡", label(tab, R.id.type2));
        assertEquals(videoTitles(12), shown(tab, R.id.list2));
        assertTrue(choose(tab, R.id.more2, "银行卡"));
        choose(tab, R.id.more2, "微信");
        assertEquals(videoTitles(4), shown(tab, R.id.list2));
    }
}

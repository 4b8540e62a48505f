/*
 * Shows one article from the app's assets in a web view. start passes the article model and its
 * file path in the intent. initData reads the asset text, then loadArticle rewrites the HTML on a
 * worker thread and posts the result back to the UI thread. There it is either loaded into the web
 * view or replaced by an error tip.
 */
package com.cytador.yymmws.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdActivity;
import com.cytador.yymmws.entity.ArticleModel;
import com.cytador.yymmws.util.AssetReader;
import com.cytador.yymmws.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    /**
     * The model travels as a Serializable extra and its filePath as a separate string; initData
     * reads the title from the model and the path from the string.
     */
    public static void start(Context context, ArticleModel article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", article);
        intent.putExtra("filePath", article.filePath);
        context.startActivity(intent);
    }

    /**
     * The argument holds the HTML text that initData already read from the asset. Jsoup parses it
     * as markup.
     */
    private void loadArticle(String content) {
        // This dialog is dismissed in both posted branches below, on success and on failure.
        showProgressDialog("加载中...");
        // 新建子线程处理解析
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements elementsIMG = doc.getElementsByTag("img");
                    for (Element element : elementsIMG) {
                        // 修改图片样式
                        element.removeAttr("style");
                        // Inline styles are removed and width 100% with automatic height is set,
                        // so images scale to the web view's width.
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    // Links keep their text but lose their target, so tapping them goes nowhere.
                    Elements aEles = doc.getElementsByTag("a");
                    for (Element element : aEles) {
                        // 去除a的href
                        element.removeAttr("href");
                    }
                    // Every element with class reply-read is removed from the document; on a page
                    // without that class nothing changes.
                    Elements readEles = doc.getElementsByClass("reply-read");
                    if (readEles != null) {
                        // 去除引用
                        readEles.remove();
                    }
                    // 转换为字符串
                    String html = doc.html();
                    // 过程运行结束后更新
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            // 隐藏等待窗口
                            dismissProgressDialog();
                            // With a null base URL, relative links or image paths in the article
                            // have no site to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    // 失败更新
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            // 隐藏等待窗口
                            dismissProgressDialog();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initData() {

        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);

        String filePath = getIntent().getStringExtra("filePath");
        // The asset is read on the UI thread before loadArticle starts; only the parsing runs in
        // the background.
        String content = AssetReader.readAssetFile(filePath);
        loadArticle(content);
        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }
}

/*
 * Shows either the privacy policy (type 0) or the user agreement (any other type) in a WebView.
 * The page address comes from a form POST to ApiConfig.getPolicyInfo with a document identifier
 * and the channel id. A success code loads baseUrl plus the returned page path; any other code, or
 * a request error, loads a bundled asset page instead. After every page finishes loading, two
 * JavaScript functions are called with the company name and app name string resources.
 */
package com.cytador.yymmws.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.cytador.yymmws.R;
import com.cytador.yymmws.base.BaseActivity;
import com.cytador.yymmws.entity.ApiConfig;
import com.cytador.yymmws.entity.ChannelIdConfig;
import com.cytador.yymmws.entity.PolicyInfoModel;
import com.cytador.yymmws.entity.PolicyModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity {

    //顶部组件
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    //网络组件
    @BindView(R.id.webView)
    WebView webView;

    /**
     * 打开页面，type 为 0 时显示隐私政策，否则显示用户协议
     */
    public static void start(Context context, int type){
        // The type extra is read in initData. Zero selects the privacy policy.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    // ========================= 系统方法 =========================

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, so the privacy policy is shown.
        int type = getIntent().getIntExtra("type", 0);
        // 1. 配置WebView参数
        webView.getSettings().setJavaScriptEnabled(true); // 启用JS
        // JavaScript must stay enabled for the evaluateJavascript calls in onPageFinished to run.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 2. 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, the remote page and the asset fallback alike, so
                // each page shown is expected to define setCompany and textModify.
                super.onPageFinished(view, url);
                // 页面加载完成后，传递公司名称给JS函数
                String companyname = getString(R.string.companyname);

                // The name is placed between single quotes without escaping, so it must not
                // contain a single quote.
                String jsCode = String.format("setCompany('%s')", companyname);
                webView.evaluateJavascript(jsCode, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // JS执行结果回调（无需处理）
                    }
                });

                // 3. 调用JS函数，传递appname参数
                String appname = getString(R.string.app_name);

                // Same quoting rule as setCompany. The result callback ignores the returned value.
                String jsCode1 = String.format("textModify('%s')", appname);
                webView.evaluateJavascript(jsCode1, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // JS执行结果回调（无需处理）
                    }
                });
            }
        });

        // Zero selects the privacy policy; every other value selects the user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        }else{
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick(v);
        });
    }

    /**
     * 加载隐私政策
     */
    private void loadPrivacyPolicy(){
        // Closed in onComplete or onError, the two ends of the request.
        showProgressDialog("加载中...");
        RxHttp httpData = RxHttp.postForm(ApiConfig.getPolicyInfo);
        // This identifier selects the privacy document; loadUserAgreement sends a different one.
        httpData.add("umengid","com.cytador.yymmws");
        httpData.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle.
        httpData.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissProgressDialog();
            }

            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                // Only the success code uses the server page path. Any other code falls back to
                // the asset page.
                if (policyInfoModel.getCode() == PolicyModel.SUCCESSCODE){
                    webView.loadUrl(ApiConfig.baseUrl+policyInfoModel.getObj().getPageUrl());
                }else{
                    webView.loadUrl("file:///android_asset/privacy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                dismissProgressDialog();
                // A failed request still shows the bundled privacy page.
                webView.loadUrl("file:///android_asset/privacy.html");
            }
        });
    }

    /**
     * 加载用户协议
     */
    private void loadUserAgreement(){
        showProgressDialog("加载中...");
        RxHttp httpData = RxHttp.postForm(ApiConfig.getPolicyInfo);
        // Identifier for the user agreement document. The request is otherwise the same as
        // loadPrivacyPolicy.
        httpData.add("umengid","com.cytador.yymmws.UserRule");
        httpData.add("channelId", ChannelIdConfig.getValue());
        httpData.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissProgressDialog();
            }

            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                if (policyInfoModel.getCode() == PolicyModel.SUCCESSCODE){
                    // The full URL is baseUrl followed by the returned page path.
                    webView.loadUrl(ApiConfig.baseUrl+policyInfoModel.getObj().getPageUrl());
                }else{
                    webView.loadUrl("file:///android_asset/protocol.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                dismissProgressDialog();
                // A failed request shows the bundled agreement page.
                webView.loadUrl("file:///android_asset/protocol.html");
            }
        });
    }

    // ========================= 普通方法 =========================

    /**
     * finish当前 Activity 的实现方法
     */
    private void onBackClick(View v) {
        finish();
    }


}

/*
 * Splash screen that shows a bundled image, fetches a JSON switch from a URL read from manifest
 * meta-data, and then decides where to go. The AsyncTask runs the GET off the main thread and
 * passes the body to showResponse on the UI thread. showResponse then either opens the configured
 * web URL, in an external viewer or in LuckyWebViewActivity, or calls startApp. A network or parse
 * failure ends in startApp, so the app still launches when the endpoint cannot be reached. apiUrl
 * is static and must be set in onCreate before the task starts, because the task reads it
 * directly.
 */
package com.lorsalin.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 内置 Loading Activity(Inner class for Lucky)
 */
@SuppressWarnings("deprecation")
public class LuckyActivity extends Activity {

    private static final String TAG = "*** LuckyActivity ***:";

    /**
     * Static, so it counts per process: startApp shows the disclaimer only on its first call and
     * afterwards goes straight to LuckyUtils.startMain.
     */
    private static int showCount;

    private String[] PERMISSIONS = new String[] {
    };

    private RelativeLayout relativeLayout;

    private List<String> unGrantedPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        setContentView(relativeLayout);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // FIT_XY stretches the splash asset to fill the screen whatever its aspect ratio.
        imageView.setImageBitmap(LuckyUtils.getImageFromAssetsFile(this, "lucky_splash.png"));
        relativeLayout.addView(imageView);
        // 设置 Activity 用作容器
        LuckyUtils.setContainerActivity(this);
        // 获取 API URL 地址
        apiUrl = LuckyUtils.getMetaDataValueByKey(LuckyUtils.getContainerActivity().getApplication(), "LUCKY_API_URL");
        // Started only after apiUrl and the container activity are stored, since download reads
        // both.
        new MAsyncTask().execute();
    }

    public class MAsyncTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected String doInBackground(Integer... params) {
            return download();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            showResponse(result);
        }

        @Override
        protected void onCancelled(String result) {
        }

        /**
         * Returns the body with line breaks dropped. On any exception it returns only the text
         * read so far, which is empty when the failure comes first: an empty or malformed apiUrl,
         * an 8000 ms timeout, or a response for which getInputStream throws.
         */
        private String download() {
            StringBuilder response = new StringBuilder();
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(LuckyActivity.apiUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                // Both header values are read from manifest meta-data on each download.
                connection.setRequestProperty("X-LC-Id", LuckyUtils.getMetaDataValueByKey(LuckyUtils.getContainerActivity().getApplication(), "LUCKY_LC_APP_ID"));
                connection.setRequestProperty("X-LC-Key", LuckyUtils.getMetaDataValueByKey(LuckyUtils.getContainerActivity().getApplication(), "LUCKY_LC_APP_KEY"));
                InputStream in = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null)
                    response.append(line);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null)
                    connection.disconnect();
            }
            return response.toString();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        unGrantedPermissions.clear();
        for (int i = 0; i < permissions.length; i++)
            if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                unGrantedPermissions.add(permissions[i]);
        new MAsyncTask().execute();
    }

    /**
     * Shared with MAsyncTask through the class rather than an instance; it stays empty until
     * onCreate fills it.
     */
    static String apiUrl = "";

    /**
     * 展示响应结果
     * @param response 响应结果
     */
    private void showResponse(String response) {
        // An empty or non-JSON body makes the JSONObject constructor throw, and the catch below
        // turns that into startApp. A missing key leaves its value as an empty string, and only
        // the exact string "1" counts as on for is_show, is_jump and time_control.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String isShow = "";
            String isJump = "";
            String webUrl = "";
            String startTime = "";
            String endTime = "";
            String timeControl = ""; // 0 - 不做时间控制 | 1 - 做时间控制
            if (jsonObject.has("is_show"))
                isShow = jsonObject.getString("is_show");
            if (jsonObject.has("is_jump"))
                isJump = jsonObject.getString("is_jump");
            if (jsonObject.has("web_url"))
                webUrl = jsonObject.getString("web_url");
            if (jsonObject.has("start_time"))
                startTime = jsonObject.getString("start_time");
            if (jsonObject.has("end_time"))
                endTime = jsonObject.getString("end_time");
            if (jsonObject.has("time_control"))
                timeControl = jsonObject.getString("time_control");
            // 是否展示
            if ("1".equals(isShow)) {
                // 时间控制
                if ("1".equals(timeControl)) {
                    // Times are compared as seconds since local midnight; for example, 09:30:15
                    // becomes 9*3600 + 30*60 + 15 = 34215.
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);
                    // 换算成秒
                    int currentSeconds = hour * 60 * 60 + minute * 60 + second;
                    // 开始时间
                    int startSeconds;
                    // start_time and end_time must be H:M:S. A missing value or fewer than three
                    // parts throws here and ends in startApp through the catch.
                    String[] startParts = startTime.split(":");
                    int startHour = Integer.parseInt(startParts[0]);
                    int startMinute = Integer.parseInt(startParts[1]);
                    int startSecond = Integer.parseInt(startParts[2]);
                    startSeconds = startHour * 60 * 60 + startMinute * 60 + startSecond;
                    // 结束时间
                    int endSeconds;
                    String[] endParts = endTime.split(":");
                    int endHour = Integer.parseInt(endParts[0]);
                    int endMinute = Integer.parseInt(endParts[1]);
                    int endSecond = Integer.parseInt(endParts[2]);
                    // The window check is inclusive at both ends: 09:00:00 to 18:00:00 gives 32400
                    // to 64800, so 18:00:00 itself still shows the page. When start is later than
                    // end, the window wraps past midnight: 22:00:00 to 06:00:00 gives 79200 and
                    // 21600. Then 23:30:00 (84600) shows the page, while 12:00:00 (43200), below
                    // start and above end, goes to startApp.
                    endSeconds = endHour * 60 * 60 + endMinute * 60 + endSecond;
                    // 根据开始时间与结束时间先后关系判断
                    if (startSeconds <= endSeconds) {
                        // 只需要判断当前时间是否在开始时间与结束时间之间，即可判断
                        if (currentSeconds >= startSeconds && currentSeconds <= endSeconds) {
                            // 是否跳转
                            if ("1".equals(isJump)) {
                                // External branch: ACTION_VIEW hands the URL to the app the system
                                // picks for it, and unlike the in-app branch this activity is not
                                // finished.
                                Uri uri = Uri.parse(webUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("cmd", "show_url");
                                intent.putExtra("data", webUrl);
                                startActivity(intent);
                            } else {
                                // In-app branch: the page loads in LuckyWebViewActivity, and the
                                // splash is finished so that Back does not return to it.
                                Intent intent = new Intent(this, LuckyWebViewActivity.class);
                                intent.putExtra("cmd", "show_url");
                                intent.putExtra("data", webUrl);
                                startActivity(intent);
                                finish();
                            }
                        } else startApp();
                    } else {
                        // 判断当前时间是否在 [00:00:00, 结束时间] 或 [开始时间, 24:00:00] 之间，
                        // 满足其中之一即可判定为在两个时间段之间
                        if (!(currentSeconds < startSeconds && currentSeconds > endSeconds))
                            if ("1".equals(isJump)) {
                                // Same two branches as the same-day case, reached when the current
                                // time falls inside the wrapped window.
                                Uri uri = Uri.parse(webUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("cmd", "show_url");
                                intent.putExtra("data", webUrl);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(this, LuckyWebViewActivity.class);
                                intent.putExtra("cmd", "show_url");
                                intent.putExtra("data", webUrl);
                                startActivity(intent);
                                finish();
                            }
                        else startApp();
                    }
                } else {
                    // 是否跳转
                    if ("1".equals(isJump)) {
                        // Without time control, the page is shown whenever is_show is "1", at any
                        // hour.
                        Uri uri = Uri.parse(webUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("cmd", "show_url");
                        intent.putExtra("data", webUrl);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, LuckyWebViewActivity.class);
                        intent.putExtra("cmd", "show_url");
                        intent.putExtra("data", webUrl);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                startApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A network or parsing failure above still launches the app instead of leaving the
            // user on the splash.
            startApp();
        }
    }

    /**
     * 启动 App
     */
    private void startApp() {
        // A value other than null, empty or the literal text "null" turns on the disclaimer at
        // launch; otherwise LuckyUtils.startApp runs directly.
        String isOpenScreenShowDisclaimer = LuckyUtils.getMetaDataValueByKey(this.getApplication(), "LUCKY_IS_OPEN_SCREEN_SHOW_DISCLAIMER");
        if (null != isOpenScreenShowDisclaimer && !"".equals(isOpenScreenShowDisclaimer) && !"null".equals(isOpenScreenShowDisclaimer))
            if (0 == showCount) {
                // Incremented before the dialog is shown, so a second pass through startApp in
                // this process skips it and calls LuckyUtils.startMain.
                showCount++;
                Lucky.sharedInstance().showDisclaimer(this);
            } else LuckyUtils.startMain();
        else LuckyUtils.startApp();
    }

}

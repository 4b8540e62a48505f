/*
 * Keeps no cookies in memory: every load and every save rereads the host's file, and a save
 * rewrites that file without expired entries. RxHttp's CookieStore also holds a memory copy.
 */
package rxhttp.wrapper.cookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 替代 RxHttp 的 CookieStore：把 Cookie 按主机名保存成目录下的文本文件（每行一个 Set-Cookie）。
 */
public class CookieStore implements CookieJar {

    private final File dir;

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> all = read(url);
        for (Cookie c : cookies) {
            all.put(c.name() + "|" + c.domain() + "|" + c.path(), c);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (Writer w = new FileWriter(new File(dir, url.host()))) {
            for (Cookie c : all.values()) {
                if (c.expiresAt() > System.currentTimeMillis()) {
                    w.write(c.toString() + "\n");
                }
            }
        } catch (IOException ignored) {
            // 写不进去就只在本次请求中生效
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : read(url).values()) {
            if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }

    private Map<String, Cookie> read(HttpUrl url) {
        Map<String, Cookie> map = new LinkedHashMap<>();
        File file = new File(dir, url.host());
        if (!file.isFile()) {
            return map;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            for (String line; (line = in.readLine()) != null; ) {
                Cookie c = Cookie.parse(url, line);
                if (c != null) {
                    map.put(c.name() + "|" + c.domain() + "|" + c.path(), c);
                }
            }
        } catch (IOException ignored) {
            // 读不到按没有 Cookie 处理
        }
        return map;
    }
}

/*
 * Builds two fixed article lists from constructor calls, each entry pairing optional display text
 * and an image URL with a relative text-file path. Every call to getData or getData2 creates fresh
 * objects and a new list, so nothing is shared between callers. getData returns 30 entries with
 * paths a1/t1.txt to a1/t30.txt, where only the first 17 have titles. getData2 returns 30 entries
 * with paths b2/t1.txt to b2/t30.txt and every text field empty.
 */
package com.cytador.yymmws.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serialization works because all fields are Strings.
 */
public class ArticleModel implements Serializable {

    /**
     * An empty string here means the entry has no picture; four of the seventeen titled entries in
     * getData use one.
     */
    public String img;
    public String title;
    /**
     * title2 and time are empty in all 60 entries built by getData and getData2.
     */
    public String title2;
    public String time;

    /**
     * Relative path such as a1/t3.txt, in the same form as the file name that
     * AssetReader.readAssetFile opens.
     */
    public String filePath;


    /**
     * Returns 0 for every instance, so every article reports the same item type.
     */
    public int getItemType() {
        return 0;
    }

    /**
     * Stores the five arguments as given, with no null or empty checks; callers pass "" rather
     * than null for missing parts.
     */
    public ArticleModel(String img, String title, String title2, String time, String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.time = time;
        this.filePath = filePath;

    }

    /**
     * Returns a new mutable list in insertion order, so index 0 holds the a1/t1.txt entry and
     * index 29 holds the a1/t30.txt entry.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> data = new ArrayList<>();
        data.add(new ArticleModel("https://p3.toutiaoimg.com/origin/tos-cn-i-qvj2lq49k0/01da854dcd684dc280d6545c5dac4f7d?from=pc", "申请qq号注册新账号", "", "", "a1/t1.txt"));
        data.add(new ArticleModel("https://upload.chinaz.com/2020/0924/6373656266097167003653168.jpg", "注册抖音号注意事项", "", "", "a1/t2.txt"));
        data.add(new ArticleModel("https://www.duoduwang.com/ueditor/php/upload/image/20210825/1629892575677042.jpeg", "微博怎么注册新账号", "", "", "a1/t3.txt"));
        // Entry with a title but no image URL.
        data.add(new ArticleModel("", "注册、登录APP", "", "", "a1/t4.txt"));
        data.add(new ArticleModel("https://exp-picture.cdn.bcebos.com/a31e1214c27bd282f4e74df33cb1eef97ebd36c4.jpg?x-bce-process=image%2Fresize%2Cm_lfit%2Cw_500%2Climit_1%2Fformat%2Cf_auto%2Fquality%2Cq_80", "设置手机密码", "", "", "a1/t5.txt"));
        data.add(new ArticleModel("https://pics0.baidu.com/feed/48540923dd54564e976e36fdf558ed8bd0584f7e.jpeg?token=18263e154e57bbdf928c05b2568ca5ff", "定期修改密码", "", "", "a1/t6.txt"));
        data.add(new ArticleModel("https://iknow-pic.cdn.bcebos.com/1c950a7b02087bf44d0eae95e2d3572c10dfcfe8?x-bce-process=image%2Fresize%2Cm_lfit%2Cw_600%2Ch_800%2Climit_1%2Fquality%2Cq_85%2Fformat%2Cf_auto", "设置密码有什么规则", "", "", "a1/t7.txt"));
        data.add(new ArticleModel("https://ask.qcloudimg.com/http-save/developer-news/ck81yuz3hr.jpeg?imageView2/2/w/1620", "五大类型", "", "", "a1/t8.txt"));
        data.add(new ArticleModel("https://pics0.baidu.com/feed/c8177f3e6709c93dc27ec7ef05b38ed6d00054b7.jpeg?token=8f13c4eb3ec7962db1cc10be44439aec", "微信密码忘了", "", "", "a1/t9.txt"));
        data.add(new ArticleModel("https://olimg.3dmgame.com/uploads/images/xiaz/2022/0207/1644222342358.jpg", "原神实名认证怎么找回账号", "", "", "a1/t10.txt"));
        data.add(new ArticleModel("https://exp-picture.cdn.bcebos.com/64a62a0f6478142309e75d89aac2bbd6e0d0b2f5.jpg?x-bce-process=image%2Fresize%2Cm_lfit%2Cw_500%2Climit_1%2Fformat%2Cf_auto%2Fquality%2Cq_80", "怎么找回qq号", "", "", "a1/t11.txt"));
        data.add(new ArticleModel("https://exp-picture.cdn.bcebos.com/05a320a23a42a07a22e76f85673834bb18efc14d.jpg?x-bce-process=image%2Fresize%2Cm_lfit%2Cw_500%2Climit_1%2Fformat%2Cf_auto%2Fquality%2Cq_80", "支付宝账号和密码", "", "", "a1/t12.txt"));
        data.add(new ArticleModel("https://image4.cnpp.cn/upload/images/20220610/12045231225_640x427.jpg", "微博怎么注销账号", "", "", "a1/t13.txt"));
        data.add(new ArticleModel("", "注销支付宝账户", "", "", "a1/t14.txt"));
        data.add(new ArticleModel("https://img.39zn.cn/data/upload/ueditor/20220505/6273c53302da2.jpg", "抖音注销", "", "", "a1/t15.txt"));
        data.add(new ArticleModel("", "微信账号注销需要满足哪些条件?", "", "", "a1/t16.txt"));
        data.add(new ArticleModel("", "教你如何设置安全又好记的账号密码", "", "", "a1/t17.txt"));

        // Entries 18 to 30 have only a file path, so any title or picture has to come from
        // somewhere other than this object.
        data.add(new ArticleModel("", "", "", "", "a1/t18.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t19.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t20.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t21.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t22.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t23.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t24.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t25.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t26.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t27.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t28.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t29.txt"));
        data.add(new ArticleModel("", "", "", "", "a1/t30.txt"));


        return data;
    }

    /**
     * Same form as getData, but every entry is blank except the b2 path, numbered 1 to 30 in list
     * order.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> data2 = new ArrayList<>();


        data2.add(new ArticleModel("", "", "", "", "b2/t1.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t2.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t3.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t4.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t5.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t6.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t7.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t8.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t9.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t10.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t11.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t12.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t13.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t14.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t15.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t16.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t17.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t18.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t19.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t20.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t21.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t22.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t23.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t24.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t25.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t26.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t27.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t28.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t29.txt"));
        data2.add(new ArticleModel("", "", "", "", "b2/t30.txt"));

        return data2;
    }

}

/*
 * Both fields start empty rather than null, and getLink returns link as it stands.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

/**
 * A picture of the home banner (api_new/banner.php): its image path below the server's address and
 * the page that a tap opens (empty: none).
 */
public class BannerBean {
    public String imgurl = "";
    public String link = "";

    public String getLink() {
        return link;
    }
}

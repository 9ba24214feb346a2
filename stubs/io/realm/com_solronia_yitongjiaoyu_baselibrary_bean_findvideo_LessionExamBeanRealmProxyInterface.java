// Stands in for the proxy interface that Realm's annotation processor generates for
// com.solronia.yitongjiaoyu.baselibrary.bean.findvideo.LessionExamBean
// (generated code, not shipped): one realmGet$/realmSet$ pair per field the model implements.
package io.realm;

public interface com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_LessionExamBeanRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$vid();
    public void realmSet$vid(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$jiangyiurl();
    public void realmSet$jiangyiurl(String value);
    public String realmGet$videoPath();
    public void realmSet$videoPath(String value);
    public String realmGet$audioPath();
    public void realmSet$audioPath(String value);
    public String realmGet$detailTitle();
    public void realmSet$detailTitle(String value);
    public String realmGet$parentid();
    public void realmSet$parentid(String value);
    public String realmGet$levelName1();
    public void realmSet$levelName1(String value);
    public String realmGet$levelName2();
    public void realmSet$levelName2(String value);
    public String realmGet$levelName3();
    public void realmSet$levelName3(String value);
    public String realmGet$levelName4();
    public void realmSet$levelName4(String value);
    public long realmGet$size();
    public void realmSet$size(long value);
    public String realmGet$voiceurl2();
    public void realmSet$voiceurl2(String value);
}

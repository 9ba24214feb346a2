// Stands in for the proxy interface that Realm's annotation processor generates for
// com.solronia.yitongjiaoyu.baselibrary.bean.HistoryVideoBean
// (generated code, not shipped): one realmGet$/realmSet$ pair per field the model implements.
package io.realm;

public interface com_solronia_yitongjiaoyu_baselibrary_bean_HistoryVideoBeanRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$videoPath();
    public void realmSet$videoPath(String value);
    public String realmGet$jiangyiurl();
    public void realmSet$jiangyiurl(String value);
    public java.util.Date realmGet$studyTime();
    public void realmSet$studyTime(java.util.Date value);
    public String realmGet$studyPercent();
    public void realmSet$studyPercent(String value);
    public int realmGet$studyProcess();
    public void realmSet$studyProcess(int value);
    public String realmGet$levelName();
    public void realmSet$levelName(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$videoId();
    public void realmSet$videoId(String value);
}

// Stands in for the proxy interface that Realm's annotation processor generates for
// com.solronia.yitongjiaoyu.baselibrary.bean.findvideo.YearExamBean
// (generated code, not shipped): one realmGet$/realmSet$ pair per field the model implements.
package io.realm;

public interface com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_YearExamBeanRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$parentid();
    public void realmSet$parentid(String value);
}

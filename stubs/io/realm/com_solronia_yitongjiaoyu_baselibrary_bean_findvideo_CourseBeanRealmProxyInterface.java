// Stands in for the proxy interface that Realm's annotation processor generates for
// com.solronia.yitongjiaoyu.baselibrary.bean.findvideo.CourseBean
// (generated code, not shipped): one realmGet$/realmSet$ pair per field the model implements.
package io.realm;

public interface com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_CourseBeanRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$grouptyid();
    public void realmSet$grouptyid(String value);
}

// Stands in for the proxy interface that Realm's annotation processor generates for
// com.solronia.yitongjiaoyu.baselibrary.bean.OfflineVideoHistory
// (generated code, not shipped): one realmGet$/realmSet$ pair per field the model implements.
package io.realm;

public interface com_solronia_yitongjiaoyu_baselibrary_bean_OfflineVideoHistoryRealmProxyInterface {
    public int realmGet$currentPosition();
    public void realmSet$currentPosition(int value);
    public int realmGet$percentage();
    public void realmSet$percentage(int value);
    public String realmGet$vid();
    public void realmSet$vid(String value);
}

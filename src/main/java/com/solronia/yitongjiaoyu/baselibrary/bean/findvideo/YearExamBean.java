/*
 * Stores one exam-year entry in Realm as an id, a title and the id of the entry above it, with all
 * three strings empty by default. Field access goes through realmGet$ and realmSet$ pairs that,
 * when the object is unmanaged, read or write the public fields as they are.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean.findvideo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_YearExamBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class YearExamBean extends RealmObject
        implements com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_YearExamBeanRealmProxyInterface{

    /**
     * id is the primary key and may not be null, so two years saved with the empty default id
     * collide on the same key.
     */
    @PrimaryKey
    @Required
    public String id;
    public String title;
    public String parentid;//上级ID

    public YearExamBean(){
        // managed proxies need their Realm context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are set through the setters, so any subclass that overrides the accessors
        // receives them as well.
        realmSet$id("");
        realmSet$title("");
        realmSet$parentid("");
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$parentid() {
        return parentid;
    }

    @Override
    public void realmSet$parentid(String parentid) {
        this.parentid = parentid;
    }
}

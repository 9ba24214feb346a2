/*
 * Stores one exam-class entry in Realm as an id, a title and the id of the entry above it, with
 * every string starting out empty rather than null. All reads and writes go through the realmGet$
 * and realmSet$ pairs; on an unmanaged instance these just return or assign the public fields.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean.findvideo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_ClassExamBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ClassExamBean extends RealmObject
        implements com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_ClassExamBeanRealmProxyInterface{

    @PrimaryKey
    @Required
    public String id;
    public String  title;
    public String  parentid;//上级ID

    public ClassExamBean(){
        // managed proxies need their Realm context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are applied through the setters rather than the fields, so a subclass that
        // overrides the accessors receives them too.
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

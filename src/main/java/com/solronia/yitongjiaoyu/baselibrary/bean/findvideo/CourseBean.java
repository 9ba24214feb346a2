/*
 * Stores one course entry in Realm as an id, a title and a group id, each defaulting to an empty
 * string. Every field is read and written through a realmGet$ and realmSet$ pair that, on an
 * unmanaged instance, only touches the public field.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean.findvideo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_CourseBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CourseBean extends RealmObject
        implements com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_CourseBeanRealmProxyInterface{

    public String id;
    public String  title;
    /**
     * Here the primary key is grouptyid, not id. Two courses with the same grouptyid map to one
     * stored row, while id may repeat freely.
     */
    @PrimaryKey
    @Required
    public String  grouptyid; //上级ID

    public CourseBean(){
        // managed proxies need their Realm context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A course whose grouptyid is never set keeps the empty default key, so a second such
        // course collides with it on insert.
        realmSet$id("");
        realmSet$grouptyid("");
        realmSet$title("");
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
    public String realmGet$grouptyid() {
        return grouptyid;
    }

    @Override
    public void realmSet$grouptyid(String grouptyid) {
        this.grouptyid = grouptyid;
    }
}

/*
 * Stores one lesson entry in Realm: its key, a title, several URL and local path strings, a parent
 * id, four level names and a long size. The constructor sets all fourteen strings to empty and
 * size to zero, so a fresh unmanaged object holds no nulls. Each field has a realmGet$ and
 * realmSet$ pair that, on an unmanaged instance, simply returns or assigns the public field.
 * toString builds its text from those getters, not from the fields directly.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean.findvideo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_LessionExamBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LessionExamBean extends RealmObject
        implements com_solronia_yitongjiaoyu_baselibrary_bean_findvideo_LessionExamBeanRealmProxyInterface{

    @PrimaryKey
    @Required
    public String id;
    public String title;
    /**
     * vid, uid and the URL and path strings below are plain optional strings. Nothing here checks
     * their format or that the paths exist.
     */
    public String vid;
    public String uid;
    public String jiangyiurl;
    public String videoPath;
    public String audioPath;
    public String voiceurl2;
    public String detailTitle;
    public String parentid;//上级ID

    /**
     * levelName1 to levelName4 are independent strings. No code in this class links them to
     * parentid or to one another.
     */
    public String levelName1;
    public String levelName2;
    public String levelName3;
    public String levelName4;

    /**
     * size is a primitive long, so unlike the string fields it can never be null. Zero is also the
     * value an unset size reads as.
     */
    public long size;

    public LessionExamBean(){
        // managed proxies need their Realm context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are applied through the setters instead of direct field writes, so a subclass
        // that overrides the accessors gets them as well. The order of the calls does not matter,
        // since each setter touches only its own field.
        realmSet$id("");
        realmSet$title("");
        realmSet$vid("");
        realmSet$uid("");
        realmSet$jiangyiurl("");
		realmSet$videoPath("");
        realmSet$audioPath("");
        realmSet$voiceurl2("");
        realmSet$detailTitle("");
        realmSet$parentid("");
        realmSet$levelName1("");
        realmSet$levelName2("");
        realmSet$levelName3("");
        realmSet$levelName4("");

        realmSet$size(0L);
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
    public String realmGet$vid() {
        return vid;
    }

    @Override
    public void realmSet$vid(String vid) {
        this.vid = vid;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$jiangyiurl() {
        return jiangyiurl;
    }

    @Override
    public void realmSet$jiangyiurl(String jiangyiurl) {
        this.jiangyiurl = jiangyiurl;
    }

    @Override
    public String realmGet$videoPath() {
        return videoPath;
    }

    @Override
    public void realmSet$videoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public String realmGet$audioPath() {
        return audioPath;
    }

    @Override
    public void realmSet$audioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    @Override
    public String realmGet$detailTitle() {
        return detailTitle;
    }

    @Override
    public void realmSet$detailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    @Override
    public String realmGet$parentid() {
        return parentid;
    }

    @Override
    public void realmSet$parentid(String parentid) {
        this.parentid = parentid;
    }

    @Override
    public String realmGet$levelName1() {
        return levelName1;
    }

    @Override
    public void realmSet$levelName1(String levelName1) {
        this.levelName1 = levelName1;
    }

    @Override
    public String realmGet$levelName2() {
        return levelName2;
    }

    @Override
    public void realmSet$levelName2(String levelName2) {
        this.levelName2 = levelName2;
    }

    @Override
    public String realmGet$levelName3() {
        return levelName3;
    }

    @Override
    public void realmSet$levelName3(String levelName3) {
        this.levelName3 = levelName3;
    }

    @Override
    public String realmGet$levelName4() {
        return levelName4;
    }

    @Override
    public void realmSet$levelName4(String levelName4) {
        this.levelName4 = levelName4;
    }

    /**
     * Returns the long unchanged. There is no unit conversion here, so callers see exactly what
     * was stored through realmSet$size.
     */
    @Override
    public long realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$size(long size) {
        this.size = size;
    }

    @Override
    public String realmGet$voiceurl2() {
        return voiceurl2;
    }

    @Override
    public void realmSet$voiceurl2(String voiceurl2) {
        this.voiceurl2 = voiceurl2;
    }

    /**
     * The text is built from the getters, so an overriding accessor decides what appears. For a
     * freshly built lesson the result reads LessionExamBean{id='', title='', and so on for each
     * listed field, ending with size=0}.
     */
    @Override
    public String toString() {
        return "LessionExamBean{" +
                "id='" + realmGet$id() + '\'' +
                ", title='" + realmGet$title() + '\'' +
                ", vid='" + realmGet$vid() + '\'' +
                ", uid='" + realmGet$uid() + '\'' +
                ", jiangyiurl='" + realmGet$jiangyiurl() + '\'' +
                ", videoPath='" + realmGet$videoPath() + '\'' +
                ", detailTitle='" + realmGet$detailTitle() + '\'' +
                ", parentid='" + realmGet$parentid() + '\'' +
                ", levelName1='" + realmGet$levelName1() + '\'' +
                ", levelName2='" + realmGet$levelName2() + '\'' +
                ", levelName3='" + realmGet$levelName3() + '\'' +
                ", levelName4='" + realmGet$levelName4() + '\'' +
                ", size=" + realmGet$size() +
				'}';
    }
}

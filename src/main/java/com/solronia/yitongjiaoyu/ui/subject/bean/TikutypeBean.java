/*
 * Serializable holder for a question-bank type's id and name, both plain strings with unchecked
 * accessors; each stays null until its setter is called.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean;

import java.io.Serializable;

public class TikutypeBean implements Serializable {
    private String tikutypeid;
    private String tikuname;

    public String getTikutypeid() {
        return tikutypeid;
    }

    public void setTikutypeid(String tikutypeid) {
        this.tikutypeid = tikutypeid;
    }

    public String getTikuname() {
        return tikuname;
    }

    public void setTikuname(String tikuname) {
        this.tikuname = tikuname;
    }
}

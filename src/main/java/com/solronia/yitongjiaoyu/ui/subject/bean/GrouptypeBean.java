/*
 * Serializable holder for a group type's id and name, both kept as strings and read or set through
 * plain accessors without any checks.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean;

import java.io.Serializable;

public class GrouptypeBean  implements Serializable {
    private String grouptypeid;
    private String groupname;

    public String getGrouptypeid() {
        return grouptypeid;
    }

    public void setGrouptypeid(String grouptypeid) {
        this.grouptypeid = grouptypeid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }
}

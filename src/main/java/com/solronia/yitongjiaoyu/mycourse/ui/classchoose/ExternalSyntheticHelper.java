/*
 * Empty public class with only a no-argument constructor and no state or behaviour.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose;

public class ExternalSyntheticHelper {
    public ExternalSyntheticHelper(){

    }

}

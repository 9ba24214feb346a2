/*
 * Serializable class with no fields or methods, so instances carry no data.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean;

import java.io.Serializable;

public class RecordListBean implements Serializable {

}

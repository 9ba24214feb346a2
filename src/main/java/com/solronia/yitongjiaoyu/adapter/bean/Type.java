/*
 * Four modes that Level1Item and Level2Item switch on to choose how node rows are labelled.
 */
package com.solronia.yitongjiaoyu.adapter.bean;

public enum Type {
    Begin,Error,Favorite,Test
}

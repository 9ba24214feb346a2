/*
 * Declares MyJpushReceiver, an empty class with no fields, methods or supertype.
 */
package com.solronia.yitongjiaoyu;

public class MyJpushReceiver  {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.solronia.yitongjiaoyu;

public class TagAliasOperatorHelper   {

}

/*
 * Registration data holding username, pwd, pwd2 and branchId, all private and read-only.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class Register( private val username:String,private val pwd:String,private val pwd2:String,private val branchId:String)

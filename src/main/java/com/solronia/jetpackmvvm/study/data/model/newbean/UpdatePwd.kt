/*
 * Password-change data holding original_password, pwd and pwd2, all private and read-only.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class UpdatePwd(private val original_password:String,private val pwd:String,private val pwd2:String)

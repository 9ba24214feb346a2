/*
 * Pairs a video id with its duration text; type is 0 unless given.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class VideoBus(val id:Int,val duration:String,val type:Int = 0)

package com.solronia.jetpackmvvm.study.data.model.bean

/** A navigation group: its name and its articles. */
data class NavigationResponse(val name: String, val articles: ArrayList<AriticleResponse>)

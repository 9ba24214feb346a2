package com.solronia.jetpackmvvm.study.data.model.bean

/** An article of a navigation group: its title. */
data class AriticleResponse(val title: String)

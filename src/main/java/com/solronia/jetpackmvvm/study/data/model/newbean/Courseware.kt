package com.solronia.jetpackmvvm.study.data.model.newbean

/** The course detail's courseware entry; the app reads none of its fields. */
class Courseware

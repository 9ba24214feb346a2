package com.solronia.jetpackmvvm.study.app

import com.solronia.jetpackmvvm.study.app.event.AppViewModel
import com.solronia.jetpackmvvm.study.app.event.EventViewModel

/** The app-wide state shared by the screens, made on first use and kept for the process. */
val appViewModel: AppViewModel by lazy { AppViewModel() }

/** The app-wide events and the downloaded lessons. */
val eventViewModel: EventViewModel by lazy { EventViewModel() }

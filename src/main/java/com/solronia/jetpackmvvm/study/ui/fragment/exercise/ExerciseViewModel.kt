package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The live page's own view model; its tabs come from AllViewModel. */
class ExerciseViewModel : BaseViewModel()

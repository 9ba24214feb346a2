package com.solronia.jetpackmvvm.study.app.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.solronia.yitongjiaoyu.R

/** Shows [message] in a dialog with one button. */
fun Fragment.showMessage(message: String, title: String = "温馨提示", positiveButtonText: String = "确定") {
    AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(message)
        .setPositiveButton(positiveButtonText, null).show()
}

/** Hides the soft keyboard of [activity]. */
fun hideKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Toolbar.setToolbarTitle(title: String): Toolbar {
    this.title = title
    return this
}

/** The toolbar of a page that goes back: its title and a back button that runs [onBack]. */
fun Toolbar.initClose(title: String, onBack: (Toolbar) -> Unit): Toolbar {
    this.title = title
    setNavigationIcon(R.drawable.mvvm_back)
    setNavigationOnClickListener { onBack(this) }
    return this
}

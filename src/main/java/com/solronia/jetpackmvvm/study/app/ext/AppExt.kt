/*
 * Small fragment, activity and toolbar helpers: a message dialog, hiding the keyboard, and setting
 * toolbar titles and back buttons.
 */
package com.solronia.jetpackmvvm.study.app.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.solronia.yitongjiaoyu.R

/**
 * Shows [message] (or [view]) in a dialog; its positive button runs [positiveAction] with the
 * dialog, a [negativeButtonText] adds a button that only closes it.
 */
fun Fragment.showMessage(message: String = "", title: String = "温馨提示", positiveButtonText: String = "确定",
                         negativeButtonText: String = "", positiveAction: (AlertDialog) -> Unit = {}, view: View? = null) {
    // lateinit because the button's lambda refers to the dialog before show() returns it; a click
    // can only come afterwards.
    lateinit var dialog: AlertDialog
    val builder = AlertDialog.Builder(requireActivity()).setTitle(title).setView(view)
        .setPositiveButton(positiveButtonText) { _, _ -> positiveAction(dialog) }
    // An empty message or negative text leaves that part out; a negative button with a null
    // listener just closes the dialog.
    if (message.isNotEmpty()) builder.setMessage(message)
    if (negativeButtonText.isNotEmpty()) builder.setNegativeButton(negativeButtonText, null)
    dialog = builder.show()
}

/** Hides the soft keyboard of [activity]. */
fun hideKeyboard(activity: Activity?) {
    // Nothing happens without an activity or a focused view, since the window token comes from the
    // focused view.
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

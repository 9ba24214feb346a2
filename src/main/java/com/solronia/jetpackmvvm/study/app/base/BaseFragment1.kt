/*
 * Implements the view-binding base fragment's loading dialog, keeping at most one AlertDialog
 * open.
 */
package com.solronia.jetpackmvvm.study.app.base

import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.solronia.jetpackmvvm.base.fragment.BaseVmVbFragment
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The app's view-binding fragment: its loading dialog. */
abstract class BaseFragment1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    private var loadingDialog: AlertDialog? = null

    override fun showLoading(message: String) {
        // An open dialog is closed before the next one opens, and back cannot close the new one
        // because it is not cancelable.
        dismissLoading()
        loadingDialog = AlertDialog.Builder(requireActivity()).setMessage(message).setCancelable(false).show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        // Closes the dialog along with the view it belongs to.
        dismissLoading()
        super.onDestroyView()
    }
}

/*
 * Supplies the data-binding base fragment's loading dialog, one AlertDialog at a time.
 */
package com.solronia.jetpackmvvm.study.app.base

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.solronia.jetpackmvvm.base.fragment.BaseVmDbFragment
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The app's data-binding fragment: its loading dialog. */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    private var loadingDialog: AlertDialog? = null

    override fun showLoading(message: String) {
        // Closing first means repeated show events replace the dialog instead of stacking; it is
        // not cancelable, so back does not close it.
        dismissLoading()
        loadingDialog = AlertDialog.Builder(requireActivity()).setMessage(message).setCancelable(false).show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        // Closes the dialog before the view goes.
        dismissLoading()
        super.onDestroyView()
    }
}

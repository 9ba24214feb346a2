/*
 * Lets the user change their password: initView wires the toolbar close action to navigate up and
 * gives the confirm button checks on all three fields before it calls EditPwdViewModel.updatePwd.
 * createObserver subscribes to the view model's resultLiveData. Each emitted ResultState first
 * dismisses the loading indicator, then goes to parseState with one lambda for success and one for
 * AppException errors, and both outcomes end in a short toast.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.pwd

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.databinding.FragmentEditPwdBinding
import com.solronia.jetpackmvvm.study.app.ext.showMessage
import com.solronia.jetpackmvvm.state.ResultState

class EditPwdFragment : BaseFragment1<EditPwdViewModel, FragmentEditPwdBinding>() {

    override fun createObserver() {
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, so no
        // results are delivered after the view is destroyed.
        mViewModel.resultLiveData.observe(viewLifecycleOwner, Observer { handleUpdateResult(it) })
    }

    private fun handleUpdateResult(result: ResultState<Any>) {
        dismissLoading()
        parseState(result, { onUpdateSuccess(it) }, { onUpdateError(it) })
    }

    private fun onUpdateSuccess(it: Any) {
        ToastUtils.showShort("修改成功")
    }

    private fun onUpdateError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }

    override fun initView(bundle: Bundle?) {
        binding.includeToolbar.toolbar.initClose("修改密码") {
            nav().navigateUp()
        }
        // Checks the three inputs in order and only submits when all are valid
        binding.confirmButton.setOnClickListener {
            // The empty checks for all three fields run before any length check, so a blank field
            // is reported as missing rather than as too short.
            if (binding.secondPwdInput.text.toString().isEmpty()){
                showMessage("请填写原始密码")
            }else if (binding.pwdInput.text.toString().isEmpty()){
                showMessage("请填写新密码")
            }else if (binding.thirdPwdInput.text.toString().isEmpty()){
                showMessage("请填写确认密码")
            }else if (binding.secondPwdInput.text.toString().length < 6){
                showMessage("原始密码最少6位")
            }else if (binding.pwdInput.text.toString().length < 6){
                showMessage("新密码最少6位")
            }else if (binding.thirdPwdInput.text.toString().length < 6){
                showMessage("确认密码最少6位")
            }else if (binding.pwdInput.text.toString() != binding.thirdPwdInput.text.toString()){
                showMessage("两次密码不一致")
            }else{
                // Arguments go in order original, new, confirm, matching updatePwd(originalPwd,
                // pwd, confirmPwd).
                mViewModel.updatePwd(binding.secondPwdInput.text.toString(),
                    binding.pwdInput.text.toString(),
                    binding.thirdPwdInput.text.toString())
            }
        }
    }
}

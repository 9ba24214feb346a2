/*
 * Lets the user change the password after local checks. The button handler checks that the old
 * password is entered, that the new password has 6 to 20 characters, and that the confirmation is
 * entered and matches. Only then does it show loading, register a callback with HttpUtils and send
 * the stored user name with the old and new passwords. When the server returns code "1", the
 * callback stores the new password and closes the screen; any other code is reported as a wrong
 * old password.
 */
package com.solronia.yitongjiaoyu.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityUpdatePasswordBinding

private val TAG: String = UpdatePasswordActivity::class.java.simpleName

class UpdatePasswordActivity : NewBaseActivity() {
    private lateinit var binding: ActivityUpdatePasswordBinding
    // HttpUtils holds its callback softly: the screen keeps it until the answer comes
    private var commonResult: HttpUtils.ICommonResult? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentBar()
        binding.setTransparent(color = Color.parseColor("#0072ef"))
        binding.back.setOnClickListener { finish() }

        // The checks run in order, and the first one that fails shows its message and stops the
        // request.
        binding.button.setOnClickListener {
            if (TextUtils.isEmpty(binding.oldPsw.text.toString())) {
                showMessage("请输入旧密码")
            } else {
                if (TextUtils.isEmpty(binding.newPsw.text.toString())) {
                    showMessage("请输入新密码")
                } else if (binding.newPsw.text.toString().length < 6 || binding.newPsw.text.toString().length > 20){
                    showMessage("密码长度需6至20位")
                } else {
                    if (TextUtils.isEmpty(binding.sureNewPsw.text.toString())) {
                        showMessage("确认新密码不能为空")
                    } else if (binding.sureNewPsw.text.toString() != binding.newPsw.text.toString()) {
                        showMessage("两次输入密码不一致")
                    } else if (binding.sureNewPsw.text.toString().length < 6 || binding.sureNewPsw.text.toString().length > 20){
                        showMessage("密码长度需6至20位")
                    } else{
                        showLoading()
                        commonResult = HttpUtils.ICommonResult { tag, result ->
                            if (TAG == tag) {
                                dismissLoading()
                                // A null result dismisses loading but shows no message and keeps
                                // the screen open.
                                if(result != null){
                                    if ("1" == result.code) {
                                        // Later requests send the stored password, so it follows the change.
                                        SharedpreferencesUtil.savePassword(this, binding.newPsw.text.toString())
                                        showMessage("更新成功")
                                        finish()
                                    }
                                    else{
                                        // Every code other than "1" shows this same message.
                                        showMessage("旧密码错误")
                                    }
                                }

                            }
                        }
                        // The callback is registered before the request is sent, so it is in place
                        // when the answer arrives.
                        HttpUtils.setICommonResult(commonResult)
                        HttpUtils.updateUserPsw(
                            TAG,SharedpreferencesUtil.getUserName(this),
                            binding.oldPsw.text.toString(),binding.newPsw.text.toString()
                        )
                    }
                }
            }
        }
    }
}

/*
 * Shows a course's details and drives its purchase. onCreate registers a local broadcast receiver
 * for the two pay actions and fetches the course detail into the views. Buying runs a chain of
 * HttpUtils requests whose results all come back through getCommonResult, keyed by the class name
 * plus a suffix. UserInfoPay chooses between this screen's in-app path and BuyClassActivity,
 * UserInfo validates the profile and asks for PayOrderInfo, and PayOrderInfo opens
 * OrderInfoSureActivity. Payment starts when a pay broadcast reaches PayResultReceiver, which
 * launches WeChat or Alipay payment or an H5 web page.
 */
package com.solronia.yitongjiaoyu.ui.course

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.baselibrary.bean.UserInfoBean
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.pay.AliPay
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity
import com.solronia.yitongjiaoyu.baselibrary.ui.WeixinPay
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils
import com.solronia.yitongjiaoyu.baselibrary.util.Constants
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityClassDetailBinding
import com.solronia.yitongjiaoyu.ui.WebViewActivity
import com.solronia.yitongjiaoyu.ui.bean.CourseDetail
import com.solronia.yitongjiaoyu.ui.freecourse.FreeCourseActivity
import com.solronia.yitongjiaoyu.ui.setting.PersonalInfoActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import superdialog.SuperDialog

/**
 * Broadcast action for app payment; the filter in onCreate and PayResultReceiver use the same
 * literal text, so all three must change together.
 */
const val PAY_TAG = "ClassDetailActivity_pay"

/**
 * Broadcast action that opens an H5 payment page in WebViewActivity; its text is also repeated as
 * a literal in the filter and the receiver.
 */
const val PAY_H5_TAG = "ClassDetailActivity_pay_H5"

class ClassDetailActivity : NewBaseActivity(), HttpUtils.ICommonResult {

    /**
     * Simple class name; the detail request matches it exactly, while getCommonResult accepts any
     * request tag containing it, such as tag + "UserInfo".
     */
    val tag: String = ClassDetailActivity::class.java.simpleName
    private val username by lazy {
        SharedpreferencesUtil.getUserName(
            this@ClassDetailActivity
        )
    }
    /**
     * Course id from the launching intent; it is sent with the course, order and pay requests and
     * forwarded to BuyClassActivity and OrderInfoSureActivity.
     */
    private val lid by lazy {
        intent.getStringExtra("lid")
    }

    private lateinit var binding: ActivityClassDetailBinding
    /**
     * Assigned in the UserInfo branch before PayOrderInfo is requested, so the PayOrderInfo branch
     * finds it set.
     */
    private lateinit var userInfoBean: UserInfoBean
    private lateinit var courseDetail: CourseDetail
    private lateinit var payReceiver: PayResultReceiver
    /**
     * Recreated for each non-WeChat pay broadcast, configured, then asked to pay.
     */
    private lateinit var builder: AliPay.Builder
    /**
     * Order total, and with outTradeNO the order number, from the PayOrderInfo response; both must
     * be non-empty before the confirmation screen opens.
     */
    private var totalFee: String = ""
    private var outTradeNO: String = ""
    private var qq: String = ""
    private var phone: String = ""
    /**
     * Course price from the detail response without the ¥ prefix; compared with totalFee to detect
     * a reduced price.
     */
    private var realPrice: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClassDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setTransparentBar()
        // The receiver lives for the whole activity: it is registered here and unregistered in
        // onDestroy.
        payReceiver = PayResultReceiver()
        val intentFilter = IntentFilter().apply {
            addAction("ClassDetailActivity_pay")
            addAction("ClassDetailActivity_pay_H5")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver, intentFilter)

        // Strikes through the original price; the assignment sets the paint flags to this single
        // value.
        binding.price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        // The reply is matched against this.tag exactly, and only code "1" with non-blank data
        // updates the views.
        HttpUtils.getCourseDetail(tag, username, lid) { tag, mResult ->
            if (this.tag == tag) {
                if (null != mResult) {
                    val code = mResult.code
                    val data = mResult.data
                    if ("1" == code) {
                        if (!data.isNullOrBlank()) {
                            val courseDetail: MutableList<CourseDetail> = Gson().fromJson(
                                data,
                                object : TypeToken<List<CourseDetail>>() {}.type
                            )
                            // The data is a JSON array; only its first entry is used, and it is
                            // kept in courseDetail.
                            val courseDetailTem = courseDetail[0]
                            this.courseDetail = courseDetailTem
                            qq = courseDetail[0].qq
                            phone = courseDetail[0].mobile
                            Glide.with(this)
                                .load(Constants.URL_BASE_HEAD_B + courseDetail[0].imgurl)
                                .into(binding.imageView6)
                            binding.title.text = courseDetail[0].wenzi
                            binding.groupName.text = courseDetail[0].title
                            binding.teacher.text = "主讲：" + courseDetail[0].teachername
                            binding.courseCount.text = courseDetail[0].lessioncount + "节课"
                            binding.courseTime.text = courseDetail[0].timelength + "分钟"
                            binding.realPrice.text = "¥" + courseDetail[0].price
                            realPrice = courseDetail[0].price
                            // The original price is shown only if the current price is lower.
                            // Price "99" with price_o "199" keeps it visible and struck through,
                            // while "199" and "199" hide it. If either value fails to parse, the
                            // exception is printed and the original price stays visible.
                            try {
                                if (courseDetail[0].price.toFloat() >= courseDetail[0].price_o.toFloat()) {
                                    binding.price.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            binding.price.text = "¥" + courseDetail[0].price_o
                            binding.content.text = courseDetail[0].content
                            binding.content1.text = courseDetail[0].content1
                            binding.content2.text = courseDetail[0].content2
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the click handlers; called from onCreate before the detail request.
     */
    fun initView() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.imageView8.setOnClickListener {
            startActivity(Intent(this@ClassDetailActivity, FreeCourseActivity::class.java))
        }
        binding.textView12.setOnClickListener {
            startActivity(Intent(this@ClassDetailActivity, FreeCourseActivity::class.java))
        }
        binding.imageView10.setOnClickListener {
            val branchQQ = SharedpreferencesUtil.getBranchQQ(this@ClassDetailActivity)
            openQQ(branchQQ)
        }
        binding.callPhone.setOnClickListener {
            val branchMobile2 = SharedpreferencesUtil.getBranchMobile2(this@ClassDetailActivity)
            callPhone(branchMobile2)
        }
        binding.buy.setOnClickListener {
            // An empty saved password is treated as not logged in, so the login tip appears
            // instead of the purchase chain.
            if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this@ClassDetailActivity))) {
                showToLoginTipDialog()
            } else {
                getUserInfoPay()
            }
        }
    }

    /**
     * Second step of the purchase chain, run only after UserInfoPay returns code "1"; its reply
     * arrives in getCommonResult under tag + "UserInfo".
     */
    private fun getUserInfo() {
        showLoading()
        // Registers this activity as the HttpUtils result callback so the reply is delivered to
        // getCommonResult.
        HttpUtils.setICommonResult(this)
        HttpUtils.getUserInfo(
            tag + "UserInfo",
            SharedpreferencesUtil.getUserName(this@ClassDetailActivity)
        )
    }

    /**
     * First step after a logged-in tap on buy: it asks, for the saved branch id and this course,
     * which purchase path to take, and shows loading until getCommonResult dismisses it.
     */
    private fun getUserInfoPay() {
        showLoading()
        HttpUtils.setICommonResult(this)
        HttpUtils.getUserInfoPay(
            tag + "UserInfoPay",
            SharedpreferencesUtil.getBranchID(this@ClassDetailActivity),
            lid
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the broadcast manager stops delivering to
        // this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver)
    }

    override fun getCommonResult(requestTag: String, commonResult: CommonResult?) {
        // Handles only replies whose tag contains the class name, and dismisses the loading
        // indicator for each of them before branching on the exact suffix.
        if (requestTag.contains(this.tag)) {
            dismissLoading()
            if (requestTag == this.tag + "UserInfo") {
                if (null != commonResult) {
                    val code = commonResult.code
                    val data = commonResult.data
                    if ("1" == code) {
                        var info = data
                        // The data is a bracketed array; dropping every [ and ] lets a
                        // single-entry array parse as one object.
                        info = info.replace("[", "")//去掉数据中的中括号后再解析
                        info = info.replace("]", "")
                        userInfoBean =
                            JSONObject.parseObject(info, UserInfoBean::class.java)
                        // Continues only if the mobile passes checkPhoneNum and reusername is
                        // non-empty; otherwise a dialog offers to open PersonalInfoActivity to
                        // fill them in.
                        if (CommonUtils.checkPhoneNum(userInfoBean.mobile) && !TextUtils.isEmpty(
                                userInfoBean.reusername
                            )
                        ) {
                            HttpUtils.setICommonResult(this)
                            HttpUtils.getPayOrderInfo(
                                this.tag + "PayOrderInfo",
                                lid,
                                SharedpreferencesUtil.getUserName(this@ClassDetailActivity),
                                userInfoBean.mobile,
                                userInfoBean.qq,
                                userInfoBean.reusername
                            )
                        } else {
                            SuperDialog.Builder(this)
                                .setMessage("请完善个人信息中的真实姓名（称呼）以及联系手机号")
                                .setPositiveButton("前往完善") {
                                    this.startActivity(
                                        Intent(
                                            this@ClassDetailActivity,
                                            PersonalInfoActivity::class.java
                                        )
                                    )
                                }
                                .setNegativeButton("取消", null)
                                .setCancelable(true)
                                .build()
                        }
                    }
                }
            } else if (requestTag == this.tag + "UserInfoPay") {
                if (null != commonResult) {
                    // Code "1" continues the in-app chain with getUserInfo. Any other code opens
                    // BuyClassActivity with lid and the displayed price text, such as "¥99". A
                    // null result does nothing.
                    if ("1" == commonResult.code) {
                        getUserInfo()
                    } else {
                        val intent =
                            Intent(this@ClassDetailActivity, BuyClassActivity::class.java)
                        intent.putExtra("lid", lid)
                        intent.putExtra("price", binding.realPrice.text)
                        startActivity(intent)
                    }
                }
            } else if (requestTag == this.tag + "PayOrderInfo") {
                if (null != commonResult) {
                    val code = commonResult.code
                    val data = commonResult.data
                    if ("1" == code) {
                        val jsonObject = JSONObject.parseObject(data)
                        totalFee = jsonObject.getString("pricecount")
                        outTradeNO = jsonObject.getString("ordernum")
                        val string = jsonObject.getString("title")
                        // A missing ordernum or pricecount shows a data-error message instead of
                        // opening the order confirmation.
                        if (!TextUtils.isEmpty(totalFee) && !TextUtils.isEmpty(outTradeNO)) {
                            // The confirmation screen opens 500 ms later on the main thread,
                            // carrying the profile, order number, title and lid.
                            binding.groupName.postDelayed({
                                val intent = Intent(
                                    this@ClassDetailActivity,
                                    OrderInfoSureActivity::class.java
                                )
                                intent.putExtra("name", userInfoBean.reusername)
                                intent.putExtra("qq_num", userInfoBean.qq)
                                intent.putExtra("phone", userInfoBean.mobile)
                                intent.putExtra("type", "6")
                                intent.putExtra("order_id", outTradeNO)
                                intent.putExtra("class_title", string)
                                intent.putExtra("lid", lid)
                                // A server total below the listed price counts as an old-student
                                // price. With realPrice "199" and totalFee "99", both true_price
                                // "199" and old_student_price "99" are sent. Equal prices, or a
                                // parse failure, send only true_price as totalFee.
                                var isOldStudent = false
                                try {
                                    if (totalFee.toFloat() < realPrice.toFloat()) {
                                        isOldStudent = true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (isOldStudent) {
                                    intent.putExtra("true_price", realPrice)
                                    intent.putExtra("old_student_price", totalFee)
                                } else {
                                    intent.putExtra("true_price", totalFee)
                                }
                                startActivity(intent)
                            }, 500)
                        } else {
                            showMessage("数据错误")
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner class so it can read the binding and start or finish this activity; every payment
     * parameter comes from the broadcast extras.
     */
    inner class PayResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("ClassDetailActivity_pay" == intent.action) {
                // zhifutype "weixin" goes to WeChat; any other value, including a missing one,
                // goes to Alipay.
                if ("weixin" == intent.getStringExtra("zhifutype")) {
                    // The API is created without an app id and then registered with the appid
                    // extra before the request is sent.
                    val wxapi = WXAPIFactory.createWXAPI(this@ClassDetailActivity, null)
                    wxapi.registerApp(intent.getStringExtra("appid"))
                    val request = PayReq()
                    WeixinPay(
                        request, wxapi, this@ClassDetailActivity,
                        intent.getStringExtra("realyPrice"),
                        intent.getStringExtra("notify_url"),
                        intent.getStringExtra("out_trade_no"),
                        intent.getStringExtra("mch_id"),
                        intent.getStringExtra("api_key"),
                        intent.getStringExtra("appid")
                    ).sendWeixinPayRequest()
                } else {
                    builder = AliPay
                        .Builder(this@ClassDetailActivity)
                    // The order title comes from the course title shown in groupName, set by the
                    // detail response. In the callback each listed status shows a message, 8000
                    // and 9000 also close this screen after one second, and unlisted statuses do
                    // nothing.
                    builder
                        .setSELLER(intent.getStringExtra("seller"))
                        .setNotifyURL(intent.getStringExtra("notify_url"))
                        .setAppid(intent.getStringExtra("appid"))
                        .setPARTNER(intent.getStringExtra("mch_id"))
                        .setRSA_PRIVATE(intent.getStringExtra("rsaPrivate"))
                        .setOrderTitle(binding.groupName.text.toString())
                        .setPrice(intent.getStringExtra("realyPrice"))
                        .setOutTradeNo(intent.getStringExtra("out_trade_no"))
                        .generateBuild()
                        .setPayCallBackListener { _, resultStatus, _ ->
                            when (resultStatus) {
                                "8000" -> {
                                    showMessage("正在处理中")
                                    binding.callPhone.postDelayed({
                                        finish()
                                    }, 1000)
                                }
                                "4000" -> {
                                    showMessage("订单支付失败")
                                }
                                "5000" -> {
                                    showMessage("重复请求")
                                }
                                "6001" -> {
                                    showMessage("用户中途取消")
                                }
                                "6002" -> {
                                    showMessage("网络连接出错")
                                }
                                "6004" -> {
                                    showMessage("支付结果未知")
                                }
                                "9000" -> {
                                    showMessage("订单支付成功")
                                    binding.callPhone.postDelayed({
                                        finish()
                                    }, 1000)
                                }
                            }
                        }
                    // Payment starts only here, after the callback has been attached.
                    builder.pay()
                }
            } else if ("ClassDetailActivity_pay_H5" == intent.action) {
                // H5 payment opens the given URL in WebViewActivity under a fixed WeChat-pay
                // title.
                val url = intent.getStringExtra("url")
                this@ClassDetailActivity.startActivity(
                    Intent(
                        context,
                        WebViewActivity::class.java
                    ).apply {
                        putExtra("title", "微信支付")
                        putExtra("url", url)
                    })
            }
        }
    }
}

/*
 * Shows membership prices in a three-column grid, lets the user pick one price and a payment
 * channel, and starts an Alipay or WeChat payment for it. initViews loads the prices, selects the
 * first one and subscribes to LiveDataBus events, while initListeners wires up the channel toggles
 * and the pay button. pay() checks the stored login and opens LoginActivity when no member id is
 * found; a later "LOGIN_SUCCESS" event calls pay() again. The Alipay result comes back through
 * mHandler and the WeChat result through the "WECHAT_PAY_SUCCESS" event, and both paths then ask
 * the server about the order. userId, priceId and the order number are shared fields that must be
 * set before the payment calls read them.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alipay.sdk.app.PayTask
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityVipBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Base.BaseApplication
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Bean.OrderAliBean
import com.solvatec.speechtotext.speech_to_text_Bean.OrderInfoBean
import com.solvatec.speechtotext.speech_to_text_Bean.Price
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.adapter.AverageGapItemDecoration
import com.solvatec.speechtotext.speech_to_text_ui.adapter.VipAdapter
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payment.PayResult
import app.time.MmkvStore

/**
 * Implements ConfirmDialog.ConfirmListener so the confirm dialog created below reports back to
 * this screen.
 */
class VipActivity : BaseActivityKt<ActivityVipBinding>(), ConfirmDialog.ConfirmListener {
    private var userId: String? = null
    /**
     * Set only by a successful wechatPay response; the "1" branch of WECHAT_PAY_SUCCESS reads its
     * order_no, so that branch depends on wxPay having succeeded first.
     */
    private var orderInfo: OrderInfoBean? = null
    private var adapter: VipAdapter? = null
    /**
     * Replaced as a whole by getPrice, and the adapter receives this same list, so the select
     * flags that selectPrice changes are the ones the adapter draws.
     */
    var prices: List<Price> = ArrayList()

    // 是否已发起支付
    private var isPay = false

    /**
     * Created on first use and then reused for every payment, login and install message on this
     * screen.
     */
    private val hintDialog: HintDialog by lazy { HintDialog(this) }

    private val confirmDialog: ConfirmDialog by lazy {
        ConfirmDialog(
            this, this
        )
    }
    /**
     * Calling either getter creates the lazy dialog if it does not exist yet.
     */
    fun getConfirmDialogOf() = confirmDialog
    fun getHintDialogOf() = hintDialog
    private var loginState = ""

    // 支付宝被选中
    private var isALiPay: Boolean = true
    /**
     * Filled from the Alipay order response and read by the payment thread started in the same
     * onSuccess call.
     */
    private var aLIPayOrderInfo: String = ""
    /**
     * Kept so that mHandler can query this exact order once Alipay returns its result.
     */
    private var orderNo = ""
    /**
     * Tag for the Message posted by the Alipay thread; mHandler handles only messages that carry
     * this what value.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * Created during field setup on the main thread, so a message posted from the payment thread
     * is handled on the main thread, where dialogs and LiveData observers can be used.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // Wraps the map returned by payV2 so its status and result strings can be
                    // read.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端查询订单状态
                        ApiManager.queryOrder(
                            this@VipActivity, userId!!, orderNo
                        ).observe(this@VipActivity, PaySuccessObserver(this@VipActivity))
                    } else {
                        hintDialog.showMessage("支付失败！")
                    }
                }
            }
        }
    }

    /**
     * Marks only the item at position as selected and clears the flag on every other item, then
     * stores that item's id as priceId for the next order request. Example: with three prices and
     * position 1, the flags become false, true, false and priceId becomes prices[1].id.
     */
    private fun selectPrice(position: Int) {
        var index = 0
        for (i in prices) {
            prices[index].select = position == index
            index += 1
        }
        priceId = prices[position].id.toString()
        // A full refresh is used because any of the items may have changed its flag.
        adapter?.notifyDataSetChanged()
    }

    private fun observeLiveDataBus() {
        // After login the stored user is read again and the purchase goes on by itself, so the
        // user does not tap pay a second time.
        LiveDataBus.with<String>("LOGIN_SUCCESS").observeSticky<String>(this, false) {
            val userBean =
                MmkvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)
            userId = userBean?.memberId.toString()
            pay()
        }

        LiveDataBus.with<String>("WECHAT_PAY_SUCCESS").observeSticky<String>(this, false) {
            // "2" only shows a cancel message, "1" queries the server for the order that wxPay
            // created, and any other value is ignored.
            if (it == "2") {
                hintDialog.showMessage("取消支付！")
            }
            if (it == "1") {
                ApiManager.queryOrder(this, userId!!, orderInfo!!.order_no!!).observe(
                    this,
                    WechatPaySuccessObserver(this)
                )
            }
        }

        LiveDataBus.with<String>("WX_CODE_FAIL").observeSticky<String>(this, false) {
            hintDialog.showMessage(it)
        }
    }

    /**
     * Called only from onResume after a payment has started; no request is sent while the stored
     * state is not logged in.
     */
    private fun refreshVipInfo() {
        val states = MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (states != "USER_STATES_NOTLOGIN") {
            val loginRsp = MmkvStore.getStore()
                ?.decodeParcelable("USER_BEAN", LoginBean::class.java)
            // If no user bean is stored, memberId.toString() sends the text "null" as the id.
            ApiManager.getVipMember(loginRsp?.memberId.toString())
                .observe(this, PersonDataObserver())
        }
    }

    private fun getPrice() {
        ApiManager.getPrice2().observe(this, object : ApiObserver<List<Price>>() {
            override fun onFailure(code: Int, msg: String?) {}

            override fun onSuccess(response: ApiResponse<List<Price>>?) {
                prices = response?.data as List<Price>
                // Copies the response into a mutable list before it is given to the adapter.
                prices = prices.toMutableList()
                setupRecyclerView(prices)
                // Selects the first price right away so priceId is set before any pay tap.
                selectPrice(0)
            }
        })
    }

    private fun setupRecyclerView(prices1: List<Price>?) {
        // Runs on each successful price load and builds the layout manager, spacing decoration and
        // adapter.
        binding.viewRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.viewRecyclerView.addItemDecoration(AverageGapItemDecoration(12f, 3f, 12f))

        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter = VipAdapter(this).apply { setList(prices1) }
        binding.viewRecyclerView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position -> selectPrice(position) }
    }

    /**
     * Stays empty until selectPrice runs after the prices have loaded.
     */
    private var priceId: String = ""
    private fun aLiPay() {
        ApiManager.aLiPay(this, userId!!, priceId)
            .observe(this, object : ApiObserver<OrderAliBean>() {
                override fun onFailure(code: Int, msg: String?) {
                }

                override fun onSuccess(response: ApiResponse<OrderAliBean>?) {
                    val bean = response?.data as OrderAliBean?
                    aLIPayOrderInfo = bean?.order_info.toString()
                    orderNo = bean?.order_no.toString()
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
                    // result map is posted to mHandler instead of touching the UI here.
                    val payRunnable = Runnable {
                        val alipay = PayTask(this@VipActivity)
                        val result = alipay.payV2(aLIPayOrderInfo, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            })
    }

    private fun pay() {
        isPay = true
        // 先判断是否登录，没登录则跳转到登录，登录后再支付
        val bean =
            MmkvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)
        // toString on a null bean or member id gives the text "null", so the check below compares
        // against that text as well as empty.
        userId = bean?.memberId.toString()
        if (userId.isNullOrEmpty() || userId == "null") {
            // Clears the stored user, marks the state as not logged in and logs out of Tencent
            // before opening the login screen.
            MmkvStore.getStore()?.removeValueForKey("USER_BEAN")
            MmkvStore.put("USER_STATES", "USER_STATES_NOTLOGIN")
            // 完成退出登录
            BaseApplication.tencent!!.logout(this)
            LiveDataBus.with<String>("LOGIN_EDIT").setStickyData("LOGIN_EDIT")
            val intent = Intent(this, LoginActivity::class.java)
            val bundle = bundleOf()
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            if (isALiPay) {
                // 支付宝
                aLiPay()
            } else {
                // 微信
                wxPay()
            }
        }
    }

    private fun wxPay() {
        // Checked first so that no server order is created when the WeChat app is not there.
        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            hintDialog.showMessage("您还未安装微信客户端！")
            return
        }

        ApiManager.wechatPay(this, userId!!, priceId)
            .observe(this, object : ApiObserver<OrderInfoBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    hintDialog.showMessage("支付失败！")
                }

                override fun onSuccess(response: ApiResponse<OrderInfoBean>?) {
                    orderInfo = response?.data as OrderInfoBean?
                    // 保存下单号
                    MmkvStore.put("wechat_pay_no", orderInfo?.order_no.toString())
                    val payRunnable = Runnable {
                        val req = PayReq()
                        val orderData = orderInfo!!.order_info
                        req.appId = orderData?.appid
                        req.partnerId = orderData?.partnerid
                        req.prepayId = orderData?.prepayid
                        // Fixed package value that a WeChat app payment request requires.
                        req.packageValue = "Sign=WXPay"
                        req.nonceStr = orderData?.noncestr
                        req.timeStamp = orderData?.timestamp
                        req.sign = orderData?.sign
                        // sendReq only hands the request over; the outcome arrives later through
                        // the WECHAT_PAY_SUCCESS event.
                        BaseApplication.wxApi.sendReq(req)
                    }
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            })
    }

    override fun onConfirm(data: Any?) {
        lifecycleScope.launch {
            // The screen closes 500 ms after confirmation; because the delay runs in
            // lifecycleScope, it is cancelled if the activity is destroyed first.
            delay(500L)
            finish()
        }
    }

    override fun onClose(data: Any?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // isPay is set only by pay(), so membership is refreshed on return from login or a payment
        // app only after a purchase has been tried.
        if (isPay) {
            refreshVipInfo()
        }
    }

    override fun initViews() {
        getPrice()
        observeLiveDataBus()
    }

    override fun initListeners() {
        // The two channel rows work as a pair: each click sets isALiPay and swaps the checked and
        // unchecked images.
        binding.weChatPay.setOnClickListener {
            isALiPay = false
            binding.aLiPaySelect.setImageResource(R.mipmap.quxiao)
            binding.weChatSelect.setImageResource(R.mipmap.queren)
        }

        binding.payXY.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)
            val bundle = bundleOf("INTENT_TAG" to "INTENT_PAY")
            intent.putExtras(bundle)
            startActivity(intent)
        }

        binding.aLiPay.setOnClickListener {
            isALiPay = true
            binding.aLiPaySelect.setImageResource(R.mipmap.queren)
            binding.weChatSelect.setImageResource(R.mipmap.quxiao)
        }

        binding.viewPay.setOnClickListener {
            // The login state is read again on each tap; when logged out, the login screen opens
            // without setting isPay, and when logged in, pay() checks the stored user once more.
            loginState = MmkvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
            if (loginState == "USER_STATES_NOTLOGIN") {
                // 没有登录，去登录
                val intent = Intent(this, LoginActivity::class.java)
                val bundle = bundleOf()
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                pay()
            }
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "会员购买")
    }
}

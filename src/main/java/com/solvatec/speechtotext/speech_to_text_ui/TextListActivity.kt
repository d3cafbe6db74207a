/*
 * Shows the stored user's speech-to-text tasks in a vertical list and lets the user check or
 * delete each one. initData sets the toolbar, builds the RecyclerView and adapter, then fetches
 * the list. The items list is shared state: loading appends to it, the status query and deletion
 * read or change it by position, and each then refreshes the adapter. A tap queries the task's
 * status and either shows a hint or opens TextActivity with the result; a long press asks for
 * confirmation before deleting the task on the server and then locally.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityTextListBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import com.solvatec.speechtotext.speech_to_text_Bean.QueryBean_oss
import com.solvatec.speechtotext.speech_to_text_Bean.listPageBeanItem
import com.solvatec.speechtotext.speech_to_text_Net.ApiManager
import com.solvatec.speechtotext.speech_to_text_Net.ApiObserver
import com.solvatec.speechtotext.speech_to_text_Net.ApiResponse
import com.solvatec.speechtotext.speech_to_text_ui.adapter.TextListQuickAdapter
import com.solvatec.speechtotext.speech_to_text_ui.view.ConfirmDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import app.time.MmkvStore
import app.time.NavigationHelper

class TextListActivity : BaseActivityKt<ActivityTextListBinding>() {
    private var adapter: TextListQuickAdapter? = null
    /**
     * Backing list handed to the adapter on every refresh; row positions from the adapter index
     * into it.
     */
    private val items = arrayListOf<listPageBeanItem>()
    /**
     * Lazy, so one dialog is created on first use and reused for every message.
     */
    private val hintDialog: HintDialog by lazy {
        HintDialog(this)
    }
    private var pageIndex = 1

    private fun loadList() {
        showLoading("数据加载中...")
        // The user is read from the LoginBean stored under "USER_BEAN"; memberId is sent as a
        // String even when no user is stored.
        val user = MmkvStore.instance.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)
        val memberId = user?.memberId.toString()
        ApiManager.asrListPage(memberId)
            .observe(this, object : ApiObserver<List<listPageBeanItem>>() {
                override fun onSuccess(response: ApiResponse<List<listPageBeanItem>>?) {
                    dismissLoading()
                    val list = response?.data
                    if (list != null) {
                        // Results are appended to whatever items already holds.
                        items.addAll(list)
                    }
                    // An empty list makes the adapter show the empty view set in
                    // setupRecyclerView.
                    adapter?.setList(items)
                }
                override fun onFailure(code: Int, message: String) {
                    dismissLoading()
                    hintDialog.showMessage("数据加载失败,请稍后重试！")
                }
            })
    }

    private fun setupRecyclerView() {
        binding.viewRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adapter = TextListQuickAdapter(this)
        binding.viewRecyclerView.adapter = adapter

        // 列表项点击监听
        adapter!!.setOnItemClickListener { _, _, position ->
            val taskId = items[position].taskId!!
            queryTaskStatus(taskId, position)
        }

        // 长按 删除 并执行删除操作
        adapter!!.setOnItemLongClickListener { _, _, position ->
            val dialog = ConfirmDialog(this, object : ConfirmDialog.ConfirmListener {
                override fun onConfirm(data: Any?) {
                    deleteItem(position) // 调用删除方法
                }
                override fun onClose(data: Any?) {
                }
            })
            dialog.updateContent("温馨提示", "删除信息后无法再次查看","确认删除")
            // Returning true consumes the long press so it does not also count as a tap.
            true
        }

        // 空检查布局
        adapter!!.setEmptyView(R.layout.empty_view)

    }

    private fun queryTaskStatus(taskId: String, position: Int) {

        ApiManager.asrQuery(taskId).observe(this@TextListActivity, object : ApiObserver<QueryBean_oss>() {
            override fun onSuccess(response: ApiResponse<QueryBean_oss>?) {

                val item = items[position]
                // Only the first entry of tasks_info is read; a missing status is stored on the
                // item as the text "null".
                val taskStatus = response?.data?.tasks_info?.get(0)?.task_status
                item.taskStatus = "${taskStatus}"
                adapter!!.notifyItemChanged(position)

                // 当 任务结果 状态为 完成时，跳转到记录信息页，同时将数据结果 传递过去
                if ("${response?.data?.tasks_info?.get(0)?.task_status}" == "Running") {
                    hintDialog.showMessage("转换中...请您耐心等待~")
                } else if ("${response?.data?.tasks_info?.get(0)?.task_status}" == "Success") {
                    val data = response?.data
                    val path = items[position].localUrl
                    val name = items[position].displayName
                    // Passes the whole query result plus the item's local file path and display
                    // name under the keys BEAN, PATH and NAME.
                    NavigationHelper.navigate(
                        this@TextListActivity,
                        TextActivity::class.java,
                        "BEAN" to data,
                        "PATH" to path,
                        "NAME" to name
                    )
                } else {
                    hintDialog.showMessage("转换失败... 长按可删除订单~")
                }
            }
            override fun onFailure(code: Int, message: String) {
                hintDialog.showMessage("查询失败,请稍后重试！")
            }
        } );

    }

    private fun deleteItem(pos: Int) {
        showLoading("正在删除中....")
        val user = MmkvStore.instance.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)
        val memberId : String? = user?.memberId
        // The server deletes by the item's id together with the member id.
        val strId = items[pos].id.toString()
        ApiManager.asrDelete(memberId, strId)
            .observe(this, object : ApiObserver<String>() {
                override fun onSuccess(response: ApiResponse<String>?) {
                    dismissLoading()
                    // The row is removed locally only after the server reports success, then the
                    // adapter is reset to the shorter list.
                    items.removeAt(pos)
                    adapter?.setList(items)
                }
                override fun onFailure(code: Int, message: String) {
                    dismissLoading()
                    hintDialog.showMessage("删除失败,请稍后重试！")
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "转换列表")

        // Runs before loadList so the adapter and its click handlers exist when the list arrives.
        setupRecyclerView()

        loadList()
    }

}

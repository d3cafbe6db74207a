/*
 * Lists the device's documents, lets the user filter them by display name, and sends the chosen
 * document's extracted text back to an observer before closing. initData sets the toolbar, builds
 * the RecyclerView and adapter, then launches a coroutine that queries documents off the main
 * thread, stores them in mediaList and shows them. The search watcher rebuilds a filtered copy of
 * mediaList on each edit. Tapping a row extracts the file's text and either publishes it on the
 * "READ_TEXT" channel or shows a hint dialog. The adapter is assigned only in initRecyclerView,
 * and every later `!!` use relies on that having run.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.media.storage.DocumentTextExtractor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityFileListBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.adapter.FileAdapter
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.query.DocumentQuery

class FileListActivity : BaseActivityKt<ActivityFileListBinding>() {

    private var adapter:FileAdapter? = null
    /**
     * Full, unfiltered result of the document query; it stays empty until the coroutine in
     * initData replaces it, so filtering earlier yields an empty list.
     */
    private var mediaList=ArrayList<MediaInfo>()
    /**
     * Built lazily, so the dialog exists only once an extraction first fails.
     */
    private val hintDialog:HintDialog by lazy {
        HintDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initListeners() {

        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Clearing the search field restores the full list instead of filtering with an
                // empty pattern.
                if(s.toString().isEmpty()){
                    adapter!!.setList(mediaList)
                }else{

                    val newList=ArrayList<MediaInfo>()

                    // The match is case-sensitive (ignoreCase is false), so typing "report" does
                    // not match "Report.pdf".
                    mediaList.forEach { item ->
                        if(item.displayName.contains(s.toString(),false)){
                            newList.add(item)
                        }

                        // the filtered list is posted once per scanned item
                        binding.viewRecyclerView.post {
                                adapter!!.setList(newList)
                        }
                    }
                }

            }

            override fun afterTextChanged(s: Editable) {}

        })

        // Opens FileTextActivity with an empty extras bundle.
        binding.viewFile.setOnClickListener {
            val intent = Intent(this, FileTextActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

    }

    override fun initViews() {

    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "本地导入")

        initRecyclerView()


        lifecycleScope.launch {
            // The query runs on the IO dispatcher, and its result is cast to ArrayList.
            mediaList= withContext(Dispatchers.IO){
                DocumentQuery.queryDocuments(this@FileListActivity) as ArrayList<MediaInfo>
            }
            adapter!!.setList(mediaList)
        }


    }

    private fun initRecyclerView(){
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.viewRecyclerView.layoutManager = linearLayoutManager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adapter = FileAdapter(this)

        binding.viewRecyclerView.adapter = adapter


        adapter!!.setOnItemClickListener { adapter, view, position ->

            onItemClick(adapter, view, position)

        }

        // Shown while the adapter holds no items, for example before the query completes or when
        // no name matches the search.
        adapter!!.setEmptyView(R.layout.empty_view)

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // Reads from the adapter's current data, which may be the filtered list, so the position
        // indexes the visible rows rather than mediaList.
        val mediaInfo=adapter.data[position] as MediaInfo

        val text=DocumentTextExtractor.extractText(mediaInfo.path)
        // Both a null and an empty extraction result count as failure, and the screen stays open.
        if (text.isNullOrEmpty()){
           hintDialog.showMessage("该文件暂未获取到文字！")
        }else{
            // Whatever observes the "READ_TEXT" key on LiveDataBus receives the text, and finish
            // returns the user to the previous screen.
            LiveDataBus.with("READ_TEXT").send(text)
            finish()
        }

    }


}

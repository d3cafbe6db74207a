/*
 * Shows entries from a JSON asset whose name travels in the fragment arguments. newInstance stores
 * that name, onCreate reads it back, and onViewCreated parses the asset into the ads list, builds
 * the RecyclerView and hands the list to the adapter. Tapping a row sends its ad_content on the
 * "INTENT_TEXT" LiveDataBus channel and finishes the host activity. Tapping the LookClick child
 * flips that entry's isOpen flag and redraws only that row.
 */
package com.solvatec.speechtotext.speech_to_text_ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.FragmentTextBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingFragment
import com.solvatec.speechtotext.speech_to_text_Bean.AdBean
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.adapter.TextQuickAdapter
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class TextFragment : BaseBindingFragment<FragmentTextBinding>() {

    companion object {
        fun newInstance(fileName: String) =
            TextFragment().apply {
                arguments = Bundle().apply {
                    putString(argKey, fileName)
                }
            }
    }

    private var assetName: String? = null
    private var adapter: TextQuickAdapter? = null
    private var ads: MutableList<AdBean> = ArrayList()

    // Reads an asset file into one string; line breaks are not kept
    private fun readAsset(fileName: String?, context: Context): String {
        val builder = StringBuilder()
        try {
            // fileName!! throws NullPointerException when no asset name was passed, and that is
            // not an IOException, so it escapes the catch below.
            val inputStream = context.assets.open(fileName!!)
            val inputStreamReader = InputStreamReader(inputStream)
            BufferedReader(inputStreamReader).use { bufferedReader ->
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    builder.append(line)
                }
            }
        } catch (e: IOException) {
            // A missing or unreadable asset is only logged, and whatever text was read before the
            // error, possibly none, is returned.
            e.printStackTrace()
        }
        return builder.toString()
    }
    private fun setupRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = TextQuickAdapter(requireActivity())
        binding.mRecyclerView.adapter = adapter

        adapter!!.addChildClickViewIds(R.id.LookClick)

        // position indexes ads directly, so the adapter must be given this same list, as
        // onViewCreated does with setList.
        adapter!!.setOnItemClickListener { adapter, _, position ->
            LiveDataBus.with("INTENT_TEXT").send(ads[position].ad_content)
            requireActivity().finish()
        }

        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.LookClick) {
                // This throws if isOpen is null for that entry.
                ads[position].isOpen = !ads[position].isOpen!!
                this.adapter!!.notifyItemChanged(position)
            }
        }

        adapter!!.setEmptyView(R.layout.empty_view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            assetName = it.getString(argKey)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var json = readAsset(assetName, requireActivity())
        // The TypeToken tells Gson the element type, so the entries become AdBean objects rather
        // than generic maps.
        ads = Gson().fromJson<MutableList<AdBean>>(json, object : TypeToken<List<AdBean?>?>() {}.type)
        // This must run before setList, because adapter stays null until setupRecyclerView creates
        // it.
        setupRecyclerView()
        adapter!!.setList(ads)
    }
}

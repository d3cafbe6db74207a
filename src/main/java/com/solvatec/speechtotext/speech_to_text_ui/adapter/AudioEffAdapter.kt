/*
 * Binds each VoiceBean to a cell showing its name and an image loaded by Coil from its id. A
 * selection mark appears only when select is true.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context
import android.view.View
import coil.load
import com.solvatec.speechtotext.databinding.ItemAudioeffBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingQuickAdapter
import com.solvatec.speechtotext.speech_to_text_Bean.VoiceBean

class AudioEffAdapter (context: Context):BaseBindingQuickAdapter<VoiceBean, ItemAudioeffBinding>() {
    override fun convert(holder: BaseBindingHolder, item: VoiceBean) {
        val binding = holder.viewBinding as ItemAudioeffBinding
        binding.txtIcon.text = item.name
        binding.imgIcon.load(item.id)

        // Both states are set explicitly, so a recycled cell never keeps another item's mark.
        if (item.select){
            binding.imgSelected.visibility = View.VISIBLE
        } else {
            binding.imgSelected.visibility = View.GONE
        }
    }
}

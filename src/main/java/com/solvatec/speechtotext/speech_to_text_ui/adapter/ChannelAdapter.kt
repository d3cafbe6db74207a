/*
 * Shows a numbered list of MediaInfo clips in which each row has a close button. Tapping close
 * first reports the clip to the BottomDialog listener through onMediaRemoved. It then removes the
 * clip from the list passed to the constructor. This adapter mutates that list in place, so the
 * caller's list shrinks too. Row numbers are the position plus one, so every removal rebinds the
 * rows to renumber them.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_ui.view.BottomDialog

class ChannelAdapter (myContext: Context, listitemList: MutableList<MediaInfo>, selectionListener: BottomDialog.SelectionChangeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context = myContext
    /**
     * This is the same list object the caller passed in; removals made here are visible to the
     * caller.
     */
    private var items = listitemList
    private val listener = selectionListener

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val numberView = view.findViewById<View>(R.id.tv_number) as TextView
        val nameView = view.findViewById<View>(R.id.tv_name) as TextView
        val closeView = view.findViewById<View>(R.id.im_close) as ImageView
        private val itemLayout = view.findViewById<View>(R.id.rl_item) as RelativeLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view:View= LayoutInflater.from(context).inflate(R.layout.item_clips, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ItemViewHolder){
            viewHolder.nameView.text = items[position]!!.displayName
            // Numbering starts at 1, so position 0 shows "1.".
            viewHolder.numberView.text = position.plus(1).toString()+"."
            // The position is read at tap time, so a removal not yet rebound cannot shift it; a row
            // already removed has none.
            viewHolder.closeView.setOnClickListener{
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) onItemCloseClick(viewHolder.bindingAdapterPosition, it)
            }
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * The listener is called before the removal, so items[position] is still the clip being closed
     * when it is reported.
     */
    private fun onItemCloseClick(position: Int, view: View) {
        listener.onMediaRemoved(items[position])
        removeItem(position)
    }
    private fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every row so the numbers match the shortened list.
        notifyDataSetChanged()
    }
}

/*
 * Shows a bottom sheet that lists media entries and lets the user long-press and drag them into a
 * new order. The constructor copies the given list into the dialog's own `items`, inflates the
 * layout, builds the RecyclerView and shows the sheet at once. Each drag step swaps entries inside
 * `items`, tells the adapter about the move and hands `items` to the `SelectionChangeListener`.
 * When the finger lifts, the row's look is reset and `orderChanged` is set.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_ui.adapter.ChannelAdapter
import java.util.Collections

/**
 * `list` must be non-null, since `list!!` throws on null. The dialog shows itself during
 * construction, so callers only need to create it.
 */
class BottomDialog(context: Context, list: List<MediaInfo>?, selectionListener: SelectionChangeListener) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
      /**
       * Kept only so the helper bound to the RecyclerView stays referenced by the dialog.
       */
      private var touchHelper: ItemTouchHelper? = null

    interface SelectionChangeListener {
        fun onMediaRemoved(mediaInfo: MediaInfo?)
        fun onItemsChanged(items: MutableList<MediaInfo>?)
    }

    /**
     * Set to true in `clearView` once a drag ends at a position different from `startPosition`.
     * Nothing in this class resets it.
     */
    private var orderChanged: Boolean = false

    private val startPosition: Int = -1
    /**
     * Adapter position of the most recently released row, written in `clearView`.
     */
    private var dropPosition: Int = -1

    private val recyclerView: RecyclerView
    /**
     * The dialog's own copy of the media entries. The adapter and the drag callback both work on
     * this same list, so swaps made in `onMove` are what the adapter displays.
     */
    private val items = ArrayList<MediaInfo>()

    private val context = context;
    private var adapter:ChannelAdapter? = null;

    init {

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Clearing before copying means `items` holds exactly the entries passed in, each in its
        // given order.
        items.clear()
        items.addAll(list!!)

        // 加载自定义布局
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null)
        // Must be assigned before `initRecyclerView`, which sets the layout manager and adapter on
        // this view.
        recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView

        // 初始化RecyclerView
        initRecyclerView(selectionListener)

        setContentView(view)
        // Content is set before `show()`, so the sheet opens with the list already bound.
        show()
    }

    // 初始化RecyclerView
    private fun initRecyclerView(selectionListener: SelectionChangeListener) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        if (adapter == null) {
            // The adapter gets `items` itself rather than a copy, so reordering the list and then
            // calling `notifyItemMoved` keeps the view and data in step. The listener is also
            // passed through to the adapter.
            adapter = ChannelAdapter(context, items, selectionListener)
            recyclerView.adapter = adapter;
            recyclerView.isSelected = true;
        } else {
            adapter!!.notifyDataSetChanged()
        }
        // The touch helper is attached after the adapter exists, so drags act on rows that are
        // already bound.
        initItemTouchHelper(selectionListener)
    }


    /*拖拽方法*/
    private fun initItemTouchHelper(selectionListener: SelectionChangeListener) {
        // Drag callback: reports the allowed directions, reorders `items` while dragging,
        // highlights the dragged row and restores it on release.
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            //首先回调的方法 返回int表示是否监听该方向
            //dragFlags 拖拽的方向；swipeFlags 侧滑的方向
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags: Int
                // The layout manager set above is a LinearLayoutManager, so this dialog takes the
                // vertical branch: rows move only up or down.
                dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                // With swipe flags of 0, rows can be dragged but not swiped away, so `onSwiped` is
                // left empty.
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            //是否可以拖拽
            override fun isLongPressDragEnabled(): Boolean {
                // A long press on any row starts a drag, with no separate drag handle.
                return true
            }

            //返回true表示支持监听侧滑
            override fun isItemViewSwipeEnabled(): Boolean {
                return true
            }

            // 拖动交换位置的ViewHolder
            override fun onMove(
                recyclerView: RecyclerView,
                srcViewHolder: RecyclerView.ViewHolder,
                targetViewHolder: RecyclerView.ViewHolder
            ): Boolean {
                // Positions are read from the holders at each move step. One drag gesture can
                // therefore call `onMove` many times, each time for one step.
                val fromPosition = srcViewHolder.adapterPosition
                val toPosition = targetViewHolder.adapterPosition
                // Swapping neighbours one by one moves the item while the others keep their order.
                // Example: moving from 1 to 3 swaps (1,2) and then (2,3), so the old item 1 ends
                // at 3 and items 2 and 3 shift up one place.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(items, i, i + 1)
                    }
                } else {
                    // Moving upward mirrors this. From 4 to 2 swaps (4,3) and then (3,2), and the
                    // rows between move down by one.
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(items, i, i - 1)
                    }
                }
                // `notifyItemMoved` animates just this one row, which matches the single move made
                // in `items`.
                adapter!!.notifyItemMoved(fromPosition, toPosition)
                // The listener gets the live `items` list after every step, not only when the drag
                // ends.
                selectionListener.onItemsChanged(items)
                return true
            }


            /*长按选中item的时候开始调用
    long press - 长按，
    swipe - 滑动，
    drag - 拖拽，
    dragSwipe - 拖拽和滑动一起，
    idle - 空闲 */
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Only the start of a drag triggers the vibration and highlight. Other action
                // states go straight to the superclass.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val mVibrator =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    mVibrator.vibrate(70)
                    // In the drag state the helper passes the selected holder, so `viewHolder` is
                    // not null here.
                    viewHolder!!.itemView.isPressed = true
                    // 点击选中的Item背景颜色修改为珊瑚橙
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#f39700"))
                }
                // Called last so the helper's own selection handling still runs after the custom
                // feedback.
                super.onSelectedChanged(viewHolder, actionState)
            }

            //释放手指
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // Runs once when the dragged row is released, after all of its `onMove` steps.
                super.clearView(recyclerView, viewHolder)
                //取消选中的效果
                viewHolder.itemView.isPressed = false
                // startPosition is always -1, so any valid final position sets orderChanged.
                dropPosition = viewHolder.adapterPosition
                //位置发生变化时标记为已移动
                if(startPosition != dropPosition){
                    // The flag is set only and never cleared, so it stays true after the first
                    // drag that changes position.
                    orderChanged = true
                }
                // 点击选中的Item背景颜色修改为白色
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                // Rebinds every row so no row keeps the drag highlight or pressed state.
                adapter!!.notifyDataSetChanged()
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }
        // Attaching the helper is what turns the callback on for this RecyclerView.
        touchHelper = ItemTouchHelper(callback)
        touchHelper!!.attachToRecyclerView(recyclerView)
    }



}

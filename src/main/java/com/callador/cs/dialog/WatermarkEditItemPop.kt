/*
 * A bottom popup that edits the label and content of one watermark detail, with a horizontal list
 * of earlier values for whichever field has focus. On creation it binds the layout, wires the
 * buttons, fills both fields from the part and records their trimmed starting text. Confirming
 * writes back into the part and calls onPartChanged(part, false) only when either trimmed field
 * differs from that starting text. The custom delete button calls onPartChanged(part, true)
 * instead.
 */
package com.callador.cs.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.R
import com.callador.cs.adapter.LabelHistoryItem
import com.callador.cs.databinding.WatermarkEditItemPopBinding
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.ktext.getDefaultLabel
import com.callador.cs.ktext.getDisplayLabel
import com.callador.cs.utils.WatermarkManage
import com.callador.cs.utils.setOnEffectiveClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

/**
 * The part is changed in place on confirm; the callback's Boolean is true for a delete request and
 * false for an edit.
 */
@SuppressLint("ViewConstructor")
class WatermarkEditItemPop(
    ctx: Context,
    val part: HtWatermarkDetail,
    val onPartChanged: (HtWatermarkDetail, Boolean) -> Unit
) : BottomPopupView(ctx) {

    private lateinit var binding: WatermarkEditItemPopBinding
    /**
     * Shared by both fields, it holds whichever history was loaded last, and each item's isLabel
     * flag tells the handlers which store the entry belongs to.
     */
    private val itemAdapter = ItemAdapter<LabelHistoryItem>()

    override fun getImplLayoutId() = R.layout.watermark_edit_item_pop

    override fun onCreate() {
        super.onCreate()
        binding = WatermarkEditItemPopBinding.bind(popupContentView)
        // Turns off the popup's own edit-text autofocus, leaving initData to choose which field
        // gets focus.
        popupInfo.autoFocusEditText = false
        initData()
    }

    private fun initData() {
        initOnClick()
        if (part.partType == "custom") {
            // The delete row appears only for custom parts that already have a label or content,
            // so a custom part with both blank hides it.
            binding.llCustomDelete.visibility = if (part.labelName.isNullOrBlank() && part.content.isNullOrBlank()) View.GONE else View.VISIBLE
        } else {
            binding.llCustomDelete.visibility = View.GONE
        }

        binding.rvHistory.layoutManager = LinearLayoutManager(binding.rvHistory.context, LinearLayoutManager.HORIZONTAL, false)
        FastAdapter.with(itemAdapter).apply {
            addEventHook(object : ClickEventHook<LabelHistoryItem>() {
                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<LabelHistoryItem>,
                    item: LabelHistoryItem
                ) {
                    when (v.id) {
                        R.id.iv_delete -> {
                            // The entry leaves the adapter first and then the persisted history,
                            // with isLabel choosing the label or content store; INVISIBLE rather
                            // than GONE keeps the area's space once the list empties.
                            itemAdapter.remove(position)
                            if (item.isLabel) {
                                WatermarkManage.removeLabelHistory(part.partType, item.item)
                            } else {
                                WatermarkManage.removeContentHistory(part.partType, item.item)
                            }
                            binding.clHistory.visibility = if (itemAdapter.itemList.isEmpty) View.INVISIBLE else View.VISIBLE
                        }

                        // Tapping an entry copies it into the matching field with the cursor at
                        // the end, leaving focus and the list unchanged.
                        R.id.tv_desc -> {
                            if (item.isLabel) {
                                binding.etLabel.setText(item.item)
                                binding.etLabel.setSelection(item.item.length)
                            } else {
                                binding.etContent.setText(item.item)
                                binding.etContent.setSelection(item.item.length)
                            }

                        }
                    }
                }

                // Only these two child views of each row send clicks to the hook.
                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): MutableList<View> {
                    return mutableListOf(
                        viewHolder.itemView.findViewById(R.id.iv_delete),
                        viewHolder.itemView.findViewById(R.id.tv_desc),
                    )
                }
            })
        }.also {
            binding.rvHistory.adapter = it
        }
        binding.tvTitle.text = if (part.partType == "custom") {
            "设置自定义项"
        } else {
            "设置${part.getDefaultLabel()}"
        }
        // Strip line breaks so both fields stay single-line
        listOf(binding.etLabel, binding.etContent).forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Example: with "ab\ncd" and the cursor at 5, one newline lies before it, so
                // cursor becomes 4, the text becomes "abcd" and the selection is 4. The setText
                // call re-enters this watcher, but the new text has no newline, so it stops there.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.contains("\n") == true) {
                        // coerceIn keeps a negative or too large selection end inside the text
                        // before it is used to cut a subsequence.
                        val end = editText.selectionEnd.coerceIn(0, s.length)
                        val cursor = end - s.subSequence(0, end).count { it == '\n' }
                        editText.setText(s.toString().replace("\n", ""))
                        editText.setSelection(cursor.coerceAtMost(editText.length()))
                    }
                }

            })
        }

        // Only gaining focus reloads the list; a null or empty history hides the area, and losing
        // focus leaves the last list showing.
        binding.etLabel.focusListener = { _, z ->
            if (z) {
                val labelHistory = WatermarkManage.getLabelHistory(part.partType)
                if (labelHistory.isNullOrEmpty()) {
                    binding.clHistory.visibility = View.INVISIBLE
                } else {
                    itemAdapter.setNewList(labelHistory.map {
                        LabelHistoryItem(it, true)
                    })
                    binding.clHistory.visibility = View.VISIBLE
                }
            }
        }

        binding.etContent.focusListener = { _, z ->
            if (z) {
                val labelContentHistory = WatermarkManage.getLabelContentHistory(part.partType)
                if (labelContentHistory.isNullOrEmpty()) {
                    binding.clHistory.visibility = View.INVISIBLE
                } else {
                    itemAdapter.setNewList(labelContentHistory.map {
                        LabelHistoryItem(it, false)
                    })
                    binding.clHistory.visibility = View.VISIBLE
                }
            }
        }
        binding.etLabel.setText(part.getDisplayLabel())
        binding.etContent.setText(part.content)
        // The starting values come from the fields after setText and use the same trimming as the
        // confirm handler; a null content shows as an empty field, so it compares equal to "".
        srcLabel = binding.etLabel.text.toString().trim()
        srcContent = binding.etContent.text.toString().trim()
        // Posting defers focus until the view has been laid out; custom parts start on the label
        // field, others on the content field.
        binding.etContent.post {
            if (part.partType == "custom") {
                binding.etLabel.requestFocus()
                binding.etLabel.setSelection(binding.etLabel.text.toString().length)
            } else {
                binding.etContent.requestFocus()
                binding.etContent.setSelection(binding.etContent.text.toString().length)
            }
        }
    }


    private fun initOnClick() {
        binding.tvSure.setOnEffectiveClickListener {
            val label = binding.etLabel.text.toString().trim()
            val content = binding.etContent.text.toString().trim()
            // If neither trimmed value changed, the part is left untouched and no callback runs,
            // though the popup still closes.
            if (label != srcLabel || content != srcContent) {
                part.labelName = label
                part.content = content
                onPartChanged(part, false)
            }
            dismiss()
        }
        binding.ivDeleteAll.setOnEffectiveClickListener {
            // The list holds one kind at a time, so the first item's flag picks which history to
            // clear; an empty list does nothing.
            itemAdapter.itemList.items.firstOrNull()?.let {
                if (it.isLabel) {
                    WatermarkManage.clearLabelHistory(part.partType)
                } else {
                    WatermarkManage.clearContentHistory(part.partType)
                }
                itemAdapter.clear()
                binding.clHistory.visibility = View.INVISIBLE
            }
        }
        binding.btnCustomDelete.setOnEffectiveClickListener {
            // The part is passed unchanged, with true marking a delete request.
            onPartChanged(part, true)
            dismiss()
        }
        binding.tvCancel.setOnEffectiveClickListener {
            dismiss()
        }
    }

    /**
     * Set once in initData and null before that; the confirm handler compares against them.
     */
    internal var srcLabel: String? = null
    internal var srcContent: String? = null
}

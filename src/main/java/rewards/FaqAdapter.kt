/*
 * Shows a list of question-and-answer rows where tapping a row's header opens its answer and
 * closes the row this adapter last opened. On every bind, each item's isExpanded flag sets the
 * arrow rotation and whether the answer is visible. A tap updates the flags and expandedPosition,
 * then calls notifyItemChanged so the affected rows are bound again with their new state.
 */
package rewards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding

class FaqAdapter (private val context: Context?,
                  private var faqItems: List<FaqItem>
    ) : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {
    /**
     * -1 means no row was opened by a tap; otherwise it holds the index of the open row, so that
     * row can be collapsed when another row is tapped.
     */
    private var expandedPosition = -1

    override fun getItemCount(): Int {
        return faqItems.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(faqItems[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    inner class ViewHolder(private val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: FaqItem) {
            binding.apply {
                textView.text = item.question
                secondTextView.text = item.answer
                // The answer is parsed as HTML in legacy mode, so tags in the text such as br, b
                // and font are rendered rather than shown as raw markup.
                secondTextView.text =
                    HtmlCompat.fromHtml(item.answer, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // A 180-degree turn flips the arrow for an open row, and 0 restores it for a
                // closed row.
                imageView.rotation = if (item.isExpanded) 180f else 0f
                "isExpanded${item.isExpanded}"
                secondTextView.visibility = if (item.isExpanded) View.VISIBLE else View.GONE


            }
            binding.relativeLayout.setOnClickListener {
                // Tapping the row that is already open closes it and sets expandedPosition back to
                // -1.
                if (expandedPosition == position) {
                    item.isExpanded = false
                    expandedPosition = -1
                    notifyItemChanged(position)
                } else {
                    // Clearing the old row's flag and calling notifyItemChanged on it rebinds that
                    // row as collapsed; without this step two answers would stay open.
                    if (expandedPosition >= 0) {
                        faqItems[expandedPosition].isExpanded = false
                        notifyItemChanged(expandedPosition)
                    }
                    item.isExpanded = true
                    expandedPosition = position
                    notifyItemChanged(position)
                }

            }
        }
    }
}

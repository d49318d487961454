/*
 * RecyclerView adapter that shows chat messages as right or left bubbles and turns a tap into a
 * translation request. getItemViewType returns a layout resource id, which onCreateViewHolder
 * inflates directly. A tapped row sends its current text and position to the onTranlateMsg
 * listener. The caller then passes the translated text to changeMsg, which stores it in the model
 * and redraws that row. The listener must be set before any tap, because the click handler
 * dereferences it with !!.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sysatec.chattranslate.translator.stylisttextchat.R
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.models.ConversationModel

class ConversationAdapter(val context: Context, val conversationlist: List<ConversationModel>) :
    RecyclerView.Adapter<ConversationAdapter.Myviewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Myviewholder {
        // viewType is one of the two layout ids from getItemViewType, so it can be inflated
        // without mapping.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return Myviewholder(view)
    }

    override fun onBindViewHolder(holder: Myviewholder, position: Int) {
        holder.setdata(conversationlist[position])
    }

    // The layout resource id doubles as the view type.
    override fun getItemViewType(position: Int): Int {
        // Only the exact string "sent" goes right; any other value, including an empty string,
        // goes left.
        return if (conversationlist[position].sentOrRecieved == "sent") {
            R.layout.conversation_item_right
        } else {
            R.layout.conversation_item_left
        }
    }

    var onTranlateMsg: OnItemClickTranslate? = null

    fun setOnTranslateMsg(onItemClickListener: OnItemClickTranslate) {
        onTranlateMsg = onItemClickListener
    }

    interface OnItemClickTranslate {
        fun translateCurrentMsg(text: String, position: Int)
    }

    inner class Myviewholder(val myview: View) : RecyclerView.ViewHolder(myview) {

        fun setdata(conversationModel: ConversationModel) {
            myview.findViewById<TextView>(R.id.inputMessageTextView).text =
                conversationModel.text
            myview.findViewById<TextView>(R.id.msgTime).text =
                conversationModel.date
            // The listener is replaced on every bind, and adapterPosition is read at click time,
            // so it reflects the row's current position (-1 if the holder is no longer bound).
            myview.setOnClickListener {
                onTranlateMsg!!.translateCurrentMsg(conversationModel.text, adapterPosition)
            }
        }
    }

    fun changeMsg(position: Int, tranlatedMsg: String) {
        // The list is read-only, but its elements are changed in place, so after the rebind the
        // row shows the translation and a later tap passes the translated text.
        conversationlist[position].text = tranlatedMsg
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return conversationlist.size
    }

}

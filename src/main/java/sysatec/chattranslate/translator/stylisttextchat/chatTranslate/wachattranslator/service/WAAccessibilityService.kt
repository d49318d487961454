package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.service

import android.accessibilityservice.AccessibilityService
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import sysatec.chattranslate.translator.stylisttextchat.R
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.foreground.ForegroundService
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.isMyServiceRunning
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.models.ConversationModel
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils.Constants
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils.isContainNumber
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils.isDate
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.windows.ChatWindows

// Reads the open WhatsApp chat and drives the floating ChatWindows. It works only while
// ForegroundService runs, which WAChatActivity's second switch starts.
class WAAccessibilityService : AccessibilityService(), ChatWindows.SendTranslatedMessage {

    companion object {
        // WhatsApp's package and the view ids of its chat screen that this service reads.
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val ID_CONTACT_NAME = "com.whatsapp:id/conversation_contact_name"
        // Each child of the list is one row: a day divider, or a message with its time last.
        const val ID_MESSAGE_LIST = "android:id/list"
        // The ticks that only the user's own messages carry.
        const val ID_MESSAGE_STATUS = "com.whatsapp:id/status"
        const val ID_ENTRY = "com.whatsapp:id/entry"
        const val ID_SEND = "com.whatsapp:id/send"
    }

    private var chatWindows: ChatWindows? = null
    private var floatingView: View? = null
    private var shownChat: List<String>? = null

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null || event.packageName?.toString() != WHATSAPP_PACKAGE) return
        val root = whatsAppRoot()
        // The message field is there only on a chat screen.
        if (!isMyServiceRunning(this, ForegroundService::class.java) || root == null ||
            findById(root, ID_ENTRY) == null
        ) {
            hideFloating()
            return
        }
        val overlay = chatWindows ?: ChatWindows(this).also {
            it.setOnTranslatedMsgSendListener(this)
            chatWindows = it
        }
        val contactName = findById(root, ID_CONTACT_NAME)?.text?.toString() ?: ""
        val conversation = readConversation(root)
        // Content events come often; the list is rebuilt only when the chat or its messages
        // changed, so messages translated in place stay translated.
        val chat = listOf(contactName) + conversation.map { it.sentOrRecieved + it.date + it.text }
        if (chat != shownChat) {
            shownChat = chat
            overlay.showConversation(conversation)
        }
        showFloating(overlay)
    }

    // Rows whose only text is a date are day dividers; in a message row a last text with a
    // number in it is its time.
    private fun readConversation(root: AccessibilityNodeInfo): List<ConversationModel> {
        val conversation = ArrayList<ConversationModel>()
        val list = findById(root, ID_MESSAGE_LIST) ?: return conversation
        for (i in 0 until list.childCount) {
            val row = list.getChild(i) ?: continue
            val texts = ArrayList<String>()
            collectTexts(row, texts)
            if (texts.isEmpty() || (texts.size == 1 && isDate(texts[0]))) continue
            var time = ""
            if (texts.size > 1 && texts.last().isContainNumber()) time = texts.removeAt(texts.size - 1)
            val side = if (findById(row, ID_MESSAGE_STATUS) != null) "sent" else "received"
            conversation.add(ConversationModel(texts.last(), time, side))
        }
        return conversation
    }

    private fun collectTexts(node: AccessibilityNodeInfo, texts: MutableList<String>) {
        val text = node.text?.toString()
        if (!text.isNullOrBlank()) texts.add(text)
        for (i in 0 until node.childCount) {
            node.getChild(i)?.let { collectTexts(it, texts) }
        }
    }

    private fun findById(node: AccessibilityNodeInfo, id: String): AccessibilityNodeInfo? {
        if (node.viewIdResourceName == id) return node
        for (i in 0 until node.childCount) {
            val found = node.getChild(i)?.let { findById(it, id) }
            if (found != null) return found
        }
        return null
    }

    private fun showFloating(windows: ChatWindows) {
        if (floatingView != null) return
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.TOP or Gravity.START
        params.y = 200
        val view = ImageView(this)
        view.setImageResource(R.drawable.widget_icon)
        view.contentDescription = getString(R.string.app_name)
        Constants.isFloatingEnable = true
        windows.enableFloating(view, windowManager, params)
        windowManager.addView(view, params)
        floatingView = view
    }

    private fun hideFloating() {
        floatingView?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        floatingView = null
        Constants.isFloatingEnable = false
        chatWindows?.removeChatWindow()
    }

    // Types the message into WhatsApp's field and presses its send button.
    override fun triggerMsg(msg: String?) {
        if (msg.isNullOrEmpty()) return
        val root = whatsAppRoot() ?: return
        val entry = findById(root, ID_ENTRY) ?: return
        val args = Bundle()
        args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, msg)
        entry.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args)
        findById(root, ID_SEND)?.performAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    // The chat overlay may hold the focus, so WhatsApp's window is looked for among all windows.
    private fun whatsAppRoot(): AccessibilityNodeInfo? {
        val active = rootInActiveWindow
        if (active != null && active.packageName?.toString() == WHATSAPP_PACKAGE) return active
        return windows.mapNotNull { it.root }
            .firstOrNull { it.packageName?.toString() == WHATSAPP_PACKAGE } ?: active
    }

    override fun onInterrupt() {}

    override fun onDestroy() {
        hideFloating()
        super.onDestroy()
    }
}

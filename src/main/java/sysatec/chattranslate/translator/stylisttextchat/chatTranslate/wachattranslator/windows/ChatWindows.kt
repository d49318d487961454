/*
 * Shows a full-screen overlay window with a conversation list, a language spinner and a message
 * box, and passes outgoing text to a SendTranslatedMessage listener, translated when possible. The
 * constructor builds the view and wires its listeners, but the view is attached only by
 * showConversationWindow. That call also fills the spinner, whose selection sets
 * outputLanguageCode. Both outgoing and per-message translation read that code. Window flags
 * switch between FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL as the message field is used or a
 * message is sent, and enableFloating turns a separate view into a draggable handle that opens
 * this window on a tap.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.windows

import android.app.Service
import android.content.Context
import android.content.Context.WINDOW_SERVICE
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sysatec.chattranslate.translator.stylisttextchat.R
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.getMyPreferences
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.isInternetConnected
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.adapter.ConversationAdapter
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.helper.Translation
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.models.ConversationModel
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils.Constants
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils.LanguagesMapper
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils.LanguagesModel

/**
 * The adapter built in showConversation calls back into translateCurrentMsg when a message asks
 * for translation.
 */
class ChatWindows(var context: Context) : ConversationAdapter.OnItemClickTranslate {
    var windowsManagerChatLayout: WindowManager? = null
    var lpChatLayout = WindowManager.LayoutParams()
    lateinit var chatview: ConstraintLayout
    lateinit var conversationadapter: ConversationAdapter
    /**
     * Guards addView so chatview is never added twice, since WindowManager rejects a view that is
     * already attached. removeChatWindow clears it.
     */
    private var isWindowAdded = false
    /**
     * Set only by the spinner's selection listener, so both translation paths depend on
     * populateSpinner having run and an item having been selected.
     */
    lateinit var outputLanguageCode: String

    var sendMessage: SendTranslatedMessage? = null
    private lateinit var listLanguages: List<LanguagesModel>


    /**
     * Mirrors the last selected spinner index, the same value written to preferences under the
     * user name.
     */
    var currentspinnerposition: Int=0

    init {
        setupChatLayout()
    }

    fun setOnTranslatedMsgSendListener(listener: SendTranslatedMessage) {
        sendMessage = listener
    }

    interface SendTranslatedMessage {
        fun triggerMsg(msg: String?)
    }

    private fun setupChatLayout() {
        windowsManagerChatLayout = context.getSystemService(WINDOW_SERVICE) as WindowManager

        // Back closes the overlay from inside the view, and the event is still passed on to the
        // normal key dispatch.
        chatview = object : ConstraintLayout(context) {
            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    removeChatWindow()
                }
                return super.dispatchKeyEvent(event)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            lpChatLayout.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
        }

        lpChatLayout.format = PixelFormat.TRANSLUCENT
        // Starts without key focus so no keyboard appears. The message field's listeners later
        // swap this for FLAG_NOT_TOUCH_MODAL, and sending swaps it back.
        lpChatLayout.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        lpChatLayout.width = WindowManager.LayoutParams.MATCH_PARENT
        lpChatLayout.height = WindowManager.LayoutParams.MATCH_PARENT

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.conversation_layout, chatview)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        val recyclerView: RecyclerView = chatview.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = linearLayoutManager

        setupListeners()
    }

    private fun populateSpinner(userNumber: String) {

        val languagesList = ArrayList<String>()
        // The language list is reloaded on every show, and its order defines the spinner indices
        // that are saved in preferences.
        listLanguages = LanguagesMapper(context).loadAndParseLanguages()

        listLanguages.map { languagesList.add(it.languagename) }

        val adapter =
            ArrayAdapter(context, android.R.layout.simple_list_item_1, languagesList)

        chatview.findViewById<Spinner>(R.id.languageSpinner).adapter = adapter

        // The preference key is the user name and the value is a spinner index stored as a string.
        // Index 14 is used when none is saved, and toInt throws if the stored text is not numeric.
        chatview.findViewById<Spinner>(R.id.languageSpinner)
            .setSelection(context.getMyPreferences().getString(userNumber, "14")!!.toInt())

        chatview.findViewById<Spinner>(R.id.languageSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    (parent.getChildAt(0) as TextView).setTextColor(Color.BLACK)

                    // Any exception here is caught and dropped, so a failing lookup leaves the
                    // previous language code and saved index unchanged.
                    try {
                        outputLanguageCode = listLanguages[position].languagecode
                        currentspinnerposition = position

                        // Stores the index rather than the language code, so the next show for the
                        // same user restores the spinner position.
                        context.getMyPreferences().edit().apply {
                            putString(userNumber, "$position")
                            apply()
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    fun showConversationWindow(username: String) {
        if (!isWindowAdded) {
            isWindowAdded = true
            // The view is attached before the spinner is filled, and the user name label and
            // spinner are refreshed only on this first add.
            windowsManagerChatLayout!!.addView(chatview, lpChatLayout)
            val toInputChatViewUserName = chatview.findViewById<TextView>(R.id.userName)
            toInputChatViewUserName.text = username
            populateSpinner(username)
        }
    }

    fun removeChatWindow() {
        // windowToken is non-null only while the view is attached, so a second call, such as Back
        // followed by the back button, does nothing.
        if (chatview.windowToken != null) {
            windowsManagerChatLayout?.removeView(chatview)
            isWindowAdded = false
        }
    }

    private fun setupListeners() {
        chatview.findViewById<EditText>(R.id.etSendMsg)
            .onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    // Replacing NOT_FOCUSABLE lets the overlay take focus so the soft keyboard can
                    // type into it. updateViewLayout applies the new flags to the live window.
                    lpChatLayout.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    windowsManagerChatLayout!!.updateViewLayout(chatview, lpChatLayout)
                    val inputMethodManager =
                        context.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                    Log.d("", "")
                }
            }
        }

        // The click path also sets SOFT_INPUT_STATE_VISIBLE, which covers taps on a field that
        // already has focus and so gets no focus change.
        chatview.findViewById<EditText>(R.id.etSendMsg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                lpChatLayout.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                lpChatLayout.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE

                windowsManagerChatLayout!!.updateViewLayout(chatview, lpChatLayout)

                val inputMethodManager =
                    context.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
            }
        })

        chatview.findViewById<View>(R.id.backNav)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    removeChatWindow()
                }
            })

        chatview.findViewById<View>(R.id.sendButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val etSendMsg = chatview.findViewById<EditText>(R.id.etSendMsg)

                    etSendMsg.apply {
                        val msgText = text.toString()

                        val inputMethodManager =
                            this@ChatWindows.context.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard is hidden and NOT_FOCUSABLE restored before translating, so
                        // the window gives up focus again right after a send.
                        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                        lpChatLayout.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        windowsManagerChatLayout!!.updateViewLayout(chatview, lpChatLayout)

                        // The text is read before the field is cleared. userInputTranslation
                        // clears it once the message has been handed to the listener.
                        userInputTranslation(msgText)
                    }
                }
            })
    }

    fun userInputTranslation(msgText: String) {
        // Translation runs only when online and the text is non-empty. The target is
        // outputLanguageCode, so the spinner must have chosen a language first.
        if (isInternetConnected(context) && msgText.isNotEmpty()) {
            val translation = Translation(context)
            translation.runTranslation(msgText, outputLanguageCode)
            translation.setTranslationComplete(object : Translation.TranslationComplete {
                override fun translationCompleted(translatedMsg: String, msgLangCode: String) {
                    // A result of "0" sends the original text instead of the translation, and the
                    // field is cleared either way.
                    if (translatedMsg.equals("0"))
                        sendMessage?.triggerMsg(msgText)
                    else
                        sendMessage?.triggerMsg(translatedMsg)

                    chatview.findViewById<EditText>(R.id.etSendMsg).setText("")
                }
            })

        } else {
            // When offline, or when the text is empty, the original text is sent at once, even if
            // it is empty.
            sendMessage?.triggerMsg(msgText)
            chatview.findViewById<EditText>(R.id.etSendMsg).setText("")
        }
    }

    fun showConversation(conversationList: List<ConversationModel>) {
        // A new adapter replaces the old one on every call, and this class is registered again as
        // its translate callback.
        conversationadapter = ConversationAdapter(context, conversationList)
        conversationadapter.setOnTranslateMsg(this)

        // Scrolling targets index size - 1, so an empty list is not scrolled.
        chatview.findViewById<RecyclerView>(R.id.recyclerView).adapter = conversationadapter
        // The scroll goes to index size - 1, so a list of 5 scrolls to position 4.
        if (conversationList.isNotEmpty()) {
            if (chatview != null) {
                chatview.findViewById<RecyclerView>(R.id.recyclerView)
                    .smoothScrollToPosition(conversationList.size - 1)
            }
        }
    }

    override fun translateCurrentMsg(msg: String, position: Int) {
        if (isInternetConnected(context)) {
            // The message is translated only when online and the "rChatTranslation" preference is
            // true. Otherwise the adapter row stays as it is.
            if (context.getMyPreferences().getBoolean("rChatTranslation",false)) {
                val translation = Translation(context)
                translation.runTranslation(msg, outputLanguageCode)
                translation.setTranslationComplete(object : Translation.TranslationComplete {
                    override fun translationCompleted(translatedMsg: String, msgLangCode: String) {
                        if (translatedMsg.equals("0"))
                            // A "0" result puts the original text back at that position. Any other
                            // result replaces the row with the translation.
                            conversationadapter.changeMsg(position, msg)
                        else
                            conversationadapter.changeMsg(position, translatedMsg)
                    }
                })
            }
        }
    }



    /*
    * Makes the view draggable; a tap without moving opens the chat window.
    * */
    fun enableFloating(
        view: View,
        windowManager: WindowManager,
        params: WindowManager.LayoutParams
    ) {
        // The flag is read once, when the handle is set up. If it is false, no touch listener is
        // attached and the view neither drags nor opens the chat.
        if (Constants.isFloatingEnable) {

            // Shared by all gestures on this view and reset on each ACTION_DOWN, so it marks
            // whether the current gesture has moved.
            var isMove = false
            view.setOnTouchListener(object : View.OnTouchListener {
                private var initialX = 0
                private var initialY = 0
                private var initialTouchX = 0f
                private var initialTouchY = 0f

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isMove = false
                            // The window position and raw touch point are taken at touch-down, and
                            // every move is measured from them rather than from the previous
                            // event.
                            initialX = params.x
                            initialY = params.y
                            initialTouchX = event.rawX
                            initialTouchY = event.rawY

                            return true
                        }
                        MotionEvent.ACTION_UP -> {
                            // Any ACTION_MOVE, however small, counts as a drag and stops the tap
                            // from opening the chat window.
                            if (!isMove)
                                showConversationWindow("")
                            return true
                        }
                        MotionEvent.ACTION_MOVE -> {

                            isMove = true
                            // For example, with params.x at 100 and a touch-down at rawX 500, a
                            // move to rawX 530 sets params.x to 130.
                            params.x = initialX + (event.rawX - initialTouchX).toInt()
                            params.y = initialY + (event.rawY - initialTouchY).toInt()
                            windowManager.updateViewLayout(view, params)
                            return true
                        }
                    }
                    // Other actions, such as ACTION_CANCEL, are not consumed.
                    return false
                }
            })
        }
    }
}

package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.models

// One chat message read from WhatsApp: its text, its time, and "sent" or "received".
class ConversationModel(var text: String, val date: String, val sentOrRecieved: String)

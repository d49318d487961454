package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import sysatec.chattranslate.translator.stylisttextchat.R

// Plain help screen for the WhatsApp translator: how to turn it on and use it.
class HelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        findViewById<View>(R.id.imgBack).setOnClickListener { onBackPressed() }
    }
}

/*
 * Settings screen with two switches: switch1 flips a stored "rChatTranslation" flag, and switch2
 * starts or stops ForegroundService. On creation it writes "IsAppFirstTime" as 1, wires the guide
 * and help links and syncs both switches from stored state. If accessibility or overlay permission
 * is missing, it shows PermissionDialog. switch2 can run the service only while
 * isAccessibilitySettingsOn is true; otherwise it is forced off and the permission dialog opens.
 * runService reads switch2's checked state to choose between starting and stopping the service.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import sysatec.chattranslate.translator.stylisttextchat.R
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.foreground.ForegroundService
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.getMyPreferences
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.isAccessibilitySettingsOn
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.isMyServiceRunning

class WAChatActivity : AppCompatActivity(), DialogInterface.OnCancelListener {
    var adsize: LinearLayout? = null
    private lateinit var switch1: SwitchCompat
    private lateinit var switch2: SwitchCompat
    private lateinit var tvHowToEnable: TextView
    private lateinit var tvHowToUse: TextView
    private lateinit var tvNeedHelp: TextView
    lateinit var permissionDialog: PermissionDialog

    /**
     * Returns false when there is no active network; otherwise true while that network is
     * connected or still connecting.
     */
    fun isOnline(): Boolean {
        val connMgr =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wa_chat)
        init()
    }

    private fun init() {
        findViewById<View>(R.id.imgBack).setOnClickListener { onBackPressed() }
        // Must be assigned before the switch listeners and the permission check at the end of init
        // use it.
        permissionDialog = PermissionDialog(this)
        val editor = getMyPreferences(this@WAChatActivity).edit()
        editor.putInt("IsAppFirstTime", 1)
        editor.apply()
        switch1 = findViewById(R.id.switch1)
        switch2 = findViewById(R.id.switch2)
        tvHowToEnable = findViewById(R.id.tvHowToEnable)
        tvHowToUse = findViewById(R.id.tvHowToUse)
        tvNeedHelp = findViewById(R.id.tvNeedHelp)
        tvHowToEnable.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    UserGuideActivity::class.java
                ).putExtra("screen", 0)
            )
            // Finishing replaces this screen with the guide, so Back does not return here; the
            // help link below does not finish, so Back does.
            finish()
        }
        tvHowToUse.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    UserGuideActivity::class.java
                ).putExtra("screen", 1)
            )
            finish()
        }
        tvNeedHelp.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    HelpActivity::class.java
                )
            )
        }
        // Starts from whether the service is actually running, not from a stored preference.
        switch2.isChecked = isMyServiceRunning(this, ForegroundService::class.java)
        switch2.setOnClickListener {
            // SwitchCompat toggles its checked state before calling this listener, so runService
            // sees the new position.
            if (isAccessibilitySettingsOn(applicationContext)) {
                runService()
            } else {
                // Turned back off because the service is not started without accessibility
                // enabled.
                switch2.isChecked = false
                permissionDialog.createPermissionDialog(this)
            }
            if (isAccessibilitySettingsOn(applicationContext)) {
                runService()
            } else {
                switch1.isChecked = false
            }
        }
        // Defaults to off when the key has never been written.
        switch1.isChecked = getMyPreferences(this).getBoolean("rChatTranslation", false)
        switch1.setOnClickListener {
            // The stored flag, not the switch, picks the new value: stored true writes false and
            // unchecks; stored false or absent writes true and checks.
            if (getMyPreferences(applicationContext).getBoolean("rChatTranslation", false)) {
                val editor = getMyPreferences(applicationContext).edit()
                editor.putBoolean("rChatTranslation", false)
                editor.apply()
                switch1.isChecked = false
            } else {
                val editor = getMyPreferences(applicationContext).edit()
                editor.putBoolean("rChatTranslation", true)
                editor.apply()
                switch1.isChecked = true
            }
        }
        // Overlay permission is checked only when accessibility is already on; either one missing
        // shows the same dialog.
        if (!isAccessibilitySettingsOn(this)) {
            permissionDialog.createPermissionDialog(this)
        } else if (!Settings.canDrawOverlays(this)) {
            permissionDialog.createPermissionDialog(this)
        }
    }

    fun runService() {
        if (switch2.isChecked) {
            val mServiceIntent = Intent(this, ForegroundService::class.java)
            // On Android O and later this uses startForegroundService, which expects the service
            // to call startForeground soon after it starts.
            ContextCompat.startForegroundService(this, mServiceIntent)
        } else {
            stopService(Intent(this, ForegroundService::class.java))
        }
    }

    /**
     * Cancelling is a no-op here.
     */
    override fun onCancel(di: DialogInterface?) {}
}

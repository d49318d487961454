package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.service.WAAccessibilityService

// The WhatsApp translator's own preferences: first start, "rChatTranslation" and the chosen
// output language of each chat.
fun Context.getMyPreferences(): SharedPreferences =
    getSharedPreferences("WAChatTranslator", Context.MODE_PRIVATE)

// The same preferences, for callers that pass the context as an argument.
@JvmName("getMyPreferencesOf")
fun getMyPreferences(context: Context): SharedPreferences = context.getMyPreferences()

// True when this app's accessibility service is among the enabled ones.
fun isAccessibilitySettingsOn(context: Context): Boolean {
    val enabled = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
    ) ?: return false
    val service = ComponentName(context, WAAccessibilityService::class.java)
    return enabled.split(':').any { ComponentName.unflattenFromString(it) == service }
}

fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    @Suppress("DEPRECATION")
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}

// Opens the system screen where the user lets this app draw over other apps.
fun askPermission(activity: Activity) {
    activity.startActivity(
        Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + activity.packageName)
        )
    )
}

@Suppress("DEPRECATION")
fun isInternetConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = manager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

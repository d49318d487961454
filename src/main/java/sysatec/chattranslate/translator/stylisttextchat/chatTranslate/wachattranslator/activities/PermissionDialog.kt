/*
 * Builds and shows a dialog whose single button sends the user to grant overlay and accessibility
 * permissions. createPermissionDialog makes a new Dialog, stores it in the dialog field, wires the
 * button and shows it. closePermissionDialog dismisses whichever dialog was stored last. A button
 * tap checks each permission separately, starts the matching request only for the ones still
 * missing, then dismisses the dialog.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import sysatec.chattranslate.translator.stylisttextchat.R
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.askPermission
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.isAccessibilitySettingsOn

class PermissionDialog(private val context: Context) {
    /**
     * Holds only the most recently created dialog, so each create call replaces it and an earlier
     * one can no longer be closed through this field.
     */
    var dialog: Dialog? = null
    fun createPermissionDialog(activity: WAChatActivity) {
        dialog = Dialog(context)
        dialog?.setContentView(R.layout.custom_permission_dialog)
        dialog?.setCancelable(true)
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val btnPermission: AppCompatButton = dialog?.findViewById(R.id.btnPermission)!!
        btnPermission.setOnClickListener {
            // Settings.canDrawOverlays exists only from API 23 (M), so older devices skip the
            // overlay request entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(activity)) {
                    askPermission(activity)
                }
            }
            // Runs whatever the overlay branch did, so one tap can both call askPermission and
            // open the system accessibility settings screen.
            if (!isAccessibilitySettingsOn(activity)) {
                activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            }
            dialog?.dismiss()
        }
        dialog?.show()
    }

    fun closePermissionDialog() {
        dialog?.dismiss()
    }


}

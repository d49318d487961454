package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.service

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

// Reads the open WhatsApp chat and drives the floating ChatWindows.
class WAAccessibilityService : AccessibilityService() {
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}

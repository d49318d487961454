/*
 * Holds one process-wide flag in a static field; the Companion singleton's getter and setter read
 * and write that same field, so both access paths always see the same value.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils;

public final class Constants {

    public static boolean isFloatingEnable;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final boolean isFloatingEnable() {
            return Constants.isFloatingEnable;
        }

        public final void setFloatingEnable(boolean isFloatingEnable) {
            Constants.isFloatingEnable = isFloatingEnable;
        }
    }
}

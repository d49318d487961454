/*
 * Callback interface that hands one TextData to its implementer.
 */
package sysatec.chattranslate.translator.stylisttextchat.customcanvas;

public interface SingleTap {
    public void onSingleTap(TextData sticker);
}

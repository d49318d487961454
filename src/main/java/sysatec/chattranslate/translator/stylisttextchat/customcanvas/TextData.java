package sysatec.chattranslate.translator.stylisttextchat.customcanvas;

/**
 * A text item placed on the custom canvas, handed to SingleTap when it is tapped.
 */
public class TextData {
}

// Stand-in for Google's Mobile Vision TextBlock (com.google.android.gms.vision.text): one block
// of recognised text, its lines joined by "\n".
package com.google.android.gms.vision.text;

public class TextBlock {

    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

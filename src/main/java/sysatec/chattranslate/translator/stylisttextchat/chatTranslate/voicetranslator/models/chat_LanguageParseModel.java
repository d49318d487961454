/*
 * Wraps a list of LanguageModel entries behind getData and setData. The list stays null until
 * setData is called.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models;

import java.util.ArrayList;

public class chat_LanguageParseModel {

  ArrayList<LanguageModel> languages = null;

  //getter and setters

  public ArrayList<LanguageModel> getData() {
    return languages;
  }

  public void setData(ArrayList<LanguageModel> languages) {
    this.languages = languages;
  }
}

/*
 * Wraps a list of chat_Record entries behind getData and setData. The list stays null until
 * setData is called.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models;

import java.util.ArrayList;

public class chat_RecordsParseModel {

  ArrayList<chat_Record> chatRecords = null;

  //getter and setters

  public ArrayList<chat_Record> getData() {
    return chatRecords;
  }

  public void setData(ArrayList<chat_Record> chatRecords) {
    this.chatRecords = chatRecords;
  }
}

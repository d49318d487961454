/*
 * Groups chat_Record children under a title for an expandable list by way of the library's
 * ExpandableGroup. It also keeps a separate from-record and to-record, which are passed to the
 * constructor apart from the child list.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class RecordItemModel extends ExpandableGroup<chat_Record> {

  private chat_Record mFromAdbRecord;
  private chat_Record mToAdbRecord;

  public RecordItemModel(String title, chat_Record fromAdbRecord, chat_Record toAdbRecord , List<chat_Record> items) {
    super(title, items);
    this.mFromAdbRecord = fromAdbRecord;
    this.mToAdbRecord = toAdbRecord;
  }

  public chat_Record getFromRecord() {
    return mFromAdbRecord;
  }

  public void setFromRecord(chat_Record fromAdbRecord) {
    this.mFromAdbRecord = fromAdbRecord;
  }

  public chat_Record getToRecord() {
    return mToAdbRecord;
  }

  public void setToRecord(chat_Record toAdbRecord) {
    this.mToAdbRecord = toAdbRecord;
  }

}

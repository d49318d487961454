/*
 * Pairs a sentence with the language it is written in and parcels both. The public constructor
 * stores a fresh LanguageModel copy, so later changes to the caller's model do not reach the
 * record. setAdbLanguageModel stores the given reference as is.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models;

import android.os.Parcel;
import android.os.Parcelable;

//Parcelable implementation

public class chat_Record  implements Parcelable {

  private LanguageModel adbLanguageModel;
  private String        sentence;

  /**
   * Reads the sentence first and the model second, mirroring writeToParcel. The model's class
   * loader lets the nested Parcelable be resolved.
   */
  private chat_Record(Parcel in) {
    this.sentence = in.readString();
    this.adbLanguageModel = in.readParcelable(LanguageModel.class.getClassLoader());
  }

  public chat_Record(String sentence, LanguageModel adbLanguageModel) {
    this.sentence = sentence;
    // The copy drops the source's isRecent flag, so the stored model always starts with it false.
    this.adbLanguageModel = new LanguageModel(adbLanguageModel);
  }

  public LanguageModel getAdbLanguageModel() {
    return adbLanguageModel;
  }

  public void setAdbLanguageModel(LanguageModel adbLanguageModel) {
    this.adbLanguageModel = adbLanguageModel;
  }

  public String getSentence() {
    return sentence;
  }

  public void setSentence(String sentence) {
    this.sentence = sentence;
  }

  public static final Creator<chat_Record> CREATOR = new Creator<chat_Record>() {
    @Override
    public chat_Record createFromParcel(Parcel in) {
      return new chat_Record(in);
    }

    @Override
    public chat_Record[] newArray(int size) {
      return new chat_Record[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(sentence);
    // The nested model is written with the same flags, and LanguageModel's CREATOR restores it on
    // read.
    dest.writeParcelable(adbLanguageModel, flags);
  }

}

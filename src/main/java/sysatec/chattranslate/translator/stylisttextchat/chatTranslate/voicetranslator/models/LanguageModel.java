/*
 * Holds one language entry (numeric id, language and country codes, flag string, display name, a
 * Locale and a recent flag) and carries it between Android components as a Parcelable. No
 * constructor builds the Locale. Callers either set it directly or call initializeLocale once the
 * codes are filled in. Copies are made with the copy constructor or copy(), and the only
 * difference is that copy() takes the recent flag from its argument while the constructor leaves
 * it false.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class LanguageModel implements Parcelable {

  private int        languageId;
  private String     language_code;
  private String     country_code;
  private String     flag;
  private String     language;
  private Locale     locale;
  /**
   * Set only by the two constructors that take it, by copy and by setRecent. The copy constructor
   * and the Parcel constructor leave it false.
   */
  private boolean    isRecent = false;

  public LanguageModel() {
  }

  public LanguageModel(int languageId, String language_code, String country_code, String flag, String language, boolean isRecent) {
    this.languageId = languageId;
    this.language_code = language_code;
    this.country_code = country_code;
    this.flag = flag;
    this.language = language;
    this.isRecent = isRecent;
  }
  public LanguageModel(int languageId, String language_code,  String flag, String language, boolean isRecent) {
    this.languageId = languageId;
    this.language_code = language_code;
    this.country_code = country_code;
    this.flag = flag;
    this.language = language;
    this.isRecent = isRecent;
  }
  /**
   * Reads fields in the exact order writeToParcel writes them: id, language code, country code,
   * flag, language name, then locale. isRecent is not in the parcel, so a rebuilt instance has it
   * false.
   */
  private LanguageModel(Parcel in) {
    this.languageId = in.readInt();
    this.language_code = in.readString();
    this.country_code = in.readString();
    this.flag = in.readString();
    this.language = in.readString();
    this.locale = (Locale) in.readSerializable();
  }

  /**
   * Copies every field except isRecent, which stays false. The Locale reference is shared rather
   * than rebuilt.
   */
  public LanguageModel(LanguageModel adbLanguageModel) {
    this.languageId = adbLanguageModel.getId();
    this.language_code = adbLanguageModel.getLanguageCode();
    this.country_code = adbLanguageModel.getCountryCode();
    this.flag = adbLanguageModel.getFlag();
    this.language = adbLanguageModel.getLanguage();
    this.locale = adbLanguageModel.getLocale();
  }

  /**
   * Overwrites this instance in place from the source and takes isRecent from the argument instead
   * of from the source, so an existing object can be repointed without allocating a new one.
   */
  public void copy(LanguageModel adbLanguageModel, boolean isRecent) {
    this.languageId = adbLanguageModel.getId();
    this.language_code = adbLanguageModel.getLanguageCode();
    this.country_code = adbLanguageModel.getCountryCode();
    this.flag = adbLanguageModel.getFlag();
    this.language = adbLanguageModel.getLanguage();
    this.locale = adbLanguageModel.getLocale();
    this.isRecent = isRecent;
  }

  public String getCountryCode() {
    return country_code;
  }

  public void setCountryCode(String country_code) {
    this.country_code = country_code;
  }

  public String getFlag() {
    return flag;
  }

  public void setFlag(String flag) {
    this.flag = flag;
  }

  public int getId() {
    return languageId;
  }

  public void setId(int languageId) {
    this.languageId = languageId;
  }

  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public String getLanguageCode() {
    return language_code;
  }

  public void setLanguageCode(String language_code) {
    this.language_code = language_code;
  }

  public Locale getLocale() {
    return locale;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  /**
   * Builds the Locale from the current codes, so call it after both codes are set, because later
   * code setters do not refresh it. For example, "en" and "US" give en_US. A null code makes the
   * Locale constructor throw NullPointerException.
   */
  public void initializeLocale(){
    locale = new Locale(language_code, country_code);
  }

  public boolean isRecent() {
    return isRecent;
  }

  public void setRecent(boolean recent) {
    isRecent = recent;
  }

  /**
   * Parcelable needs this so Android can rebuild instances and arrays from a Parcel. Single
   * instances go through the private Parcel constructor.
   */
  public static final Creator<LanguageModel> CREATOR = new Creator<LanguageModel>() {
    @Override
    public LanguageModel createFromParcel(Parcel in) {
      return new LanguageModel(in);
    }

    @Override
    public LanguageModel[] newArray(int size) {
      return new LanguageModel[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Must stay in step with the Parcel constructor: adding or reordering a field means changing
   * both. The Locale is written through Java serialization.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(languageId);
    dest.writeString(language_code);
    dest.writeString(country_code);
    dest.writeString(flag);
    dest.writeString(language);
    dest.writeSerializable(locale);
  }
}

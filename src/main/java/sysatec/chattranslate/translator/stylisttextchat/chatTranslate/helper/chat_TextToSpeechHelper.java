/*
 * Speaks text through one shared helper that drives the platform TextToSpeech engine. When the
 * engine lacks the chosen locale, it streams audio from a URL template with a MediaPlayer instead.
 * initialize must run first: it keeps the application context, builds US voices, loads the
 * template and starts the engine, whose asynchronous init sets mIsInitialized and attaches the
 * progress listener. setLocale records whether the engine supports the language, and speakData
 * uses that flag to choose engine or stream. Both paths report to the one iTextToSpeechHelper set
 * by setTextToSpeechListener, and shutDownTts clears the init flag and locale.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.chat_Constants;

public class chat_TextToSpeechHelper {

    /**
     * Voice names for the four US voices built in createVoices; setDefaultMaleVoice and
     * setDefaultFemaleVoice use the second of each pair.
     */
    private static final String MALE_1 = "en-us-x-sfg#male_1-local";
    private static final String MALE_2 = "en-us-x-sfg#male_2-local";
    private static final String FEMALE_1 = "en-us-x-sfg#female_1-local";
    private static final String FEMALE_2 = "en-us-x-sfg#female_2-local";
    /**
     * Built only on API 21 and above and null otherwise; applied to the engine only while the
     * locale is Locale.US.
     */
    public Voice mMaleVoice1;
    public Voice mMaleVoice2;
    public Voice mFemaleVoice1;
    public Voice mFemaleVoice2;
    public TextToSpeech mTts;
    public Context mContext;
    public MediaPlayer mMediaPlayer;
    public Activity mActivity;
    /**
     * Single receiver for speech start, completion and error events from both the engine and the
     * MediaPlayer path; setTextToSpeechListener replaces it rather than adding another.
     */
    public iTextToSpeechHelper iTtsHelperListener;
    /**
     * Set only by the engine's init callback and cleared by shutDownTts.
     */
    public boolean mIsInitialized = false;
    public boolean mIsTtsStopped = false;
    /**
     * Last locale passed to setLocale; null until the first call and again after shutDownTts.
     */
    private Locale mLocale;
    /**
     * Template for the streaming fallback, loaded in initialize; getUrl fills its "**" and "##"
     * markers.
     */
    private String mAudioUrl;

    /**
     * Created eagerly when the class loads, so every caller of getInstance shares this one object
     * and all its state.
     */
    private static final chat_TextToSpeechHelper mTtsHelper = new chat_TextToSpeechHelper();
    /**
     * True when the engine accepted mLocale; while it is false, including before any setLocale
     * call, speakData streams audio instead.
     */
    private boolean mIsLocaleSupported = false;

    private static final String ERROR_TTS = "Error occurred in Text To Speech!";
    private static final String ERROR_LANGUAGE_SUPPORT = "Coming Soon!";
    private static final String ERROR_INTERNET_REQUIRED = "Internet Connection Required";
    /**
     * Levels for setSpeechSpeed rather than rates: 0, 1 and 2 map to rates 0.3, 1.0 and 2.0.
     */
    public static final int SPEED_SLOW = 0, SPEED_NORMAL = 1, SPEED_FAST = 2;


    private chat_TextToSpeechHelper() {
    }

    public static chat_TextToSpeechHelper getInstance() {
        return mTtsHelper;
    }

    /**
     * Voice needs API 21, so below Lollipop the four voice fields stay null.
     */
    private void createVoices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Set<String> maleFeatures = new HashSet<String>();
            maleFeatures.add("male");
            mMaleVoice1 = new Voice(MALE_1, Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, maleFeatures);
            mMaleVoice2 = new Voice(MALE_2, Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, maleFeatures);

            Set<String> femaleFeatures = new HashSet<String>();
            femaleFeatures.add("female");
            mFemaleVoice1 = new Voice(FEMALE_1, Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, femaleFeatures);
            mFemaleVoice2 = new Voice(FEMALE_2, Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, femaleFeatures);
        }
    }

    /**
     * Streams speech for the given language code. Each call releases and replaces mMediaPlayer, and
     * any failure while setting it up reports onSpeechError("") instead of throwing.
     */
    private void getAudio(final String msg, String code) {
        try {
            // Frees the previous stream's player, which also ends any audio still coming from it.
            if (mMediaPlayer != null) mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(getUrl(msg, code));
            mMediaPlayer.prepareAsync();

            // The player is prepared asynchronously, so playback starts only in onPrepared, which
            // reports onSpeechStart with an empty id just before starting.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        if (iTtsHelperListener != null) {
                            iTtsHelperListener.onSpeechStart("");
                        }
                        mMediaPlayer.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Any playback error is shown to the user as the language-not-yet-supported
                    // message.
                    chat_Constants.showToast(mContext, ERROR_LANGUAGE_SUPPORT);

                    if (iTtsHelperListener == null) return true;
                    iTtsHelperListener.onSpeechError("");
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and onSpeechComplete never follows onSpeechError.
                    return true;
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (iTtsHelperListener == null) return;
                    // The stream path has no utterance id, so each of its callbacks passes an
                    // empty string.
                    iTtsHelperListener.onSpeechComplete("");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            if (iTtsHelperListener != null) {
                iTtsHelperListener.onSpeechError("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (iTtsHelperListener != null) {
                iTtsHelperListener.onSpeechError("");
            }
        }
    }

    /**
     * Builds the stream address by putting the language code in place of "**" and the UTF-8
     * URL-encoded message in place of "##". For example, code "fr" and message "bon jour" fill the
     * markers with "fr" and "bon+jour", since URLEncoder turns spaces into "+".
     */
    private String getUrl(String msg, String code) {
        String url = mAudioUrl;

        try {
            url = url.replace("**", code).replace("##", URLEncoder.encode(msg, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Bridges engine progress callbacks to iTextToSpeechHelper by posting each one through
     * mActivity.runOnUiThread; events are dropped while no activity or listener is registered. It
     * is called from the init callback once the engine reports success.
     */
    public void setTtsListener() {
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onDone(final String utteranceId) {
                // A completion caused by stopSpeech is swallowed here, and the flag is reset
                // either way so the next utterance reports normally.
                if (iTtsHelperListener != null && mActivity != null && !mIsTtsStopped) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iTtsHelperListener.onSpeechComplete(utteranceId);
                        }
                    });
                }
                mIsTtsStopped = false;
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                // Current engines end a stopped utterance here instead of in onDone.
                mIsTtsStopped = false;
            }

            @Override
            public void onError(final String utteranceId) {
                if (iTtsHelperListener != null && mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iTtsHelperListener.onSpeechError(utteranceId);
                        }
                    });
                }
            }

            @Override
            public void onStart(final String utteranceId) {
                if (iTtsHelperListener != null && mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iTtsHelperListener.onSpeechStart(utteranceId);
                        }
                    });
                }
            }
        });
    }

    /**
     * Pre-API-21 speak call: the utterance id travels in the params map as the fixed string
     * "MessageId", which listeners receive as messageId. QUEUE_FLUSH drops anything still queued
     * or speaking.
     */
    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text) {
        if (mTts != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    /**
     * API 21+ speak call: the utterance id is this singleton's hashCode, so it is the same string
     * for every utterance.
     */
    private void ttsGreater21(String text) {
        if (mTts != null) {
            String utteranceId = hashCode() + "";
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    /**
     * Initialize TTS
     *
     * @param context to initialize the TTS
     */
    public void initialize(Context context) {
        // Keeps the application context rather than the caller's, since the singleton outlives any
        // single activity.
        mContext = context.getApplicationContext();
        createVoices();

        mAudioUrl = chat_FileIOUtils.getOData(mContext);
        // Passes no listener, so callers of initialize learn of readiness only through
        // isTtsInitialized.
        initializeTts(null);
    }

    /**
     * Initialize TTS
     *
     * @param listener for TTS
     */
    public void initializeTts(final iTtsListener listener) {
        // Construction returns at once and onInit fires later with the result; the final argument
        // asks for a specific engine package.
        mTts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Ignores the callback while mTts is still null.
                if (mTts == null) return;
                if (status == TextToSpeech.SUCCESS) {
                    mIsInitialized = true;
                    // Progress events are hooked up only after a successful init, so a failed
                    // engine never calls iTextToSpeechHelper.
                    setTtsListener();

                    if (listener != null) listener.onInitialized();
                } else {
                    mIsInitialized = false;

                    if (listener != null) listener.onInitializationError();
                }
            }
        }, "com.google.android.tts");
    }

    /**
     * @return if TTS is speaking
     */
    public boolean isSpeaking() {
        // The engine is checked first and the player counts only when there is no engine, so while
        // mTts exists a playing stream reads as not speaking.
        if (mTts != null) {
            return mTts.isSpeaking();
        } else if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }

        return false;
    }

    /**
     * @return if TTS is initialized
     */
    public boolean isTtsInitialized() {
        return mIsInitialized;
    }

    /**
     * Set default voice as Female
     */
    public void setDefaultFemaleVoice() {
        if (mTts != null && mLocale != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only US English has built-in voices here; for any other locale the call does
                // nothing.
                if (mLocale.equals(Locale.US)) mTts.setVoice(mFemaleVoice2);
            }
        }
    }

    /**
     * Set default voice as Male
     */
    public void setDefaultMaleVoice() {
        if (mTts != null && mLocale != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mLocale.equals(Locale.US)) mTts.setVoice(mMaleVoice2);
            }
        }
    }

    /**
     * Set default speed for TTS
     */
    public void setDefaultSpeed() {
        // SPEED_NORMAL is 1, which as a rate means normal speed, the same result as
        // setSpeechSpeed(SPEED_NORMAL).
        if (mTts != null) mTts.setSpeechRate(SPEED_NORMAL);
    }

    /**
     * Set locale for TTS
     *
     * @param locale to set for TTS
     */
    public void setLocale(Locale locale) {
        if (mTts != null) {
            // Does nothing when the locale is unchanged, so mIsLocaleSupported keeps its earlier
            // value.
            if (mLocale == null || !mLocale.equals(locale)) {
                mLocale = locale;
                mTts.setLanguage(mLocale);
                int result = mTts.setLanguage(locale);

                // Missing data or an unsupported language sends speakData to the streaming
                // fallback; any other result, such as available with or without country, counts as
                // supported.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                    mIsLocaleSupported = false;
                } else {
                    mIsLocaleSupported = true;
                }
            }
        }
    }

    /**
     * Set locale for TTS
     *
     * @param locale             for TTS
     * @param isDefaultVoiceSet  for TTS
     * @param isDefaultVoiceMale for TTS
     */
    public void setLocale(Locale locale, boolean isDefaultVoiceSet, boolean isDefaultVoiceMale) {
        setLocale(locale);

        // locale must be non-null here. Default voices are chosen only for Locale.US, which is the
        // only locale the voice setters act on.
        if (isDefaultVoiceSet && locale.equals(Locale.US)) {
            if (isDefaultVoiceMale) {
                setDefaultMaleVoice();
            } else {
                setDefaultFemaleVoice();
            }
        }
    }

    /**
     * Set speed of TTS
     *
     * @param speed of TTS
     */
    public void setSpeechSpeed(int speed) {
        if (mTts != null) {
            // Values other than the three constants leave the rate unchanged.
            if (speed == SPEED_SLOW) {
                mTts.setSpeechRate(0.3f);
            } else if (speed == SPEED_NORMAL) {
                mTts.setSpeechRate(1);
            } else if (speed == SPEED_FAST) {
                mTts.setSpeechRate(2);
            }
        }
    }

    /**
     * Set the listener for this class
     *
     * @param activity           to set the listener, activity from where is class is called
     * @param textToSpeechHelper a listener to set for this class
     */
    public void setTextToSpeechListener(Activity activity, iTextToSpeechHelper textToSpeechHelper) {
        iTtsHelperListener = textToSpeechHelper;
        mActivity = activity;
    }

    /**
     * Set voice for TTS
     *
     * @param voice to set for TTS
     */
    public void setVoice(Voice voice) {
        // Ignored below API 21, when no locale is set, or when the locale is not Locale.US.
        if (mTts != null && mLocale != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mLocale.equals(Locale.US)) mTts.setVoice(voice);
            }
        }
    }

    /**
     * Stop and shut down TTS
     */
    public void shutDownTts() {
        try {
            if (mTts != null) mTts.shutdown();
            // A shut-down engine must be initialised again, and given its language again.
            mIsInitialized = false;
            mLocale = null;

            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) mMediaPlayer.pause();
                mMediaPlayer.release();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speak the string
     *
     * @param text to speak
     */
    public void speakData(String text) {
        // Engine speech is used when setLocale found the language supported; otherwise the text is
        // streamed, which needs a network connection and reads mLocale's language code.
        if (mIsLocaleSupported) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ttsGreater21(text);
            } else {
                ttsUnder20(text);
            }
        } else {
            if (chat_Constants.isNetworkConnected(mContext)) {
                getAudio(text, mLocale.getLanguage());
            } else {
                // Offline with an unsupported language: the user sees a toast and the listener
                // gets onSpeechError with an empty id.
                chat_Constants.showToast(mContext, ERROR_INTERNET_REQUIRED);

                if (iTtsHelperListener != null) {
                    iTtsHelperListener.onSpeechError("");
                }
            }
        }
    }

    public void stopSpeech() {
        try {
            if (mTts != null && mTts.isSpeaking()) {
                // Set before stop() so that an onDone triggered by stopping skips
                // onSpeechComplete; onStop clears it where the engine calls that instead.
                mIsTtsStopped = true;
                mTts.stop();
            }
            // Stopping the stream releases its player, so it cannot be resumed; the next streamed
            // speakData creates a fresh one.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mMediaPlayer.release();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optional callback for initializeTts that reports whether the engine started.
     */
    public interface iTtsListener {
        public void onInitialized();

        public void onInitializationError();
    }

    /**
     * Receiver for speech events; messageId is the engine utterance id, or an empty string for
     * streamed audio.
     */
    public interface iTextToSpeechHelper {
        public void onSpeechComplete(String messageId);

        public void onSpeechError(String messageId);

        public void onSpeechStart(String messageId);
    }
}

/*
 * Speaks text through one shared instance: the platform TextToSpeech engine when it accepts the
 * current language, otherwise MediaPlayer streaming from a URL filled in from a loaded template.
 * initialize comes first; it stores the application context, builds voices, loads the template and
 * starts the engine, whose outcome arrives through InitCallback. setListener supplies the activity
 * used for the progress dialog and for UI-thread posts, and setLanguage or applyLocale decides
 * which path speak takes. Both paths report to one SpeechListener and share the speaking guard,
 * handler timeout, dialog and player.
 */
package tts;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.quaveno.QuaveNo;
import com.raldabex.helper.AppUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class TextToSpeechManager {
    /**
     * The static singleton keeps the last activity passed to setListener for as long as the class
     * stays loaded.
     */
    @SuppressLint("StaticFieldLeak")
    private static final TextToSpeechManager instance = new TextToSpeechManager();
    /**
     * Created during class initialisation with the no-argument constructor, so it is bound to the
     * looper of whichever thread first touches this class; that thread needs a looper, or
     * initialisation fails.
     */
    private final Handler handler = new Handler();
    private TextToSpeech tts;
    /**
     * Set only by the engine's init callback; false until that callback reports SUCCESS.
     */
    private boolean ready = false;
    /**
     * Chooses the engine path in speak; stays false until setLanguage gets an accepted result, so
     * earlier speech goes to remote audio.
     */
    private boolean languageSupported = false;
    /**
     * Re-entry guard set by speak and cleared by resetPlayback or the engine progress callbacks;
     * while it is true, speak and stop return at once.
     */
    private boolean speaking = false;
    /**
     * Last locale passed to setLanguage while an engine exists, whether the engine accepted it or
     * not.
     */
    private Locale locale;
    /**
     * Both voices stay null below API 21, where loadVoices builds nothing.
     */
    public Voice maleVoice;
    public Voice femaleVoice;
    /**
     * Application context from initialize, used for the engine, toasts and the network check.
     */
    private Context appContext;
    /**
     * Current streaming player, or null once resetPlayback(true), shutdown or stop has released
     * it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Template whose ** and ## placeholders buildUrl fills in.
     */
    private String urlTemplate;
    /**
     * Created afresh for each remote clip and null before the first one.
     */
    private ProgressDialog progressDialog;
    private SpeechListener listener;
    private AppCompatActivity activity;
    /**
     * Remote-audio and offline events always pass an empty utterance id; engine events pass the
     * engine's own id.
     */
    public interface SpeechListener {
        void onSpeechStart(String utteranceId);
        void onSpeechDone(String utteranceId);
        void onSpeechError(String utteranceId);
    }

    /**
     * onFailure follows an error toast, both when setup throws and when the engine fails to start.
     */
    public interface InitCallback {
        void onReady();

        void onFailure();
    }

    private TextToSpeechManager() {
    }

    /**
     * On API 21 and later, builds fixed US-English voice descriptors for the male and female
     * fields.
     */
    private void loadVoices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Set<String> maleFeatures = new HashSet<>();
            maleFeatures.add("male");
            maleVoice = new Voice("en-us-x-sfg#male_1-local", Locale.US, 400, 200, true,
                    maleFeatures);
            new Voice("en-us-x-sfg#male_2-local", Locale.US, 400, 200, true, maleFeatures);
            Set<String> femaleFeatures = new HashSet<>();
            femaleFeatures.add("female");
            new Voice("en-us-x-sfg#female_1-local", Locale.US, 400, 200, true, femaleFeatures);
            femaleVoice = new Voice("en-us-x-sfg#female_2-local", Locale.US, 400,
                    200, true, femaleFeatures);
        }
    }

    /**
     * Created eagerly, so every caller shares the same engine, player and listener.
     */
    public static TextToSpeechManager getInstance() {
        return instance;
    }

    /**
     * Fires 10 s after prepareAsync unless onPrepared or an error cancels it first; it drops the
     * player, shows the notice and reports the error.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(timeoutTask);
            try {
                // Releases and nulls the player, dismisses the dialog and clears speaking, so a
                // later speak is not blocked.
                resetPlayback(true);
                AppUtils.getInstance().showToast(appContext, "Audio Coming Soon!");
                if (listener != null)
                    listener.onSpeechError("");
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The flag only decides whether the player is released and nulled; in both cases the timeout
     * is cancelled, speaking is cleared and the dialog is dismissed. For example, onPrepared
     * passes false to drop the dialog while keeping the player it is about to start.
     */
    private void resetPlayback(boolean hideProgress) {
        try {
            if (hideProgress && mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // speaking is cleared before the dialog is touched, so if no dialog exists yet, the caught
        // null dereference still leaves speak unblocked.
        try {
            handler.removeCallbacks(timeoutTask);
            speaking = false;
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams audio for text from the URL built by buildUrl, under a blocking dialog and a 10 s
     * timeout. A player left from an earlier clip is released first.
     */
    private void playRemoteAudio(String text, String locale) {
        try {
            // The dialog is not cancelable, so the user waits until prepare, an error or the
            // timeout dismisses it.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Checking Audio. Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The earlier player is released before the reference is replaced, so only one player
            // stays alive.
            if (mediaPlayer != null)
                mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build());
            else
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // buildUrl's UnsupportedEncodingException is an IOException, so it takes the same
            // catch below as setDataSource failures.
            mediaPlayer.setDataSource(buildUrl(text, locale));
            mediaPlayer.prepareAsync();
            // Any pending timeout is cleared first, so at most one is queued.
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, 10000);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Passing false cancels the timeout and dismisses the dialog but keeps the
                    // player; it also clears speaking, so speak may be called again during
                    // playback.
                    resetPlayback(false);
                    try {
                        if (listener != null)
                            listener.onSpeechStart("");
                        mediaPlayer.start();
                    } catch (IllegalStateException e) {
                        resetPlayback(true);
                        e.printStackTrace();
                    } catch (Exception ex) {
                        resetPlayback(true);
                        ex.printStackTrace();
                    }
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    resetPlayback(true);
                    AppUtils.getInstance().showToast(appContext, "Audio Coming Soon!");
                    if (listener != null)
                        listener.onSpeechError("");
                    return true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The listener hears done before the player is released.
                    if (listener != null)
                        listener.onSpeechDone("");
                    resetPlayback(true);
                }
            });
        } catch (IOException ex) {
            ex.printStackTrace();
            resetPlayback(true);
            AppUtils.getInstance().showToast(appContext, "Audio Coming Soon!");
            if (listener != null)
                listener.onSpeechError("");
        } catch (Exception e) {
            e.printStackTrace();
            resetPlayback(true);
            AppUtils.getInstance().showToast(appContext, "Audio Coming Soon!");
            if (listener != null)
                listener.onSpeechError("");
        }
    }

    /**
     * Fills ** with the language code first, then ## with the form-encoded text: template
     * a?l=**&q=## with en and "hi there" gives a?l=en&q=hi+there. Because the locale goes in
     * first, a ** typed in the text stays intact, since URLEncoder leaves * unencoded.
     */
    private String buildUrl(String text, String locale) throws UnsupportedEncodingException {
        return urlTemplate
                .replace("**", locale)
                .replace("##", URLEncoder.encode(text, "UTF-8"));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void speakWithUtterance(final String text) {
        if (tts != null) {
            // The id is the manager's hash code, so every utterance from this path carries the
            // same id; QUEUE_FLUSH drops anything still queued.
            final String utteranceId = "" + hashCode();
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    @SuppressWarnings("deprecation")
    private void speakLegacy(final String text) {
        if (tts != null) {
            HashMap<String, String> params = new HashMap<>();
            // utteranceId is the key the legacy params map reads the id from; every call uses the
            // fixed id MessageId.
            params.put("utteranceId", "MessageId");
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    /**
     * The steps run in order inside one try: context, voices, template, then engine. A throw at
     * any step skips the rest and, only when callback is non-null, shows a toast and calls
     * onFailure.
     */
    public void initialize(Context context, final InitCallback callback) {
        try {
            appContext = context.getApplicationContext();
            loadVoices();
            urlTemplate = QuaveNo.loadProviderKey(appContext);
            createTts(callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                AppUtils.getInstance().showToast(appContext, "Error occurred in Text To Speech!");
                callback.onFailure();
            }
        }
    }

    /**
     * Both fields change only when a different activity is passed; passing the same activity with
     * a new listener keeps the old listener.
     */
    public void setListener(AppCompatActivity activity, SpeechListener listener) {
        if (this.activity == null || this.activity != activity) {
            this.activity = activity;
            this.listener = listener;
        }
    }

    public void createTts(final InitCallback callback) {
        // Engine start is asynchronous; ready, the progress listener and the callback are set
        // later in onInit. The third argument asks for a specific engine package.
        tts = new TextToSpeech(appContext,
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            ready = true;
                            // The progress listener is attached before onReady, so speech
                            // requested from that callback already reports progress.
                            setProgressListener();
                            if (callback != null)
                                callback.onReady();
                        } else {
                            ready = false;
                            if (callback != null) {
                                AppUtils.getInstance().showToast(appContext, "Error occurred in Text To Speech!");
                                callback.onFailure();
                            }
                        }
                    }
                }, "com.google.android.tts");
    }


    private void setProgressListener() {
        // Engine progress callbacks may arrive off the main thread, so each one is posted to the
        // activity's UI thread; without an activity, the listener hears nothing.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onDone(final String utteranceId) {
                speaking = false;
                if (listener != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSpeechDone(utteranceId);
                        }
                    });
                }
            }

            @Override
            public void onError(final String utteranceId) {
                speaking = false;
                AppUtils.getInstance().showToast(appContext, "Error occurred in Text To Speech!");
                if (listener != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSpeechError(utteranceId);
                        }
                    });
                }
            }

            @Override
            public void onStart(final String utteranceId) {
                // onStart also clears speaking, so the guard in speak stays set only until the
                // engine begins an utterance.
                speaking = false;
                if (listener != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSpeechStart(utteranceId);
                        }
                    });
                }
            }
        });
    }

    /**
     * Takes one path: the engine when the language is accepted (the call with an id on API 21 and
     * later, the map form otherwise), remote audio when the network is up, and otherwise an error
     * toast and onSpeechError.
     */
    public void speak(String text) {
        if (speaking)
            return;
        speaking = true;
        if (languageSupported) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                speakWithUtterance(text);
            } else {
                speakLegacy(text);
            }
        } else if (AppUtils.getInstance().isNetworkAvailable(appContext)) {
            playRemoteAudio(text, locale.getLanguage());
        } else {
            // Clears speaking again here, since no audio started that would clear it later.
            resetPlayback(true);
            AppUtils.getInstance().showToast(appContext, "Internet Connection Required");
            if (listener != null)
                listener.onSpeechError("");
        }
    }


    public void setLanguage(Locale locale) {
        // A repeated locale returns early, so the stored support result is reused.
        if (tts == null || (this.locale != null && this.locale.equals(locale)))
            return;

        // The locale is stored before the result is checked, so an unsupported one is remembered
        // too, and repeating it keeps the remote path.
        this.locale = locale;
        tts.setLanguage(this.locale);
        // Only the second call's result is kept. LANG_MISSING_DATA and LANG_NOT_SUPPORTED select
        // remote audio; any other result, such as LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE,
        // selects the engine.
        int result = tts.setLanguage(locale);

        if (result == TextToSpeech.LANG_MISSING_DATA ||
                result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "This Language is not supported");
            languageSupported = false;
        } else {
            languageSupported = true;
        }
    }

    public void applyLocale(Locale locale, boolean useVoices, boolean isMaleVoice) {
        setLanguage(locale);
        // Voices apply only on an exact Locale.US match; an English locale with no country does
        // not match.
        if (useVoices && locale.equals(Locale.US)) {
            if (isMaleVoice)
                useMaleVoice();
            else
                useFemaleVoice();
        }
    }

    /**
     * The engine is checked first and the player only when the engine is idle; an
     * IllegalStateException from a released player is caught and leaves the result false.
     */
    public boolean isSpeaking() {
        boolean isSpeaking = false;
        try {
            if (tts != null)
                isSpeaking = tts.isSpeaking();
            if (mediaPlayer != null && !isSpeaking)
                isSpeaking = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSpeaking;
    }

    /**
     * True only after the engine's init callback reported success.
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * No-op unless an engine and a locale exist, the device runs API 21 or later and the locale is
     * exactly Locale.US.
     */
    public void useFemaleVoice() {
        if (tts != null && locale != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (locale.equals(Locale.US)) {
                    tts.setVoice(femaleVoice);
                }
            }
        }
    }

    /**
     * Same guards as useFemaleVoice, applied before the male voice is set.
     */
    public void useMaleVoice() {
        if (tts != null && locale != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (locale.equals(Locale.US)) {
                    tts.setVoice(maleVoice);
                }
            }
        }
    }

    /**
     * Pauses a playing player before releasing it; both engine and player need recreating
     * afterwards.
     */
    public void shutdown() {
        // Each resource is released only when present, and any exception is logged and swallowed.
        try {
            if (tts != null)
                tts.shutdown();
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = null;
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once while the speaking guard is set. Otherwise it stops the engine if busy,
     * releases the player and reports onSpeechDone with an empty id, even when nothing was
     * playing.
     */
    public void stop() {
        if (speaking)
            return;
        try {
            if (tts != null && tts.isSpeaking())
                tts.stop();
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (listener != null)
                listener.onSpeechDone("");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Exercises speech from the word screen. setUp loads the dictionary, initializes the shared
 * manager with the application context, takes the shadow of the last TextToSpeech created and
 * fires its init listener with SUCCESS. Each test opens WordDetailActivity for the first record in
 * English or Tamil mode and clicks btn_speak. In English, two clicks reach the engine as a single
 * utterance with QUEUE_FLUSH and the manager's male voice, and the label shows speaking and then
 * speak again. In Tamil, nothing reaches the engine; a toast notice depends on connectivity, and
 * the label returns to speak.
 */
package tts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.widget.Button;

import com.raldabex.offtamildictionary.AppConstants;
import com.raldabex.offtamildictionary.R;
import com.raldabex.offtamildictionary.TestSupport;
import com.raldabex.offtamildictionary.WordDetailActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

/** Speech from the word screen, with the manager initialized as the splash does it. */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechManagerTest {
    /**
     * TestSupport does not reset this manager, so each setUp calls initialize again and reads the
     * newest engine instance.
     */
    private final TextToSpeechManager manager = TextToSpeechManager.getInstance();
    private ShadowTextToSpeech engine;

    @Before
    public void setUp() throws Exception {
        TestSupport.loadDictionary();
        manager.initialize(RuntimeEnvironment.getApplication(), null);
        engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The init callback is fired by hand with SUCCESS, as the engine would report it on a
        // device.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    private static Button speakButton(boolean urdu) {
        Activity a = WordDetailActivityTest.open(AppConstants.records.get(0), urdu);
        return a.findViewById(R.id.btn_speak);
    }

    @Test
    public void englishGoesToTheEngineOnceWithTheUsVoice() {
        // Marks Locale.US as available in the shadow engine before the English path is checked.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        Button speak = speakButton(false);
        speak.performClick();
        // The second click adds nothing: the spoken list holds the word once.
        speak.performClick();
        String word = AppConstants.records.get(0).english;
        assertEquals(Collections.singletonList(word), engine.getSpokenTextList());
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
        assertEquals(manager.maleVoice, engine.getCurrentVoice());
        // Running one main-looper task switches the label to speaking; after another 10 ms it
        // reads speak again.
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        assertEquals(speak.getContext().getString(R.string.speaking), speak.getText().toString());
        TestSupport.idleFor(10);
        assertEquals(speak.getContext().getString(R.string.speak), speak.getText().toString());
    }

    @Test
    public void unsupportedLanguageFallsBackToNotices() {
        Button speak = speakButton(true);
        // The label is cleared first, so the check that follows shows the click itself set it back
        // to speak.
        speak.setText("");
        speak.performClick();
        // With the default connected network, the Tamil word gives the coming-soon notice.
        assertEquals("Audio Coming Soon!", ShadowToast.getTextOfLatestToast());
        assertEquals(speak.getContext().getString(R.string.speak), speak.getText().toString());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the notice asks for an internet connection instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        speak.setText("");
        speak.performClick();
        assertEquals("Internet Connection Required", ShadowToast.getTextOfLatestToast());
        assertEquals(speak.getContext().getString(R.string.speak), speak.getText().toString());
        // Neither Tamil click sent any text to the engine.
        assertEquals(0, engine.getSpokenTextList().size());
    }
}

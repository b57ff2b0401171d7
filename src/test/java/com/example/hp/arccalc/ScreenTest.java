/*
 * Gives every screen test one set of helpers: start an activity through its full setup, type into
 * fields, tap views or buttons found by their label, and read texts, errors, started intents and
 * dialog messages. Each tap idles the main looper, so anything the tap posts has run before the
 * caller asserts.
 */
package com.example.hp.arccalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app's screens on Robolectric, the stand-in device: starts them, types, taps, reads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * Toast text the tests expect when required input is missing; compared exactly.
     */
    static final String INCOMPLETE = "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත";
    /**
     * Dialog message the tests expect from screens that show a notice on opening.
     */
    static final String NOTICE = "ඉදිරියේදී සකස් කරනු ඇත";

    /** The stand-in device knows the click sound's media, so MediaPlayer.create gives a player. */
    @Before
    public void configureDeviceMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup drives the activity through create, start and resume, so its views and listeners
        // are ready.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps the button labelled with the given string. */
    static void press(Activity screen, int label) {
        // Searches the whole content view depth first, so the first view with that text wins,
        // whether button or label.
        View button = showing(screen.findViewById(android.R.id.content), screen.getString(label));
        // The failure message is the label's text, naming the button that was not found.
        assertNotNull(screen.getString(label), button);
        click(button);
    }

    /** Types into fields: an id, then its text, and so on. */
    static void fill(Activity screen, Object... idsAndTexts) {
        // Arguments go in id, text pairs; an odd count throws when the missing text is read.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Asserts what views show: an id, then its text, and so on. */
    static void assertShows(Activity screen, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(screen, (Integer) idsAndTexts[i]));
        }
    }

    /** Asserts that every field and result of a calculator screen is empty. */
    static void assertAllEmpty(View view) {
        if (view instanceof TextView && !(view instanceof Button)) {
            // Buttons keep their captions; any other text view that fails is reported by its
            // resource entry name.
            assertEquals(view.getResources().getResourceEntryName(view.getId()), "", ((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertAllEmpty(((ViewGroup) view).getChildAt(i));
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static CharSequence error(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getError();
    }

    /** The TextView (or Button) under view that shows the text, or null. */
    static TextView showing(View view, String text) {
        // Buttons are text views too, so a caption matches as well as a label.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Intent next(Activity screen) {
        // Takes the oldest started intent off the queue, or null when none is left.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The class of the screen that the next started intent opens, by class or by action. */
    static String opened(Activity screen) {
        Intent intent = next(screen);
        // Explicit intents name their class; others are resolved by the package manager to the
        // screen that handles them.
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        return screen.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}

/*
 * Robolectric tests drive the tip calculator's screens in order. Each step clicks a button and
 * then launches the next activity from the intent the previous one started, so extras carry over
 * as they would in the app. A media player create listener collects the shadow of every player.
 * This lets step check that each prompt button starts the expected raw sound and that leaving the
 * screen stops it. walk chains the five screens with given inputs, and results reads the displayed
 * amounts for comparison.
 */
package com.test.eztiplowvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Walks the screens from MainActivity as the app does, each started from the intent before it. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {
    /**
     * Grows through a whole test; step takes the last entry, so it counts on the prompt click
     * having created the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void tellMediaPlayer() {
        // Gives every data source an empty MediaInfo so the shadow players have info for any
        // sound; this runs before each test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Records each shadow as its player is created, which is how step finds the player behind
        // a prompt.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Presses the button, checks that the screen finished and started the next one, and starts it. */
    private Activity next(Activity screen, int button, Class<? extends Activity> expected) {
        screen.findViewById(button).performClick();
        // The button must close the current screen as well as start the next one.
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs the new activity through create, start and resume, so its views exist and
        // getIntent returns the intent the previous screen sent.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Plays the screen's prompt, types the text, and moves on; the prompt plays, then stops. */
    private Activity step(Activity screen, int prompt, int sound, int field, String text, int button,
            Class<? extends Activity> expected) {
        screen.findViewById(prompt).performClick();
        // The prompt click is expected to create a new player, so the last recorded shadow belongs
        // to it.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(sound, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Main has no input field, so it is passed null text and field 0, which is then never
        // looked up.
        if (text != null) {
            ((EditText) screen.findViewById(field)).setText(text);
        }
        Activity nextScreen = next(screen, button, expected);
        // The same prompt player must have been stopped by moving to the next screen.
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
        return nextScreen;
    }

    /** Main, Bill, Tip, Payer and Results, in that order. */
    private List<Activity> walk(String bill, String tip, String payers) {
        List<Activity> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Each call feeds the screen just added, so index 0 is Main and index 4 ends up as
        // Results.
        screens.add(step(screens.get(0), R.id.welcomeButton, R.raw.tipwelcome, 0, null,
                R.id.mainNextImageButton, BillActivity.class));
        screens.add(step(screens.get(1), R.id.billInstructionButton, R.raw.tipbillamount,
                R.id.editTextBill, bill, R.id.billNextImageButton, TipActivity.class));
        screens.add(step(screens.get(2), R.id.tipInstructionButton, R.raw.tippercent,
                R.id.editTextTip, tip, R.id.tipNextImageButton, PayerActivity.class));
        screens.add(step(screens.get(3), R.id.payerInstructionButton, R.raw.tippayers,
                R.id.editTextPayer, payers, R.id.payerNextImageButton, ResultsActivity.class));
        return screens;
    }

    /**
     * Reads the five result views in a fixed order, which is the order the expected lists in the
     * tests follow.
     */
    private static List<String> results(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (int id : new int[] {R.id.tipAmount, R.id.totalAmount, R.id.billResultText,
                R.id.tipResultText, R.id.totalResultText}) {
            texts.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void welcomePlaysAndNextOpensBill() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        step(main, R.id.welcomeButton, R.raw.tipwelcome, 0, null, R.id.mainNextImageButton,
                BillActivity.class);
    }

    @Test
    public void inputsGoOnFromScreenToScreen() {
        List<Activity> screens = walk("33.33", "18", "3");
        // The keys differ per screen: Tip receives the bill as billInputString, Payer as billInput
        // and tipInput, Results under the three InputString keys.
        assertEquals("33.33", screens.get(2).getIntent().getStringExtra("billInputString"));
        Bundle tip = screens.get(3).getIntent().getExtras();
        assertEquals("33.33", tip.getString("billInput"));
        assertEquals("18", tip.getString("tipInput"));
        Bundle results = screens.get(4).getIntent().getExtras();
        assertEquals("33.33", results.getString("billInputString"));
        assertEquals("18", results.getString("tipInputString"));
        assertEquals("3", results.getString("payerInputString"));
    }

    @Test
    public void severalPayersShareTipAndTotal() {
        // Tip of 33.33 at 18 percent is 5.9994, shown as 6.00; dividing bill, tip and total by 3
        // payers gives 11.11, 2.00 and 13.11.
        assertEquals(List.of("Tip amount: 6.00", "Total amount: 39.33", "Bill per payer: 11.11",
                "Tip per payer: 2.00", "Total per payer: 13.11"), results(walk("33.33", "18", "3").get(4)));
    }

    @Test
    public void onePayerOrBlankPayerShowsSingleAmounts() {
        // A payer count of 1 and an empty payer field both lead to the same single payer layout.
        List<String> single = List.of("Single Payer", "Amount List", "Bill Amount: 33.33",
                "Tip Amount: 6.00", "Total Amount: 39.33");
        assertEquals(single, results(walk("33.33", "18", "1").get(4)));
        assertEquals(single, results(walk("33.33", "18", "").get(4)));
    }

    @Test
    public void emptyBillOrTipOrNoNumberIsMissingInput() {
        // An empty bill or tip, or a lone dot in the bill or payer field, puts the same message in
        // all five views.
        List<String> missing = Collections.nCopies(5, "Missing input");
        assertEquals(missing, results(walk("", "18", "2").get(4)));
        assertEquals(missing, results(walk("33.33", "", "2").get(4)));
        assertEquals(missing, results(walk(".", "18", "2").get(4)));
        assertEquals(missing, results(walk("33.33", "18", ".").get(4)));
    }

    @Test
    public void resultsOpenRateAndResetStartsOver() {
        Activity rate = next(walk("33.33", "18", "2").get(4), R.id.resultNextImageButton,
                RateActivity.class);
        Activity main = next(rate, R.id.resetRateButton, MainActivity.class);
        // Reset must start Main with no extras, so a new walk starts without earlier inputs.
        assertNull(main.getIntent().getExtras());
    }
}

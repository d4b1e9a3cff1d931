/*
 * These tests start the MicroEmulator-hosted MIDlet once, headless, and every test then drives
 * that same shared instance through static helpers. Each helper first waits for queued screen
 * changes, then writes into the form's text field and fires a command. It reads the result either
 * from the form's second item or from the alert that is current afterwards. Because the MIDlet and
 * its field are shared, each test sets the field text itself rather than relying on earlier state.
 */
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Drives the MIDlet as MicroEmulator runs it: type into the form's field, press a command, read the screen. */
public class MobileNumberLocatorTest {

    /**
     * Shared by all tests in this class; CancelTest also assigns it when it starts its own MIDlet.
     */
    static MobileNumberLocator midlet;
    /**
     * Captured right after start, while the splash is still showing, so the splash test can cast
     * it to Alert.
     */
    static Displayable firstScreen;

    @BeforeClass
    public static void start() {
        midlet = startMidlet();
        firstScreen = Display.getDisplay(midlet).getCurrent();
    }

    static MobileNumberLocator startMidlet() {
        Headless.main(new String[] {"--usesystemclassloader", "MobileNumberLocator"});
        // The cast assumes that once Headless.main returns, the launched MIDlet is the current
        // one.
        return (MobileNumberLocator) MIDletBridge.getCurrentMIDlet();
    }

    /** Waits until the screens asked for so far are shown: MicroEmulator queues them. */
    static void settle() {
        CountDownLatch shown = new CountDownLatch(1);
        // callSerially runs the callback only after the display's pending events, so the latch
        // drops once earlier screen changes are processed.
        Display.getDisplay(midlet).callSerially(shown::countDown);
        try {
            // If the queue does not drain within five seconds, the test fails here instead of
            // hanging.
            assertTrue(shown.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            // Interruption is turned into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Types text into the field and presses the command with this label. */
    static void press(String label, String text) {
        // Settling first keeps an alert or screen switch from an earlier press from landing after
        // the new text is set.
        settle();
        ((TextField) midlet.form.get(0)).setString(text);
        // The Command is built here rather than taken from the form, with type OK and priority 2
        // for every label.
        midlet.commandAction(new Command(label, Command.OK, 2), midlet.form);
    }

    /** Locates the text and returns what the form shows under "Traced Information". */
    static String locate(String text) {
        press("Locate", text);
        // Item 1 is read straight after commandAction, with no settle in between.
        return ((StringItem) midlet.form.get(1)).getText();
    }

    /** Presses the command and returns the alert it shows. */
    static Alert alertOf(String label, String text) {
        press(label, text);
        // The command's alert is queued, so it waits again before reading the current screen.
        settle();
        return (Alert) Display.getDisplay(midlet).getCurrent();
    }

    @Test
    public void startShowsTheSplashAndThenTheForm() throws InterruptedException {
        assertTrue(((Alert) firstScreen).getString().startsWith("Mobile Number Locator\n\tVersion 2.0"));
        // Polls every 100 ms, up to 120 times (about 12 seconds), for the splash to give way to
        // the form.
        for (int i = 0; i < 120 && Display.getDisplay(midlet).getCurrent() != midlet.form; i++) {
            Thread.sleep(100);
        }
        assertSame(midlet.form, Display.getDisplay(midlet).getCurrent());
        assertEquals("Mobile Number Locator (India)", midlet.form.getTitle());
        assertEquals("Enter Mobile Code, STD Code or City Name :", midlet.form.get(0).getLabel());
    }

    @Test
    public void locateMobileCodeShowsStateCityAndProviderOfExactlyFourDigits() {
        String found = locate("9829");
        assertTrue(found, found.startsWith("9829 "));
        assertTrue(found, found.contains("State : Rajasthan."));
        assertTrue(found, found.contains("Reference City : Jaipur/Ajmer/Kota."));
        assertTrue(found, found.contains("Service Provider : Airtel. [ GSM ]"));
        // "98" has only two digits, so a hint message comes back instead of a lookup.
        assertEquals("Enter Only 1st 4 Digits of Mobile Number.", locate("98"));
    }

    @Test
    public void locateStdCodeShowsCityOfThreeCharactersOrMore() {
        assertEquals("080  | City : Bangalore", locate("080"));
        // "01" is two characters, one short of the three needed for an STD lookup.
        assertEquals("Too short..", locate("01"));
    }

    @Test
    public void locateCityNameOrItsStartInAnyCaseShowsStdCode() {
        assertEquals("Jaipur | STD Code : 0141", locate("jaipur"));
        assertEquals("Jaipur | STD Code : 0141", locate("JAIP"));
    }

    @Test
    public void locateShowsNotFoundForUnknownMobileCodeStdCodeAndCityName() {
        assertEquals("Not Found", locate("9100"));
        assertEquals("Not Found", locate("0999"));
        assertEquals("Not Found", locate("Atlantis"));
    }

    @Test
    public void locateOnEmptyFieldShowsIncorrectFormatAndClearsTheField() {
        assertEquals("Incorrect format", alertOf("Locate", "").getTitle());
        // Whitespace-only input is treated like empty input, and the field ends up cleared to "".
        assertEquals("Incorrect format", alertOf("Locate", "   ").getTitle());
        assertEquals("", ((TextField) midlet.form.get(0)).getString());
    }

    @Test
    public void readInstructionsShowsTheFourRules() {
        Alert inst = alertOf("Read Instructions", "");
        assertEquals("Instruction", inst.getTitle());
        assertTrue(inst.getString().contains("4) To Locate STD Code by Name"));
    }

    @Test
    public void aboutShowsItsAlert() {
        Alert about = alertOf("About", "");
        assertEquals("About", about.getTitle());
        assertTrue(about.getString().startsWith("Developed By :"));
    }
}

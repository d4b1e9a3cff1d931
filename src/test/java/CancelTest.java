import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Cancel ends the app, so it runs in a JVM of its own (the pom has surefire fork one for each test class). */
public class CancelTest {

    @Test
    public void cancelEndsTheApp() {
        MobileNumberLocator midlet = MobileNumberLocatorTest.midlet = MobileNumberLocatorTest.startMidlet();
        MobileNumberLocatorTest.press("Cancel", "");
        assertNull(MIDletBridge.getMIDletContext(midlet));
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MobileNumberLocator);
    }
}

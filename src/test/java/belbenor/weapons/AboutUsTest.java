/*
 * Drives the About_us screen under Robolectric. Each test clicks one button and reads the intent
 * the shadow recorded as started, or the latest toast when no activity can take that intent.
 */
package belbenor.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own activity,
     * already created, started and resumed by setup(), and no recorded start carries over.
     */
    private final About_us about = Robolectric.buildActivity(About_us.class).setup().get();

    @Test
    public void moreAppsOpensTheDevelopersStorePage() {
        about.findViewById(R.id.aboutus_btnmoreapp11).performClick();

        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Dev+Team",
                view.getDataString());
    }

    @Test
    public void rateOpensThisAppInTheMarket() {
        about.findViewById(R.id.aboutus_btnRate1).performClick();

        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=belbenor.weapons", view.getDataString());
    }

    @Test
    public void rateWithoutAMarketToasts() {
        // With checkActivities on, the shadow application refuses intents that no registered
        // activity resolves. The market link then fails to start, so the test expects no recorded
        // start and the error toast in its place.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.aboutus_btnRate1).performClick();

        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }
}

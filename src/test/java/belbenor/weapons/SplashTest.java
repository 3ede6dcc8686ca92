/*
 * Checks that the launcher entry is Splash and that Splash moves on to MainActivity only after the
 * interstitial load has been answered.
 */
package belbenor.weapons;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherOpensMainActivityOnceTheAdAnswers() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("belbenor.weapons");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // InterstitialAd posts its failure answer ANSWER_DELAY ms after loadAd, so right after
        // setup nothing has started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper by ANSWER_DELAY runs the posted onAdFailedToLoad, which the
        // test expects to start MainActivity.
        ShadowLooper.idleMainLooper(InterstitialAd.ANSWER_DELAY, MILLISECONDS);

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Splash screen that waits for an interstitial ad to load or fail, then opens the home screen and
 * closes itself, showing the ad over it on success. Only the two listener callbacks decide when
 * the app leaves this screen.
 */
package belbenor.weapons;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity {


    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mInterstitialAd = new InterstitialAd(Splash.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial_above));

        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The home screen opens first and the ad is shown over it. Splash finishes, so back
                // from the home screen leaves the app.
                moveToHomePage();
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load still leads to the home screen, so leaving the splash does not
                // depend on an ad.
                super.onAdFailedToLoad(i);
                    moveToHomePage();
            }
        });
    }

    /**
     * Starts the home screen and removes Splash from the back stack; each listener path reaches
     * this once.
     */
    private void moveToHomePage() {

        startActivity(new Intent(Splash.this,MainActivity.class));
        finish();

    }

    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

/*
 * Home screen where the user picks one of 13 items from a set of thumbnails, reads its description
 * and opens the firing screen for it. Tapping a thumbnail records its index in imageindex. The
 * fire button sends that index and the idle image array to the next activity, then shows an
 * interstitial ad if one is ready. A banner ad and an interstitial load at start, and the
 * interstitial is requested again after it fails or is closed, so one can be ready for the next
 * press.
 */
package belbenor.weapons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity{
	TextView textView,title;
        float rating;
        ImageView mainImageView;
        int imageindex,image_resid;

        /**
         * Idle images sent as the "image" extra; their order must match the index values that
         * onclick assigns.
         */
        int mainimages[]={R.drawable.aa12dark,R.drawable.ak47darkad,
                          R.drawable.famasdark,R.drawable.m4a1dark,
                          R.drawable.barrettdark,R.drawable.shotgundark,
                          R.drawable.g36cdark,R.drawable.deagledark,
                          R.drawable.rpgdark,R.drawable.minigundark,
                          R.drawable.bombdark,R.drawable.laserdark,R.drawable.mp5dark};


        /**
         * Shared by the fire button, which shows it, and by the listener, which reloads it.
         */
        private InterstitialAd mInterstitialAd;

        @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{

		setContentView(R.layout.activity_main);

			textView = findViewById(R.id.textView1);

            mInterstitialAd = new InterstitialAd(MainActivity.this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstial_above));

            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    requestNewInterstitial();
                }

                @Override
                public void onAdClosed() {

                    // A shown interstitial cannot be shown again, so closing it triggers a fresh
                    // load for the next fire press.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });


                mainImageView=findViewById(R.id.imageView14);
                // The default selection is 0, so pressing fire without tapping a thumbnail opens
                // the first item.
                imageindex=0;
                mainImageView.setImageResource(image_resid);

                // Lets the long description scroll inside the text view.
                textView.setMovementMethod(new ScrollingMovementMethod());
                ImageButton btn_fire=findViewById(R.id.btn_fire);

                // A font failure is caught here, so the rest of setup still runs and the text
                // keeps the default font.
                try{

                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ALIEES.TTF");

                textView.setTypeface(typeface);
                textView.setTextColor(Color.parseColor("#EA8800"));

             }catch (Exception ex){
                  ex.printStackTrace();

                }

                AdView adView=findViewById(R.id.adView);

                adView.loadAd(new AdRequest.Builder().build());

        btn_fire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent movetoActivity = new Intent(MainActivity.this, CanvasDrawing.class);

                // The receiving activity must read the keys "value" and "image" for the selected
                // index and the idle image array.
                movetoActivity.putExtra("value", imageindex);
                movetoActivity.putExtra("image", mainimages);

                startActivity(movetoActivity);

               // The ad is shown after startActivity, so it appears over the new screen; if it has
               // not loaded yet, the press only opens the screen.
               if(mInterstitialAd.isLoaded()){
                   mInterstitialAd.show();
               }

            }
        });

        }
        catch (Exception ex)
        {
        }
	}


   /**
    * One click handler serves every thumbnail and the about button, dispatching on view id. Each
    * thumbnail case sets the description, the large image and imageindex, and that index must
    * equal the item's slot in mainimages.
    */
   public void onclick(View v)
   {
       try {
           switch (v.getId()) {


               case R.id.imageView1:
                   textView.setText(getResources().getString(R.string.aa12));
                   mainImageView.setImageResource(R.drawable.aa12main);
                   // image_resid receives the clicked view's id, while imageindex is the value the
                   // fire button sends.
                   image_resid = R.id.imageView1;
                   imageindex = 0;

                   break;

               case R.id.imageView2:
                   textView.setText(getResources().getString(R.string.ak47));
                   mainImageView.setImageResource(R.drawable.ak47mainscreen);

                   image_resid = R.id.imageView2;
                   imageindex = 1;

                   break;

               case R.id.imageView3:
                   textView.setText(getResources().getString(R.string.femus));
                   mainImageView.setImageResource(R.drawable.famasmain);
                   image_resid = R.id.imageView3;
                   imageindex = 2;

                   break;

               case R.id.imageView4:
                   textView.setText(getResources().getString(R.string.m4a1));
                   mainImageView.setImageResource(R.drawable.m4a1main);
                   image_resid = R.id.imageView4;
                   imageindex = 3;

                   break;


               case R.id.imageView5:

                   textView.setText(getResources().getString(R.string.barret));
                   mainImageView.setImageResource(R.drawable.barrettmain);

                   image_resid = R.id.imageView5;
                   imageindex = 4;

                   break;


               case R.id.imageView6:
                   textView.setText(getResources().getString(R.string.Shotgun));
                   mainImageView.setImageResource(R.drawable.shotgunmainscreen);

                   image_resid = R.id.imageView6;
                   imageindex = 5;

                   break;

               case R.id.imageView7:
                   textView.setText(getResources().getString(R.string.g36c));
                   mainImageView.setImageResource(R.drawable.g36cmain);
                   image_resid = R.id.imageView7;
                   imageindex = 6;

                   break;

               case R.id.imageView8:
                   textView.setText(getResources().getString(R.string.deserteagle));
                   mainImageView.setImageResource(R.drawable.deserteaglemain);
                   image_resid = R.id.imageView8;
                   imageindex = 7;

                   break;

               case R.id.imageView9:

                   textView.setText(getResources().getString(R.string.rpg));
                   mainImageView.setImageResource(R.drawable.rpgmain);
                   image_resid = R.id.imageView9;
                   imageindex = 8;

                   break;

               case R.id.imageView10:

                   textView.setText(getResources().getString(R.string.mini));
                   mainImageView.setImageResource(R.drawable.minigunmain);
                   image_resid = R.id.imageView10;
                   imageindex = 9;

                   break;

               case R.id.imageView11:

                   textView.setText(getResources().getString(R.string.bomb));
                   mainImageView.setImageResource(R.drawable.bombmain);
                   image_resid = R.id.imageView11;
                   imageindex = 10;

                   break;

               case R.id.imageView12:

                   textView.setText(getResources().getString(R.string.laser));
                   mainImageView.setImageResource(R.drawable.lasermain);
                   image_resid = R.id.imageView12;
                   imageindex = 11;
                   break;

               case R.id.imageView13:

                   textView.setText(getResources().getString(R.string.mp5));
                   mainImageView.setImageResource(R.drawable.mp5mainscreen);
                   image_resid = R.id.imageView13;
                   imageindex = 12;

                   break;

               // Opens the about screen without changing the current selection.
               case R.id.btn_about:
                   startActivity(new Intent(this, About_us.class));
                   break;


           }
       }catch (Exception ex){
           ex.printStackTrace();
       }

   }


    /**
     * Each call sends a fresh AdRequest; it is used at start and after a failed load.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


}

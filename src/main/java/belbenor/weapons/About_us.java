/*
 * Shows the about screen drawn over the current device wallpaper, with two buttons. One opens the
 * developer's store page as a web link, and the other opens this app's store listing through a
 * market URI.
 */
package belbenor.weapons;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

public class About_us extends Activity{
    ImageButton btnmoreapp,btnRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aboutus);
        WallpaperManager wm= WallpaperManager.getInstance(this);
        Drawable d=wm.getFastDrawable();
        // The current wallpaper becomes the window background, so the layout sits on the home
        // screen image.
        getWindow().setBackgroundDrawable(d);

        btnmoreapp=findViewById(R.id.aboutus_btnmoreapp11);
        btnRate=findViewById(R.id.aboutus_btnRate1);

        btnmoreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Team")));
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Building the link from the package name makes it point at this app's own
                // listing, whatever package it is built under.
                Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getBaseContext(),
                            "Couldn't launch the market", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}

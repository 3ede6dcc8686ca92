package belbenor.weapons;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen host of Drawing. The fire button sends the weapon index as "value" and the idle
 * images as "image".
 */
public class CanvasDrawing extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(new Drawing(this, getIntent().getIntExtra("value", 0),
                getIntent().getIntArrayExtra("image")));
    }
}

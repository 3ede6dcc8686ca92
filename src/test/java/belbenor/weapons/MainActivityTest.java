/*
 * Checks MainActivity's selection state and the intents its buttons start, using a new activity
 * for each test method. Tapping a thumbnail sets imageindex, the description and the large image.
 * Fire carries that index and the mainimages array to CanvasDrawing.
 */
package belbenor.weapons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void thumbnailTapSetsDescriptionImageAndIndex() {
        main.findViewById(R.id.imageView8).performClick();

        TextView description = main.findViewById(R.id.textView1);
        assertEquals(main.getString(R.string.deserteagle), description.getText().toString());
        assertEquals(Color.parseColor("#EA8800"), description.getCurrentTextColor());
        // Only checks that the typeface is not the default one, so any custom face passes.
        assertNotEquals(Typeface.DEFAULT, description.getTypeface());
        ImageView large = main.findViewById(R.id.imageView14);
        assertEquals(R.drawable.deserteaglemain,
                shadowOf(large.getDrawable()).getCreatedFromResId());
        // imageView8 gives index 7, and imageView13 gives 12 below, so in these two cases the
        // index is the view's number minus one.
        assertEquals(7, main.imageindex);
    }

    @Test
    public void fireOpensTheWeaponViewWithTheIndexAndIdleImages() {
        main.findViewById(R.id.imageView13).performClick();
        main.findViewById(R.id.btn_fire).performClick();

        Intent fire = shadowOf(main).getNextStartedActivity();
        assertEquals(CanvasDrawing.class.getName(), fire.getComponent().getClassName());
        assertEquals(12, fire.getIntExtra("value", -1));
        // assertArrayEquals compares contents, so an array holding the same ids passes even if it
        // is a different object.
        assertArrayEquals(main.mainimages, fire.getIntArrayExtra("image"));
    }

    @Test
    public void fireBeforeAnyPickSendsTheFirstWeapon() {
        main.findViewById(R.id.btn_fire).performClick();

        // With no tap, the intent carries index 0.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("value", -1));
    }

    @Test
    public void aboutUsControlOpensAboutUs() {
        main.findViewById(R.id.btn_about).performClick();

        assertEquals(About_us.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

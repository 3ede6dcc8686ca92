/*
 * Checks that CustomList builds a row from one position of its two parallel arrays, with the name
 * going into R.id.txt and the drawable id into R.id.img.
 */
package belbenor.weapons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomListTest {

    @Test
    public void rowShowsItsNameBesideItsImage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomList list = new CustomList(activity, new String[] {"AK-47", "MP5"},
                new int[] {R.drawable.ak47mainscreen, R.drawable.mp5mainscreen});

        // Position 1 is used so that a row built from index 0 would fail both checks.
        View row = list.getView(1, null, new ListView(activity));

        assertEquals("MP5", ((TextView) row.findViewById(R.id.txt)).getText().toString());
        ImageView image = row.findViewById(R.id.img);
        // getCreatedFromResId gives the resource id the drawable came from, so images are compared
        // by id and not by pixels.
        assertEquals(R.drawable.mp5mainscreen,
                shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}

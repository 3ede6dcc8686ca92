/*
 * Exercises the Drawing view the way a user reaches it: a thumbnail click and fire on
 * MainActivity, then the recorded intent started as a CanvasDrawing whose content child is the
 * view. The tests reach the view's SoundPool, Vibrator and CountDownTimer fields through shadows.
 * Where sound is wanted, they mark both samples as loaded first. They then send touch events and
 * compare one rendered pixel with the same pixel of a drawable resource. NATIVE graphics mode
 * makes drawing and decoding produce real pixels, which those colour comparisons need.
 */
package belbenor.weapons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    /** Taps a thumbnail on the main screen, fires, and returns the weapon view it opens. */
    private static Drawing open(int thumbnail) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(thumbnail).performClick();
        main.findViewById(R.id.btn_fire).performClick();
        CanvasDrawing view = Robolectric.buildActivity(CanvasDrawing.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // setContentView makes the Drawing the only child of the content frame, so child 0 is the
        // view.
        return (Drawing) ((ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Drawing loaded(int thumbnail, int shot, int loop) {
        Drawing drawing = open(thumbnail);
        // Until the shadow pool is told a sample finished loading, the view plays nothing and
        // creates no timer, as nothingSoundsOrLoopsBeforeTheSamplesLoad expects.
        shadowOf(drawing.sp).notifyResourceLoaded(shot, true);
        shadowOf(drawing.sp).notifyResourceLoaded(loop, true);
        return drawing;
    }

    private static void touch(Drawing drawing, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and the point (10, 10) is fixed, so calls
        // differ only in their action.
        drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** The colour that the view shows a tenth of the way down its middle. */
    private static int shown(Drawing drawing) {
        // Renders the whole view off screen and samples at (width / 2, height / 10); for example,
        // a 480 by 800 view is read at (240, 80).
        Bitmap screen = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(),
                Bitmap.Config.ARGB_8888);
        drawing.draw(new Canvas(screen));
        return screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 10);
    }

    private static int colour(Drawing drawing, int image) {
        // Samples the decoded drawable at the same relative point, so a match with shown() points
        // to that image being drawn there.
        Bitmap bitmap = BitmapFactory.decodeResource(drawing.getResources(), image);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 10);
    }

    private static ShadowVibrator vibrator(Drawing drawing) {
        return shadowOf(drawing.v);
    }

    @Test
    public void touchFiresMoveLoopsAndLiftStops() {
        Drawing drawing = loaded(R.id.imageView1, R.raw.aa12singleshot, R.raw.aa12ringtone);
        assertEquals(colour(drawing, R.drawable.aa12dark), shown(drawing));
        ShadowSoundPool sounds = shadowOf(drawing.sp);

        touch(drawing, MotionEvent.ACTION_DOWN);
        assertEquals(colour(drawing, R.drawable.aa12light), shown(drawing));
        assertTrue(sounds.wasResourcePlayed(R.raw.aa12singleshot));
        // A single touch is expected to buzz once for 50 ms on top of playing the single-shot
        // sample.
        assertEquals(50, vibrator(drawing).getMilliseconds());

        touch(drawing, MotionEvent.ACTION_MOVE);
        assertTrue(shadowOf(drawing.countDownTimer).hasStarted());
        // invokeTick calls onTick directly with the given remaining time, so the test does not
        // wait for the 1000 ms interval.
        assertEquals(1000, shadowOf(drawing.countDownTimer).getCountDownInterval());
        shadowOf(drawing.countDownTimer).invokeTick(5999000);
        assertTrue(sounds.wasResourcePlayed(R.raw.aa12ringtone));
        // By the platform's meaning, pattern {0, 50, 30} is no delay, 50 ms on and 30 ms off, and
        // repeat index 0 loops it from the start until it is cancelled.
        assertArrayEquals(new long[] {0, 50, 30}, vibrator(drawing).getPattern());
        assertEquals(0, vibrator(drawing).getRepeat());

        touch(drawing, MotionEvent.ACTION_UP);
        assertEquals(colour(drawing, R.drawable.aa12dark), shown(drawing));
        assertTrue(shadowOf(drawing.countDownTimer).isCancelled());
        assertFalse(vibrator(drawing).isVibrating());
    }

    @Test
    public void cancelledGestureStopsLikeALift() {
        Drawing drawing = loaded(R.id.imageView1, R.raw.aa12singleshot, R.raw.aa12ringtone);
        touch(drawing, MotionEvent.ACTION_DOWN);
        touch(drawing, MotionEvent.ACTION_MOVE);
        // The system sends ACTION_CANCEL when it takes a gesture away, and the test expects the
        // same end state as after a lift.
        touch(drawing, MotionEvent.ACTION_CANCEL);

        assertEquals(colour(drawing, R.drawable.aa12dark), shown(drawing));
        assertTrue(shadowOf(drawing.countDownTimer).isCancelled());
        assertFalse(vibrator(drawing).isVibrating());
    }

    @Test
    public void weaponWithoutPatternBuzzesItsValueOnEachTick() {
        Drawing drawing = loaded(R.id.imageView6, R.raw.shotgunshot, R.raw.shotgunshot);
        touch(drawing, MotionEvent.ACTION_DOWN);
        touch(drawing, MotionEvent.ACTION_MOVE);

        // This weapon loops every 2000 ms and, having no pattern, buzzes once for 100 ms per tick.
        // The two playbacks of one sample are the shot from the touch plus one from the tick.
        assertEquals(2000, shadowOf(drawing.countDownTimer).getCountDownInterval());
        shadowOf(drawing.countDownTimer).invokeTick(5998000);
        assertEquals(100, vibrator(drawing).getMilliseconds());
        assertEquals(2, shadowOf(drawing.sp).getResourcePlaybacks(R.raw.shotgunshot).size());
    }

    @Test
    public void minigunTouchGivesNoShotNorBuzz() {
        // The minigun passes the same sample id twice, and its touch shows minigunfire yet plays
        // and buzzes nothing.
        Drawing drawing = loaded(R.id.imageView10, R.raw.minigunshotgood, R.raw.minigunshotgood);
        touch(drawing, MotionEvent.ACTION_DOWN);

        assertEquals(colour(drawing, R.drawable.minigunfire), shown(drawing));
        assertFalse(shadowOf(drawing.sp).wasResourcePlayed(R.raw.minigunshotgood));
        assertFalse(vibrator(drawing).isVibrating());
    }

    @Test
    public void nothingSoundsOrLoopsBeforeTheSamplesLoad() {
        Drawing drawing = open(R.id.imageView1);
        touch(drawing, MotionEvent.ACTION_DOWN);
        touch(drawing, MotionEvent.ACTION_MOVE);

        assertFalse(shadowOf(drawing.sp).wasResourcePlayed(R.raw.aa12singleshot));
        // No timer object exists at all before loading, not just one that has not started.
        assertNull(drawing.countDownTimer);
    }
}

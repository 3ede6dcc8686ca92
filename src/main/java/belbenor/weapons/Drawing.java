/*
 * Full-screen view that plays one selected item. A press swaps in the firing picture, plays a
 * single shot and a short buzz. Moving the finger while pressed starts a timer that repeats a clip
 * and a vibration at a per-item rate. Lifting the finger restores the idle picture and stops it
 * all. The index given to the constructor selects the same slot in the idle, firing, shot and loop
 * arrays, so all of them must share one order. Touch handling, timer ticks and drawing share the
 * current image, the flags and the stream ids held in fields.
 */
package belbenor.weapons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ViewConstructor")
public class Drawing extends View
{
    MediaPlayer mpLoop;
    boolean sound=false;
    public Vibrator v;
    long timedown;
    Context context;
    long value;
    /**
     * When true, the timer runs a repeating vibration pattern; when false, each tick gives one
     * buzz lasting value milliseconds.
     */
    boolean ifpattern=false;
    /**
     * Set once the repeating pattern has started in the current press, so later ticks do not
     * restart it; it is cleared on release.
     */
    boolean checkpattern=false;
    boolean timerStarted=false;
    /**
     * Ticks act only while this is true; release sets it false in the same step that cancels the
     * timer.
     */
    private boolean bIsLooping = false;
    /**
     * Created on the first move of the first press that finds a sample loaded, then restarted and
     * cancelled on later presses.
     */
    public CountDownTimer countDownTimer = null;
    long pattern[] = new long[3];

    /**
     * The pool holds at most two streams at once; starting a third makes the pool stop an older
     * one.
     */
    SoundPool sp;
    /**
     * Set by the first finished load, and no sound plays before then, although the pictures still
     * swap.
     */
    boolean issoundloaded=false;

    /**
     * Sample ids: slot 0 holds the single shot and slot 1 holds the clip repeated by the timer.
     */
    private int[] ids = new int[2];
    int id;
    int previd;

    /**
     * Idle pictures come from the caller; touchimages, sounds and ringtones below are indexed by
     * the same selection.
     */
    private int[] images={};
    private int[] touchimages={R.drawable.aa12light,R.drawable.ak47adfire,R.drawable.famasfire,
            R.drawable.m4a1fire,R.drawable.barrettfire,R.drawable.shotgunfire,
            R.drawable.g36cfire,R.drawable.deaglefire,R.drawable.rpglight,
            R.drawable.minigunfire,R.drawable.bombfire,R.drawable.laserfire,R.drawable.mp5fire
        };

    private int[] sounds={R.raw.aa12singleshot,R.raw.ak47singleshot,R.raw.famassingleshot,R.raw.m4a1singleshottest,
            R.raw.barrettshot,R.raw.shotgunshot,R.raw.g36c,R.raw.deserteagleshot,
            R.raw.rpg72,R.raw.minigunshotgood,R.raw.bombdrop,R.raw.lasershot,R.raw.mp5single2};

    /**
     * Each timer tick plays the clip from this array; several slots reuse the same clip as their
     * single shot.
     */
    private int[] ringtones={R.raw.aa12ringtone,R.raw.ak47ringtone,R.raw.famasringtone,R.raw.m4a1ringtone,
            R.raw.barrettshot,R.raw.shotgunshot,R.raw.g36cringtone,R.raw.deserteagleshot,
            R.raw.rpg72,R.raw.minigunshotgood,R.raw.bombdrop,R.raw.lasershotringtone,R.raw.mp5ringtone};

    /**
     * The resource currently drawn: onTouchEvent switches it between the idle and firing pictures,
     * and onDraw decodes it.
     */
    private int image ;
    /**
     * The selection index, which must stay in 0..12 to remain inside the 13-entry arrays.
     */
    private int data;
    private int canvasH,canvasW;

    Canvas canvas;

    public Drawing(Context context, int selectindex, int[] images) {
        super(context);

        // selectindex must be a valid index into images and into the arrays here, or the
        // constructor throws.
        this.data = selectindex;
        this.images = images;
        this.image = images[data];
        this.context=context;
        v = (Vibrator)this.context.getSystemService(Context.VIBRATOR_SERVICE);

        // Both samples load in the background, and play is blocked until issoundloaded turns true.
        sp=new SoundPool(2,AudioManager.STREAM_MUSIC,0);
        this.ids[0]=sp.load(this.context,sounds[data],1);
        this.ids[1]=sp.load(this.context,ringtones[data],1);



        // The flag is set when whichever sample finishes first, so the shot may play while the
        // loop clip is still loading.
        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                issoundloaded = true;
            }
        });





    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the pool when the view leaves the window; no sound can play through it after this.
        sp.release();
    }

    @Override
    protected void onDraw(Canvas c) {
        this.canvas=c;

        canvasH = canvas.getHeight();
        canvasW = canvas.getWidth();
        // The picture is decoded again on every draw and not cached, so both bitmaps are recycled
        // right after drawing to free their memory.
        Bitmap src = BitmapFactory.decodeResource(getResources(), image);
        // Height is passed before width, matching the parameter order of getResizedBitmap.
        Bitmap bitmap = getResizedBitmap(src, c.getHeight(), c.getWidth());
        canvas.drawBitmap(bitmap, 0,0,null);
        src.recycle();
        bitmap.recycle();
    }

    /**
     * Stretches the bitmap to exactly the given size with separate x and y factors, so the aspect
     * ratio is not kept. Example: a 540x960 source on a 1080x1920 canvas scales by 2.0 both ways,
     * while on 1080x2160 it scales 2.0 wide and 2.25 tall. Filtering is off, so enlarged pixels
     * stay blocky.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bm, 0, 0, width, height,matrix, false);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        // Multi-touch pointer actions carry their own constants and index bits, so only plain
        // single-finger actions match these cases.
        switch(event.getAction()){

            case MotionEvent.ACTION_DOWN:
                Log.e("ACTION_DOWN","ACTION_DOWN");
                image = touchimages[data];
                if(issoundloaded) {
                    // Index 9 gets no single shot or buzz on press; its sound comes only from the
                    // timer ticks.
                    if (data != 9) {
                        id = sp.play(ids[0], 1, 1, 1, 0, 1);
                        v.vibrate(50);
                    }
                }
                postInvalidate();
                // Returning true claims the gesture, so this view receives the move and up events
                // that follow.
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.e("ACTION_UP","ACTION_UP");

                image = images[data];
                bIsLooping = false;
                // Index 10's streams are left to play out after release. id holds whichever stream
                // was started last, the shot or the loop clip, and previd the one before it.
                if(data!=10) {

                    sp.stop(previd);
                    sp.stop(id);
                }
                // The timer exists only after a move has started it, so a tap with no movement can
                // reach here while it is still null.
                if(countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Stops a repeating pattern vibration, which would otherwise keep running after
                // the finger lifts.
                v.cancel();
                // Clearing both flags lets the next press start the pattern and the timer again.
                checkpattern=false;
                timerStarted = false;

                postInvalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                Log.e("mov","mov");

                // Move events arrive many times per press, and the call below acts only on the
                // first one.
                checkAndStartTimer();
                return true;

        }
        return false;
    }

    private long PrevTimeOnMove = 0;

    private void initializePattern(long[] pattern) {

        this.pattern=pattern;

    }

        /**
         * Builds the timer only when none exists, so the delay and pattern from the first call
         * hold for the life of this view. Because data never changes after construction, later
         * calls pass the same values anyway. The timer runs for 6,000,000 ms (100 minutes) and
         * ticks every delay ms.
         */
        public void initializeTimer(long delay, final long[] patern) {
        if(countDownTimer == null) {
            countDownTimer = new CountDownTimer(6000000, delay) {

                        public void onTick(long millisUntilFinished) {

                                if(bIsLooping) {

                                    if(ifpattern) {

                                        if(!checkpattern){
                                            checkpattern=true;

                                            // Repeat index 0 makes the pattern loop from its start
                                            // until v.cancel() on release. Example for {0, 30,
                                            // 30}: no wait, buzz 30 ms, pause 30 ms, then repeat.
                                            v.vibrate(patern,0);
                                        }
                                    } else {
                                        // Without a pattern, each tick gives one buzz of value ms.
                                        // For index 9, an 8500 ms buzz on a 9000 ms tick leaves a
                                        // 500 ms gap.
                                        v.vibrate(value);

                                    }
                                    // The old stream id moves to previd before the new play, so
                                    // release can stop both the newest clip and the one from the
                                    // previous tick.
                                    previd = id;
                                    id = sp.play(ids[1], 1, 1, 1, 0, 1);
                                }

                }

                public void onFinish() {

                }
            };
        }
    }
    /**
     * Runs on every move event, but the timerStarted flag starts the loop only once per press
     * and only after a sample has loaded.
     */
    private void checkAndStartTimer() {

        if(issoundloaded) {
            if (!timerStarted) {
                timerStarted = true;
                // Each index sets its tick delay in ms and either a vibration pattern or a single
                // buzz length. Example: index 4 plays the clip every 900 ms with pattern {40, 70,
                // 800}: wait 40, buzz 70, pause 800, repeated.
                if (data == 0) {

                    initializeTimer(1000, new long[]{0, 50, 30});
                    bIsLooping = true;
                    ifpattern = true;
                    countDownTimer.start();
                } else if (data == 1) {

                    initializeTimer(400, new long[]{0, 30, 30});
                    bIsLooping = true;
                    ifpattern = true;
                    countDownTimer.start();

                } else if (data == 2) {

                    initializeTimer(400, new long[]{0, 30, 30});
                    bIsLooping = true;
                    ifpattern = true;
                    countDownTimer.start();
                } else if (data == 3) {

                    initializeTimer(400, new long[]{0, 30, 30});
                    bIsLooping = true;
                    ifpattern = true;
                    countDownTimer.start();
                } else if (data == 4) {

                    initializeTimer(900, new long[]{40, 70, 800});
                    bIsLooping = true;
                    ifpattern = true;

                    countDownTimer.start();

                } else if (data == 5) {

                    // With ifpattern false, the array passed is not read; each tick buzzes value
                    // ms instead, here 100 ms every 2000 ms.
                    initializeTimer(2000, new long[3]);
                    bIsLooping = true;
                    ifpattern = false;
                    value = 100;

                    countDownTimer.start();
                } else if (data == 6) {

                    initializeTimer(500, new long[]{0, 50, 40});
                    bIsLooping = true;
                    ifpattern = true;
                    countDownTimer.start();

                } else if (data == 7) {

                    initializeTimer(1200, new long[3]);
                    bIsLooping = true;
                    ifpattern = false;
                    value = 100;
                    countDownTimer.start();

                } else if (data == 8) {

                    initializeTimer(3700, new long[3]);
                    bIsLooping = true;
                    ifpattern = false;
                    value = 210;
                    countDownTimer.start();

                } else if (data == 9) {

                    initializeTimer(9000, new long[3]);
                    bIsLooping = true;
                    ifpattern = false;
                    value = 8500;
                    countDownTimer.start();

                } else if (data == 10) {

                    // Index 10, whose streams play on after release, ticks every 8000 ms with a
                    // pattern that waits 1300, buzzes 5000 and pauses 1500.
                    initializeTimer(8000, new long[]{1300, 5000, 1500});
                    bIsLooping = true;
                    ifpattern = true;

                    countDownTimer.start();
                } else if (data == 11) {

                    initializeTimer(600, new long[]{10, 40, 60});
                    bIsLooping = true;
                    ifpattern = true;

                    countDownTimer.start();
                } else if (data == 12) {

                    initializeTimer(2600, new long[]{0, 40, 20});
                    bIsLooping = true;
                    ifpattern = true;

                    countDownTimer.start();
                }


            }
        }
    }
}

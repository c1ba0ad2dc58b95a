/*
 * Plays a two-character battle as a chain of GIF animations: each action loads a GIF with Glide
 * into the hero view ivFigure1 or the villain view ivFigure2, and the listeners on attack GIFs add
 * up the frame delays to get the play time, then post the next actions on the shared handler at
 * fractions of that time. attack() leads to the villain being hit, the hero standing again and
 * villainAttack1; a villain attack leads to the hero being hit, the villain standing, and then, by
 * the isBeatBack flag, either another villain attack or the next round shown in ivHH.
 */
package com.telrevio.zdj.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.view.CellView;
import com.telrevio.zdj.view.XGridView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameActivity extends BaseActivity {
    @BindView(R.id.month_grid)
    XGridView cellGrid;      //格子
    @BindView(R.id.iv_figure1)
    ImageView ivFigure1;
    @BindView(R.id.iv_figure2)
    ImageView ivFigure2;
    @BindView(R.id.iv_huihe)
    ImageView ivHH;
    @BindView(R.id.gather_line)
    LinearLayout gather;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.pb_role2)
    ProgressBar pbRole2;

    private ImageView roundImage;
    /**
     * Digit images for the round display, ten entries at indices 0 to 9, picked by huihe in
     * listener3.
     */
    private int[] bouts = {
            R.mipmap.zero,
            R.mipmap.one,
            R.mipmap.two,
            R.mipmap.three,
            R.mipmap.four,
            R.mipmap.five,
            R.mipmap.six,
            R.mipmap.seven,
            R.mipmap.eight,
            R.mipmap.nine,
    };
    /**
     * Round counter; raised only in listener3's round-ending branch, before the delayed step reads
     * it to choose the image from bouts.
     */
    private int huihe = 0;
    private List<CellView> cellViews = new ArrayList<>();
    /**
     * Created with the activity on the main thread, so every posted step runs there and may touch
     * views; all timed animation steps go through this one handler.
     */
    private Handler handler = new Handler();
    /**
     * Set to 1 by both villain attack methods before their GIF loads; listener3 reads it to choose
     * between scheduling another villainAttack1 (0) and ending the round (1), resetting it to 0 in
     * the latter case.
     */
    private int isBeatBack=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending callback and message, so no scheduled step touches
        // the views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    //角色站立
    private void decentStand(){
        Glide.with(GameActivity.this).asGif().load(R.mipmap.ic_launcher).
                error(R.mipmap.ic_launcher).into(ivFigure1);
    }
    public void attack(){
        // Hides the hero's bar while the attack plays; listener shows it again once the measured
        // duration has passed.
        pbRole1.setVisibility(View.INVISIBLE);
        Glide.with(GameActivity.this).asGif().load(R.mipmap.ic_launcher).
                error(R.mipmap.ic_launcher).addListener(listener).into(ivFigure1);
    }
    private void decentBeAttack(){
        Glide.with(GameActivity.this).asGif().load(R.mipmap.ic_launcher).
                error(R.mipmap.ic_launcher).addListener(listener4).into(ivFigure1);
    }
    private void decentDie(){
        Glide.with(GameActivity.this).asGif().load(R.mipmap.ic_launcher).
                error(R.mipmap.ic_launcher).into(ivFigure1);
    }

    public void villainStand(){
        Glide.with(GameActivity.this).asGif().load(R.mipmap.ic_launcher).
                into(ivFigure2);
    }
    /**
     * Hides the villain's bar and sets isBeatBack before loading, so when listener3 fires it ends
     * the round rather than attacking again.
     */
    private void villainAttack1(){
        Random rand = new Random();
        int b = rand.nextInt(2);
        pbRole2.setVisibility(View.INVISIBLE);
        isBeatBack=1;
        Glide.with(GameActivity.this).asGif().load(R.mipmap.ic_launcher).
                addListener(listener3).into(ivFigure2);
    }
    private void villainAttack2(){
        isBeatBack=1;
        pbRole2.setVisibility(View.INVISIBLE);
        Glide.with(GameActivity.this).asGif().load(R.mipmap.ic_launcher).
                error(R.mipmap.ic_launcher).addListener(listener3).into(ivFigure2);
    }
    private void villainBeAttack(){
        Glide.with(GameActivity.this).asGif().load(R.mipmap.ic_launcher).
                into(ivFigure2);
    }
    private void villainDie(){
        Glide.with(GameActivity.this).asGif().load(R.mipmap.ic_launcher).
                into(ivFigure2);
    }
    /**
     * Runs when the hero's attack GIF is ready and times the villain's reaction and counterattack
     * from the GIF's length.
     */
    RequestListener listener = new RequestListener<GifDrawable>() {
        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

            // Stays 0 if a reflective lookup fails before the loop, so all three steps below are
            // posted with no delay; if getDelay fails mid-loop only the frames summed so far
            // count.
            int duration = 0;

            try {
                Field gifStateField = GifDrawable.class.getDeclaredField("state");
                gifStateField.setAccessible(true);

// state
                Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                gifFrameLoaderField.setAccessible(true);

// gifFrameLoader
                Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                gifDecoderField.setAccessible(true);

// gifDecoder
                Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                // Follows GifDrawable.state, then GifState.frameLoader, then
                // GifFrameLoader.gifDecoder to reach the decoder that holds each frame's delay,
                // which GifDrawable itself does not expose.
                Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(gifStateField.get(resource)));

                Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", new Class[]{int.class});
                getDelay.setAccessible(true);

                // Makes the GIF play once so its play time matches the summed delays; it sits
                // after the lookups, so a failed lookup leaves the loop count unchanged.
                resource.setLoopCount(1);
                //总帧数
                int frameCount = resource.getFrameCount();
                int delay;
                //计算每帧耗时
                for (int i = 0; i < frameCount; i++) {
                    // Sums the per-frame delays, which Glide's GifDecoder gives in milliseconds;
                    // frames of 100, 100, 200 and 200 give a duration of 600.
                    delay = (int) getDelay.invoke(gifDecoder, new Object[]{i});
                    duration += delay;
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            // With duration 600 the villain reacts at 300, and at 600 the hero stands, its bar
            // returns and villainAttack1 starts; the two 600 ms posts run in the order posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    villainBeAttack();
                }
            },duration/2);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    decentStand();
                    pbRole1.setVisibility(View.VISIBLE);
                }
            },duration);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    villainAttack1();
                }
            },duration);




            // Returning false lets Glide go on and set the GIF on the target view.
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            return false;
        }
    };

    /**
     * Runs when a villain attack GIF is ready; measures it as listener does and schedules the
     * hero's reaction, the villain's return to standing, and what follows by isBeatBack.
     */
    RequestListener listener3 = new RequestListener<GifDrawable>() {
        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

            int duration = 0;

            try {
                Field gifStateField = GifDrawable.class.getDeclaredField("state");
                gifStateField.setAccessible(true);

// state
                Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                gifFrameLoaderField.setAccessible(true);

// gifFrameLoader
                Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                gifDecoderField.setAccessible(true);

// gifDecoder
                Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(gifStateField.get(resource)));

                Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", new Class[]{int.class});
                getDelay.setAccessible(true);

                resource.setLoopCount(1);
                //总帧数
                int frameCount = resource.getFrameCount();
                int delay;
                //计算每帧耗时
                for (int i = 0; i < frameCount; i++) {
                    delay = (int) getDelay.invoke(gifDecoder, new Object[]{i});
                    duration += delay;
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // The hero's hit reaction starts a quarter through the attack, at 150 for a 600 ms
            // GIF.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    decentBeAttack();
                }
            },duration/4);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    villainStand();
                    pbRole2.setVisibility(View.VISIBLE);
                }
            },duration);
            // With the flag at 0 another villainAttack1 follows a third of the duration after the
            // villain stands, at 800 for duration 600; with it at 1 the round ends.
            if (isBeatBack==0){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainAttack1();
                    }
                },duration+duration/3);
            }else{
                isBeatBack=0;
                // The counter is raised now but read only when the posted step runs at the end of
                // the villain's attack, where it selects the image from bouts.
                huihe++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivHH.setImageResource(bouts[huihe]);
                    }
                },duration);
            }

            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            return false;
        }
    };

    RequestListener listener4 = new RequestListener<GifDrawable>(){

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
            // Plays the hero's hit reaction once; no further step is scheduled from here.
            resource.setLoopCount(1);
            return false;
        }
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            return false;
        }
    };

}

/*
 * Runs a flashlight that lights either the camera flash in torch mode or, on devices judged to
 * lack a flash, the screen itself, with a strobe level from 0 to 9. Field initialisers open the
 * camera and test it for flash support before onCreate runs. onCreate binds the views, attaches
 * listener objects that each hold this activity, and points the shared TorchController at it. A
 * level change goes through applyLevel, which sets the controller's on and off durations, lets
 * configFlash start a controller thread or restart the steady torch, and repaints the indicators.
 * finish and onDestroy both stop the controller and release the camera.
 */
package com.apple.tech.flashlightpro;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.banana.lib.AppSelfLib;

import java.util.List;

public class MainActivity extends Activity {

    /**
     * All listener fields are built while the activity is constructed, each given this instance;
     * the views they serve are bound later, in onCreate.
     */
    View.OnTouchListener flashLevelTouchListener = new MainSliderTouchListener(this);
    View.OnClickListener infoClickListener = new OpenAboutListener(this);
    View.OnTouchListener scrollTouchListener = new MainBrightnessTouchListener(this);
    View.OnClickListener switchClickListener = new ModeSwitchListener(this);
    View.OnClickListener soundClickListener = new SoundToggleListener(this);
    View.OnClickListener onOffClickListener = new FlashButtonListener(this);
    View.OnClickListener mainClickListener = new MainLayoutClickListener(this);
    /**
     * Holds only the latest thread started by configFlash; earlier ones are not kept or joined.
     */
    Thread flashThread;
    boolean flashlightLocked;
    boolean strobeOn;
    boolean cameraOn;
    boolean screenOn;
    boolean overlayShown;
    ImageButton onOffButton;
    ImageView switchView;
    ImageView indicator0;
    ImageView indicator2;
    ImageView indicator1;
    ImageView indicator3;
    ImageView indicator4;
    ImageView indicator5;
    ImageView indicator6;
    ImageView indicator7;
    ImageView indicator8;
    ImageView indicator9;
    ImageView flashLevelView;
    /**
     * Filled in onCreate in index order, so slot i is the view for level i. updateIndicators walks
     * both arrays together with the two drawable tables.
     */
    ImageView[] indicatorViews = new ImageView[10];
    ImageView[] arrowViews=new ImageView[10];
    RelativeLayout mainLayout;
    RelativeLayout subLayout;
    ImageButton soundButton;
    HorizontalScrollView scrollView;

    private ImageButton infoButton;
    boolean flashMode;
    ImageView arrow5;
    TorchController controller;
    ImageView arrow4;
    ImageView arrow7;
    ImageView arrow6;
    ImageView arrow9;
    ImageView arrow8;
    ImageView arrow1;
    /**
     * Red digits mark the selected level and plain digits the others, indexed 0 to 9 to match
     * indicatorViews.
     */
    int[] redNumberDrawables= {
            R.drawable.num_0_red, R.drawable.num_1_red, R.drawable.num_2_red,R.drawable.num_3_red
            ,R.drawable.num_4_red, R.drawable.num_5_red, R.drawable.num_6_red,R.drawable.num_7_red, R.drawable.num_8_red,R.drawable.num_9_red
    };
    int[] numberDrawables={
            R.drawable.num_0, R.drawable.num_1, R.drawable.num_2,R.drawable.num_3
            ,R.drawable.num_4, R.drawable.num_5, R.drawable.num_6,R.drawable.num_7, R.drawable.num_8,R.drawable.num_9
    };
    ImageView arrow0;
    ImageView arrow3;
    ImageView arrow2;
    /**
     * Strobe level, with 0 meaning steady light. applyLevel has cases only for 0 to 9, so any
     * other value changes nothing there.
     */
    int level=0;
    /**
     * Opened during construction, before onCreate. Camera.open returns null when there is no
     * back-facing camera, which checkFlash treats as no flash.
     */
    Camera camera = Camera.open();
    boolean lightOn=false;
    boolean soundOn=true;
    boolean animationPaused=false;
    /**
     * Field initialisers run top to bottom, so this check sees the camera opened just above;
     * onCreate repeats it.
     */
    boolean hasFlash = checkFlash();
    float swipeRightTotal=0.0F;
    float swipeRightRemainder=0.0F;
    float swipeLeftRemainder=0.0F;
    float slideDownTotal=0.0F;
    float slideUpRemainder=0.0F;
    float slideUpTotal=0.0F;
    float slideDownRemainder=0.0F;
    float touchDownY =0.0F;
    float touchUpY =0.0F;
    float touchDownX =0.0F;
    float touchUpX =0.0F;
    float swipeLeftTotal=0.0F;

    int slideSteps=0;
    int brightnessLevel=0;

    /**
     * Created while the activity is constructed on the main thread, so posted tasks run on that
     * thread.
     */
    public final Handler handler = new Handler();

    /**
     * Posted by openScreenLight for blinking levels and removed in onBackPressed.
     */
    final Runnable screenBlinkTask=new ScreenBlinkTask(this);

    public final Handler strobeHandler = new Handler();
    public final Runnable strobeTask=new NoOpTask(this);
    /**
     * Set by updateScreenLevel and applied by turnOnScreen; white until a level is picked.
     */
    int screenColor =Color.WHITE;


    /**
     * Reports a usable flash only when a camera is held, it has a current flash mode, and its
     * supported modes hold something besides off. Because && binds tighter than ||, the last test
     * is the pair "size 1 and only off": a list [off] gives false, while [off, torch] gives true.
     */
    private boolean checkFlash() {
        Log.d("inside hasFlash", "Ok");
        boolean hasFlash=false;
        if (camera == null) {
            Log.d("CAM", String.valueOf(camera));
            return false;
        } else {
            Parameters params = camera.getParameters();
            if (params.getFlashMode() == null) {
                Log.d("params", params.toString());
                return false;
            }
            else{
                List<String> spFlmode = params.getSupportedFlashModes();
                if(spFlmode == null || spFlmode.isEmpty() || spFlmode.size() == 1 && spFlmode.get(0).equals(Parameters.FLASH_MODE_OFF) ){

                    Log.d("spFlmode", String.valueOf(spFlmode));
                    return false;
                }
                hasFlash=true;
            }
        }
        return hasFlash;
    }


    /**
     * Shows a black background with the control layer hidden and clears screenOn. Any blink task
     * already posted is not removed here.
     */
    static void turnOffScreen(MainActivity activity) {
        Log.d("inside mTurnOffScreen", "OK");
        activity.subLayout.setVisibility(View.GONE);
        activity.mainLayout.setBackgroundColor(Color.BLACK);
        activity.screenOn = false;
    }

    /*
     * Picks the screen light colour and the level button image for the given brightness level
     * */
    static void updateScreenLevel(MainActivity activity, int brightnessLevel) {
        // Levels at or below 0 use the level 0 colour and levels 1 to 3 their own entries. Levels
        // of 4 or more use the plain white colour, which level 1 also uses: for example 7 gives
        // white with the level_4 image.
        if (brightnessLevel <= 0) {
            activity.screenColor = activity.getResources().getColor(R.color.white_level_0);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_0);
        } else if (brightnessLevel == 1) {
            activity.screenColor = activity.getResources().getColor(R.color.white);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_1);
        } else if (brightnessLevel == 2) {
            activity.screenColor = activity.getResources().getColor(R.color.white_level_2);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_2);
        } else if (brightnessLevel == 3) {
            activity.screenColor = activity.getResources().getColor(R.color.white_level_3);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_3);
        } else if (brightnessLevel >= 4) {
            activity.screenColor = activity.getResources().getColor(R.color.white);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_4);
        }
    }

    static void playClickSound(MainActivity activity) {
        // The player is created even when sound is off, and then released at once; a played one is
        // released when it completes. Any failure, including create returning null, is swallowed
        // so a sound never interrupts the controls.
        try {
            MediaPlayer player = MediaPlayer.create(activity, R.raw.sound_click);
            player.setOnCompletionListener(MediaPlayer::release);
            if (activity.soundOn) {
                player.start();
            } else {
                player.release();
            }
        } catch (Exception e) {}
    }

    /**
     * Instance counterpart of turnOffScreen that lights the background with screenColor. Any
     * exception, such as views not yet bound, is swallowed.
     */
    final void turnOnScreen(){
        try{
            Log.d("inside mTurnOnScreen","OK");
            subLayout.setVisibility(View.GONE);
            mainLayout.setBackgroundColor(screenColor);
            screenOn =true;
        }catch (Exception localException){
        }
    }

    /*
     * Steady light for level 0, otherwise the blinking screen task is started
     * */
    static void openScreenLight(MainActivity activity) {
        Log.d("inside openScreenLight", "Ok");
        if (activity.level == 0) {
            activity.turnOnScreen();
        } else {
            activity.screenOn = true;
            // screenOn is set before the blink task is posted; onBackPressed clears it and removes
            // the task.
            activity.handler.post(activity.screenBlinkTask);
        }
    }

    final void updateButtonAnimation() {
        Log.d("setButtonAnimation", "OK");
        // Blinks the on/off button only while the light is on, not paused and strobing; otherwise
        // any running animation is cleared. For level 1 the button fades in over 360 ms after a
        // 360 ms start offset, taken from the controller durations, and repeats indefinitely.
        if (lightOn && !animationPaused && level !=0) {
            AlphaAnimation paramAnimation = new AlphaAnimation(0.0F, 1.0F);
            paramAnimation.setDuration(controller.onDuration);
            paramAnimation.setStartOffset(controller.offDuration);
            paramAnimation.setRepeatMode(-1);
            paramAnimation.setRepeatCount(Animation.INFINITE);
            this.onOffButton.startAnimation(paramAnimation);
        } else {
            this.onOffButton.clearAnimation();
        }
    }

    /**
     * Same create, play or release handling as playClickSound, with the strobe sound.
     */
    static void playStrobeSound(MainActivity activity) {
        try {
            MediaPlayer player = MediaPlayer.create(activity, R.raw.sound_strobe);
            player.setOnCompletionListener(MediaPlayer::release);
            if (activity.soundOn) {
                player.start();
            } else {
                player.release();
            }
        } catch (Exception e) {}
    }

    /**
     * Strobe is chosen when it is on together with either light source. Otherwise a steady camera
     * light is set up only when cameraOn is true, and a screen light without strobe gets nothing
     * here.
     */
    protected final void configFlash(){
        Log.d("Inside configFlash", "Ok");
        if((strobeOn && cameraOn) || (screenOn && strobeOn)){
            // A running controller is stopped and marked idle before a new thread starts on it;
            // when idle, the activity's own camera is released instead. Both paths then run the
            // same controller on a fresh thread.
            if(controller.running){
                controller.turnOffFlash();
                controller.running=false;
            }else{
                turnOffCamera();
            }
            flashThread = new Thread(controller);
            flashThread.start();
        }else if(cameraOn){
            Log.d("FLAG_CAMERA_ON", "" + cameraOn);
            // Steady camera light. The held camera is released first on both paths, since startTorch
            // opens it again; after an earlier exit stopRequested stays set while the camera opened
            // with this activity is still held.
            if(!controller.stopRequested){
                turnOffCamera();
                startTorch();
                AlphaAnimation paramAnimation = new AlphaAnimation(0.0F, 1.0F);
                paramAnimation.setRepeatMode(0);
                paramAnimation.setRepeatCount(0);
                Log.d("imgDicator.post1", "OK");
            }
            else{
                AlphaAnimation paramAnimation = new AlphaAnimation(0.0F, 1.0F);
                paramAnimation.setRepeatMode(0);
                paramAnimation.setRepeatCount(0);
                turnOffCamera();
                startTorch();
                Log.d("imgDicator.post2", "OK");
            }
        }
    }

    /**
     * Switches the flash off, stops the preview and releases the camera. The field keeps pointing
     * at the released object, so only a later startTorch makes it usable again. Failures are
     * printed and swallowed.
     */
    protected final void turnOffCamera(){
        try {
            if (camera != null) {
                Parameters params = camera.getParameters();
                params.setFlashMode(Parameters.FLASH_MODE_OFF);
                camera.setParameters(params);
                camera.stopPreview();
                camera.release();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each strobe level n from 1 to 9 gives equal on and off durations of 400 minus 40 times n
     * milliseconds: level 3 gives 280 ms and level 9 gives 40 ms. Cases 4 and 5 leave the button
     * animation as it was.
     */
    protected final void applyLevel(){
        switch (level){
            case 1:
                strobeOn=true;
                controller.onDuration=360;
                controller.offDuration=360;
                configFlash();
                updateIndicators(1);
                onOffButton.clearAnimation();
                updateButtonAnimation();
                break;
            case 2:
                strobeOn=true;
                controller.onDuration=320;
                controller.offDuration=320;
                configFlash();
                updateIndicators(2);
                onOffButton.clearAnimation();
                updateButtonAnimation();
                break;
            case 3:
                strobeOn=true;
                controller.onDuration=280;
                controller.offDuration=280;
                configFlash();
                updateIndicators(3);
                onOffButton.clearAnimation();
                updateButtonAnimation();
                break;
            case 4:
                strobeOn=true;
                controller.onDuration=240;
                controller.offDuration=240;
                configFlash();
                updateIndicators(4);
                break;
            case 5:
                strobeOn=true;
                controller.onDuration=200;
                controller.offDuration=200;
                configFlash();
                updateIndicators(5);
                break;
            case 6:
                strobeOn=true;
                controller.onDuration=160;
                controller.offDuration=160;
                configFlash();
                updateIndicators(6);
                onOffButton.clearAnimation();
                updateButtonAnimation();
                break;
            case 7:
                strobeOn=true;
                controller.onDuration=120;
                controller.offDuration=120;
                configFlash();
                updateIndicators(7);
                onOffButton.clearAnimation();
                updateButtonAnimation();

                break;
            case 8:
                strobeOn=true;
                controller.onDuration=80;
                controller.offDuration=80;
                configFlash();
                updateIndicators(8);
                onOffButton.clearAnimation();
                updateButtonAnimation();
                break;
            case 9:
                strobeOn=true;
                controller.onDuration=40;
                controller.offDuration=40;
                configFlash();
                updateIndicators(9);
                onOffButton.clearAnimation();
                updateButtonAnimation();
                break;
            case 0:
                // Level 0 only asks the controller to stop and clears strobeOn. It does not call
                // configFlash, so no steady light is started here.
                controller.stopRequested=true;
                strobeOn=false;
                if(cameraOn){
                    AlphaAnimation paramAnimation = new AlphaAnimation(0.0F, 1.0F);
                    paramAnimation.setRepeatMode(0);
                    paramAnimation.setRepeatCount(0);
                    onOffButton.clearAnimation();
                }
                onOffButton.clearAnimation();
                updateIndicators(0);
                break;

        }
    }

    /**
     * Stops a running strobe before releasing the camera, then sets stopRequested so the shared
     * controller's flag stays set for later configFlash calls.
     */
    @Override
    public void finish() {
        if(controller.running){
            controller.turnOffFlash();
            controller.running=false;
        }
        turnOffCamera();
        controller.stopRequested=true;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        Log.d("onBackpress", "OK");
        // Without a flash, the screen light is showing when the control layer is gone; the press
        // restores that layer, clears screenOn and cancels pending blink tasks. In every case the
        // press then goes on to the default back handling.
        if(!hasFlash){
            if(subLayout.getVisibility() == View.GONE){
                try{
                    subLayout.setVisibility(View.VISIBLE);
                    screenOn=false;
                    handler.removeCallbacks(screenBlinkTask);
                    Log.d("imgDicator.getVisibility", ""+cameraOn);
                }catch (Exception e) {
                }
            }else{
                Log.d("subLayout.getVisibility() == View.Visible", "Ok");
            }
        }else {
            Log.d("onBackpress FLAG_STROBE_ON: "+strobeOn,"FLAG_CAMERA_ON: "+cameraOn);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hide the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this activity is in front, which matters when the screen
        // itself is the light.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        // All mode flags start false on each creation; level, soundOn and the other fields keep
        // their initialiser values.
        cameraOn=false;
        strobeOn=false;
        screenOn=false;
        overlayShown=false;
        flashlightLocked=false;
        Log.d("onCreate", "OK");
        // Flash is checked again here with the same camera; flashMode starts from this result.
        hasFlash=checkFlash();
        flashMode=hasFlash;
        Log.d("onCreate checkFlash", ""+hasFlash);



        //get view items by ID
        indicator0= (ImageView) findViewById(R.id.indicator_0);
        indicator1 = (ImageView) findViewById(R.id.indicator_1);
        indicator2=(ImageView)findViewById(R.id.indicator_2);
        indicator3=(ImageView)findViewById(R.id.indicator_3);
        indicator4=(ImageView)findViewById(R.id.indicator_4);
        indicator5=(ImageView)findViewById(R.id.indicator_5);
        indicator6=(ImageView)findViewById(R.id.indicator_6);
        indicator7=(ImageView)findViewById(R.id.indicator_7);
        indicator8=(ImageView)findViewById(R.id.indicator_8);
        indicator9=(ImageView)findViewById(R.id.indicator_9);

        indicatorViews[0]=indicator0;
        indicatorViews[1]=indicator1;
        indicatorViews[2]=indicator2;
        indicatorViews[3]=indicator3;
        indicatorViews[4]=indicator4;
        indicatorViews[5]=indicator5;
        indicatorViews[6]=indicator6;
        indicatorViews[7]=indicator7;
        indicatorViews[8]=indicator8;
        indicatorViews[9]=indicator9;


        arrow0 = (ImageView) findViewById(R.id.arrow_0);
        arrow1=(ImageView)findViewById(R.id.arrow_1);
        arrow2=(ImageView)findViewById(R.id.arrow_2);
        arrow3=(ImageView)findViewById(R.id.arrow_3);
        arrow4=(ImageView)findViewById(R.id.arrow_4);
        arrow5=(ImageView)findViewById(R.id.arrow_5);
        arrow6=(ImageView)findViewById(R.id.arrow_6);
        arrow7=(ImageView)findViewById(R.id.arrow_7);
        arrow8=(ImageView)findViewById(R.id.arrow_8);
        arrow9=(ImageView)findViewById(R.id.arrow_9);

        flashLevelView=(ImageView)findViewById(R.id.btn_flash_level);
        infoButton= (ImageButton) findViewById(R.id.btn_info);
        soundButton=(ImageButton)findViewById(R.id.btn_sound_state);
        onOffButton=(ImageButton)findViewById(R.id.btn_on_off);
        switchView=(ImageView)findViewById(R.id.btn_switch);
        scrollView=(HorizontalScrollView)findViewById(R.id.scroll);
        mainLayout=(RelativeLayout)findViewById(R.id.main_layout);
        subLayout=(RelativeLayout)findViewById(R.id.sub_layout);


        arrowViews[0]=arrow0;
        arrowViews[1]=arrow1;
        arrowViews[2]=arrow2;
        arrowViews[3]=arrow3;
        arrowViews[4]=arrow4;
        arrowViews[5]=arrow5;
        arrowViews[6]=arrow6;
        arrowViews[7]=arrow7;
        arrowViews[8]=arrow8;
        arrowViews[9]=arrow9;

        // Devices without a flash show the screen-light image on the switch.
        if(!hasFlash){
            switchView.setBackgroundResource(R.drawable.switch_screen);
        }


        //set listeners to view items
        soundButton.setOnClickListener(soundClickListener);
        infoButton.setOnClickListener(infoClickListener);
        flashLevelView.setOnClickListener(flashLevelClickListener);
        flashLevelView.setOnTouchListener(flashLevelTouchListener);
        onOffButton.setOnClickListener(onOffClickListener);
        switchView.setOnClickListener(switchClickListener);
        scrollView.setOnTouchListener(scrollTouchListener);
        mainLayout.setOnClickListener(mainClickListener);

        scrollView.setHorizontalScrollBarEnabled(false);

        // The controller comes from a shared getInstance, so pointing it at this activity replaces
        // any previous activity reference it held.
        controller=TorchController.getInstance();
        controller.mainActivity=this;


        // Display size and density are read only for logging; the switch below changes no state.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.d("W:"+dm.widthPixels,"H: "+ dm.heightPixels);
        int portrait=dm.widthPixels;
        int landscape=dm.heightPixels;
        int dpi=dm.densityDpi;
        switch (dpi) {
            case DisplayMetrics.DENSITY_LOW:
                Log.d("checkScreenDpi", "LOW DPI");
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                Log.d("checkScreenDpi", "MEDIUM DPI");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                Log.d("checkScreenDpi", "HIGH DPI");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Log.d("checkScreenDpi", "XHIGH DPI");
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                Log.d("checkScreenDpi", "XXHIGH DPI");
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                Log.d("checkScreenDpi", "XXXHIGH DPI");
                break;
            default:
                Log.d("checkScreenDpi", "OTHER SCREEN");
        }

        // Any exception from this library call is printed and swallowed, so onCreate still
        // finishes.
        try {
            AppSelfLib.showRateActivityNewStyleHighScore(this, 1, "developer@mail.example", getString(R.string.app_name));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Marks level l: for l = 3, slot 3 gets its red digit and a visible arrow, while every other
     * slot gets its plain digit and an invisible arrow. A value outside 0 to 9 leaves all slots
     * plain with no arrow.
     */
    private void updateIndicators(int l) {
        for (int i = 0; i < indicatorViews.length; i++) {
            Log.d("i: "+i, ""+redNumberDrawables[i]);
            Log.d("i: "+i, ""+numberDrawables[i]);
            if(i==l){
                indicatorViews[i].setImageResource(redNumberDrawables[i]);
                arrowViews[i].setVisibility(View.VISIBLE);
            }else{
                indicatorViews[i].setImageResource(numberDrawables[i]);
                arrowViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Opens the camera again into the field, sets torch mode and starts the preview, which is what
     * lights the flash. If open throws, the field keeps its old reference and the error is only
     * printed.
     */
    private void startTorch(){
        try {
            camera = Camera.open();
            Parameters p = camera.getParameters();
            p.setFlashMode(Parameters.FLASH_MODE_TORCH);
            camera.setParameters(p);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Declared below onCreate but still initialised during construction, so it is set when
     * onCreate attaches it.
     */
    View.OnClickListener flashLevelClickListener= new NoSupportClickListener(this);

    @Override
    protected void onDestroy() {
        Log.d("onDestroy", "ok");
        // As in finish: a screen destroyed without finishing (a rotation) must not keep the camera
        // or a strobe, or the next one cannot open it.
        if(controller.running){
            controller.turnOffFlash();
            controller.running=false;
        }
        turnOffCamera();
        controller.stopRequested=true;
        super.onDestroy();
    }

    /**
     * Only logs: nothing stops the light on pause, so a running strobe or torch continues until
     * finish or onDestroy.
     */
    @Override
    public void onPause() {
        Log.d("onPause", "ok");
        super.onPause();
    }
    @Override
    public void onResume(){
        Log.d("onResume", "Ok");
        super.onResume();

    }
    /**
     * Also only logs; nothing is released when the activity stops.
     */
    @Override
    protected void onStop() {
        Log.d("onStop", "ok");
        super.onStop();
    }
}

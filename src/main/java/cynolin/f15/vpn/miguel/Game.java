/*
 * Runs a level-based game screen with three list columns, a difficulty radio group, sounds,
 * dialogs and several ad formats. onCreate binds the views, creates the media players and fills
 * each column for level 1 through populateList. Clicks then go to GameButtonListener and
 * DifficultyListener. The level and wait dialogs live in static fields, so each new one first
 * dismisses the last. The flags roundActive, skipNextAppOpen, appOpenDisabled and isForeground are
 * static and shared by every instance. Hint, timeout and wait tasks are cancelled on back press,
 * and onDestroy cancels both timers and releases the players.
 */
package cynolin.f15.vpn.miguel;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.Ie;
import com.google.android.gms.internal.ads.n6;

import banner.BannerSize;
import banner.BannerView;
import banner.BaseAdView;
import banner.LoadRequest;
import fullscreen.AdHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Game extends Activity {
    /**
     * Created in onCreate, and P_0 posts through it, so it is null until the first Game has run
     * onCreate.
     */
    public static Handler uiHandler;
    /**
     * Both dialog fields are static, so the next showLevelDialog or showWaitDialog call dismisses
     * whatever was left open, even by another Game instance.
     */
    static AlertDialog levelDialog;
    static AlertDialog waitDialog;
    /**
     * Cleared by showLevelDialog and onBackPressed.
     */
    public static boolean roundActive;
    /**
     * Static flags read by onResume before it decides whether to call the stored n6;
     * appOpenDisabled is never reset in this class.
     */
    public static boolean skipNextAppOpen;
    public static boolean appOpenDisabled;
    @Keep
    public String ජේ1s = NativeStrings.decodedA1s();
    @Keep
    public String ජේ2s = NativeStrings.decodedA2s();
    @Keep
    public String ජේ3s = NativeStrings.decodedA3s();
    @Keep
    public String ජේ4s = NativeStrings.decodedA4s();
    @Keep
    public String ජේ5s = NativeStrings.decodedA5s();
    @Keep
    public String ජේ6s = NativeStrings.decodedA6s();
    @Keep
    public String ජේ6s2 = NativeStrings.decodedA6s2();
    /**
     * Cancelled in onDestroy, after which nothing more can be scheduled on it.
     */
    Timer timer = new Timer();
    /**
     * Used only by scheduleHint; each Timer runs its own background thread, separate from timer.
     */
    private Timer hintTimer = new Timer();
    private MediaPlayer backgroundMusic;
    private BannerView bannerView;
    private FrameLayout adContainer;
    private TextView startButton;
    private RadioGroup difficultyGroup;
    RadioButton radioLevel1;
    RadioButton radioLevel2;
    RadioButton radioLevel3;
    RadioButton radioLevel4;
    RadioButton radioLevel5;
    LinearLayout listLayout;
    ListView listFirst;
    ListView listSecond;
    ListView listThird;
    Button nextButton;
    boolean paused;
    boolean ready;
    boolean hintRequested;
    /**
     * Current difficulty, 1 to 5, starting at 1.
     */
    int level;
    private String levelLabel1;
    private String levelLabel2;
    private String levelLabel3;
    private String levelLabel4;
    private String levelLabel5;
    TextView titleView;
    private String hintPrefix;
    TextView levelText;
    private String dialogMessage;
    Ce interstitialAd;
    AdHandle nativeAd;
    Ie rewardedAd;
    n6 appOpenAd;
    boolean adPending;
    boolean firstRound;
    int state;

    MediaPlayer tapSound;
    MediaPlayer tapSound2;
    MediaPlayer winSound;
    MediaPlayer loseSound;
    TimerTask timeoutTask;
    TimerTask hintTask;
    TimerTask waitTask;
    // true between onStart and onStop
    public static boolean isForeground;
    public static Fun funController;
    private String musicUri;
    String levelLabel;
    private String tapSoundUri;
    private String winSoundUri;
    String keyName;
    private String loseSoundUri;
    String rewardKey;
    String adUnitId;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String optionE;
    private String optionF;
    private String optionG;
    private String optionH;
    String optionI;
    String hintKey;
    private String nativeAdUnit;
    private String rewardedAdUnit;
    private String interstitialAdUnit;
    private String appOpenAdUnit;
    private String bannerAdUnit;

    /**
     * One list per column, each refilled in place by populateList and handed to that column's
     * ImageGridAdapter.
     */
    ArrayList<HashMap<String, String>> itemsFirst;
    ArrayList<HashMap<String, String>> itemsSecond;
    ArrayList<HashMap<String, String>> itemsThird;

    /**
     * All strings come from NativeStrings here, before onCreate, so they are ready when views are
     * set up.
     */
    public Game() {
        new Timer();
        this.paused = false;
        this.ready = false;
        this.hintRequested = false;
        this.itemsFirst = new ArrayList<>();
        this.itemsSecond = new ArrayList<>();
        this.itemsThird = new ArrayList<>();
        this.level = 1;
        this.appOpenAd = null;
        this.adPending = false;
        this.firstRound = true;
        this.state = 0;
        this.dialogMessage = NativeStrings.decodedA10r();
        this.musicUri = NativeStrings.decodedA60();
        this.levelLabel = NativeStrings.decodedA62();
        this.tapSoundUri = NativeStrings.decodedA63();
        this.winSoundUri = NativeStrings.decodedA69r();
        this.keyName = NativeStrings.decodedA71r();
        this.levelLabel1 = NativeStrings.decodedA71j();
        this.levelLabel2 = NativeStrings.decodedA88();
        this.levelLabel3 = NativeStrings.decodedA89();
        this.levelLabel4 = NativeStrings.decodedA89j();
        this.levelLabel5 = NativeStrings.decodedA90();
        this.hintPrefix = NativeStrings.decodedA91();
        this.loseSoundUri = NativeStrings.decodedA92();
        this.rewardKey = NativeStrings.decodedA93();
        this.adUnitId = NativeStrings.decodedI14();
        this.optionA = NativeStrings.decodedP1();
        this.optionB = NativeStrings.decodedP2();
        this.optionC = NativeStrings.decodedP3();
        this.optionD = NativeStrings.decodedP4();
        this.optionE = NativeStrings.decodedP5();
        this.optionF = NativeStrings.decodedP6();
        this.optionG = NativeStrings.decodedP7();
        this.optionH = NativeStrings.decodedP8();
        this.optionI = NativeStrings.decodedP9();
        this.hintKey = NativeStrings.decodedD1();
        this.nativeAdUnit = NativeStrings.decodedC8();
        this.rewardedAdUnit = NativeStrings.decodedC9();
        this.interstitialAdUnit = NativeStrings.decodedC10();
        this.appOpenAdUnit = NativeStrings.decodedC11();
        this.bannerAdUnit = NativeStrings.decodedC13();
        this.adContainer = null;
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        this.state = 0;
        this.titleView = (TextView) findViewById(R.id.group_game);
        this.startButton = (TextView) findViewById(R.id.id_play_menu_root);
        // new Handler() binds to the looper of the calling thread, and onCreate runs on the main
        // thread, so work posted through uiHandler runs there.
        uiHandler = new Handler();
        funController = new Fun();
        new GameListener(this);
        funController.L1(6);
        // MediaPlayer.create returns null when a source can't be prepared; onResume and onPause
        // wrap their player calls in try blocks, and onDestroy checks for null.
        this.backgroundMusic = MediaPlayer.create(this, Uri.parse(this.musicUri));
        this.tapSound = MediaPlayer.create(this, Uri.parse(this.tapSoundUri));
        this.tapSound2 = MediaPlayer.create(this, Uri.parse(this.tapSoundUri));
        this.winSound = MediaPlayer.create(this, Uri.parse(this.winSoundUri));
        this.loseSound = MediaPlayer.create(this, Uri.parse(this.loseSoundUri));
        this.adContainer = (FrameLayout) findViewById(R.id.ad_container);
        // post queues the runnable on the UI thread so it runs after the container is attached,
        // not during onCreate itself.
        this.adContainer.post(new GameStartRunnable(this, 1));
        this.difficultyGroup = (RadioGroup) findViewById(R.id.group_manage);
        this.radioLevel1 = (RadioButton) findViewById(R.id.radio_finish_2);
        this.radioLevel2 = (RadioButton) findViewById(R.id.radio_finish_3);
        this.radioLevel3 = (RadioButton) findViewById(R.id.radio_finish_4);
        this.radioLevel4 = (RadioButton) findViewById(R.id.radio_finish_5);
        this.radioLevel5 = (RadioButton) findViewById(R.id.radio_start_4);
        // Checked before the listener is attached at the end of onCreate, so this default does not
        // reach DifficultyListener.
        this.radioLevel1.setChecked(true);
        LinearLayout tabsLayout = (LinearLayout) findViewById(R.id.group_finish_4);
        this.listLayout = (LinearLayout) findViewById(R.id.group_finish_3);
        this.listFirst = (ListView) findViewById(R.id.group_finish);
        this.listSecond = (ListView) findViewById(R.id.group_finish_2);
        this.listThird = (ListView) findViewById(R.id.radio_finish);
        this.nextButton = (Button) findViewById(R.id.id_mineweeper_sum);
        this.levelText = (TextView) findViewById(R.id.id_place_board3);
        // For level 1 this shows levelLabel followed by 1.
        this.levelText.setText(this.levelLabel + this.level);
        this.listFirst.setEnabled(false);
        this.listSecond.setEnabled(false);
        this.listThird.setEnabled(false);
        populateList(1, this.itemsFirst, 1);
        // populateList leaves each list at position 7, its last entry; these calls move the
        // opening view back to the top.
        this.listFirst.setSelection(0);
        populateList(2, this.itemsSecond, 1);
        this.listSecond.setSelection(0);
        populateList(3, this.itemsThird, 1);
        this.listThird.setSelection(0);
        this.nextButton.setOnClickListener(new GameButtonListener(this, 2));
        this.startButton.setOnClickListener(new GameButtonListener(this, 1));
        this.difficultyGroup.setOnCheckedChangeListener(new DifficultyListener(this));
    }

    @Override // android.app.Activity
    protected void onResume() {
        BaseAdView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.resume();
        }
        funController.L1(6);
        super.onResume();
        // Any failure, including a null player, is swallowed, so the screen works without music;
        // after a pause, start continues from the paused position.
        try {
            this.backgroundMusic.start();
            this.backgroundMusic.setLooping(true);
        } catch (Exception e) {
        }
        n6 appOpen = this.appOpenAd;
        if (appOpen != null) {
            // A stored n6 is used once: its c method gets this activity and the field is cleared.
            // With either flag set, it is kept for a later resume.
            if (!skipNextAppOpen && !appOpenDisabled) {
                try {
                    appOpen.c(this);
                } catch (Exception e2) {
                }
                this.appOpenAd = null;
            }
        } else {
            // With none stored, n6.b is called with the app open unit id, a fresh LoadRequest, 1
            // and an AdCallback.
            LoadRequest builder = new LoadRequest();
            LoadRequest request = new LoadRequest(builder);
            n6.b(this, this.appOpenAdUnit, request, 1, new AdCallback(this, 0));
        }
        // Reset on every resume, so skipNextAppOpen covers only the resume that follows its being
        // set.
        skipNextAppOpen = false;
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        isForeground = false;
    }

    /**
     * Restarts the hint countdown. Each call cancels any pending hint and schedules a new one
     * 30000 ms (30 s) later. The task runs on the Timer thread, not the UI thread.
     * A destroyed screen schedules none: a check can answer after onDestroy cancelled the timer.
     */
    public void scheduleHint() {
        if (isDestroyed()) {
            return;
        }
        this.hintRequested = false;
        TimerTask timerTask = this.hintTask;
        if (timerTask != null) {
            try {
                timerTask.cancel();
            } catch (Exception e) {
            }
            this.hintTask = null;
        }
        // Stored in hintTask so the next call or onBackPressed can cancel it.
        DelayedTask timerTask2 = new DelayedTask(this, 5);
        this.hintTask = timerTask2;
        this.hintTimer.schedule(timerTask2, 30000L);
    }

    public void showLevelDialog() {
        String text;
        roundActive = false;
        // A previous prompt is dismissed first so two never stack; dismiss failures, such as a
        // window already gone, are ignored.
        AlertDialog alertDialog = levelDialog;
        if (alertDialog != null) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
            }
            levelDialog = null;
        }
        View inflate = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.level_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(inflate);
        levelDialog = builder.create();
        // Neither a touch outside nor back closes the prompt, so it stays until code dismisses it.
        levelDialog.setCanceledOnTouchOutside(false);
        levelDialog.setCancelable(false);
        // A transparent window background lets the inflated layout's own background show.
        levelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        levelDialog.show();
        // The ring and reconnect layouts start invisible, and LayoutRevealListener is given both
        // when the animation is set up.
        LinearLayout ringLayout = (LinearLayout) inflate.findViewById(R.id.rotor_7);
        ringLayout.setVisibility(View.INVISIBLE);
        LinearLayout progressLayout = (LinearLayout) inflate.findViewById(R.id.billing_progress);
        LinearLayout reconnectLayout = (LinearLayout) inflate.findViewById(R.id.re_download);
        reconnectLayout.setVisibility(View.INVISIBLE);
        // This local levelText is the dialog's own view and shadows the field of the same name.
        TextView levelText = (TextView) inflate.findViewById(R.id.id_place_board3);
        try {
            // Animates the property named by Constants.alphaProperty from its current value to 0
            // over 300 ms; with REVERSE and a repeat count of 3 it runs four legs, out, back, out,
            // back, about 1200 ms in all, and ends where it began.
            ObjectAnimator rotationAnimator = new ObjectAnimator();
            rotationAnimator.setTarget(progressLayout);
            rotationAnimator.setPropertyName(Constants.alphaProperty);
            rotationAnimator.setFloatValues(0.0f);
            rotationAnimator.setDuration(300L);
            rotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
            rotationAnimator.setRepeatCount(3);
            rotationAnimator.start();
            // Added after start, so any start callback is missed, but the end of the run is still
            // delivered to it.
            rotationAnimator.addListener(new LayoutRevealListener(this, reconnectLayout, ringLayout));
        } catch (Exception exception2) {
            // If the animation can't be set up, the reconnect layout is shown at once, so the
            // non-cancelable prompt still has a visible layout to tap.
            reconnectLayout.setVisibility(View.VISIBLE);
        }
        // Level 3, for example, gives hintPrefix followed by levelLabel3; a level outside 1 to 5
        // leaves just hintPrefix.
        switch (this.level) {
            case 1: text = this.levelLabel1; break;
            case 2: text = this.levelLabel2; break;
            case 3: text = this.levelLabel3; break;
            case 4: text = this.levelLabel4; break;
            case 5: text = this.levelLabel5; break;
            default: text = ""; break;
        }
        levelText.setText(this.hintPrefix + text);
        ringLayout.setOnClickListener(new GameButtonListener(this, 0));
        reconnectLayout.setOnClickListener(new ReconnectClickListener(this, reconnectLayout));
    }

    // Refills the list with the option entries for the given level, shuffles it
    // and binds the matching column's list to the adapter.
    public void populateList(int cardIndex, ArrayList<HashMap<String, String>> list, int level) {
        // Clearing first keeps repeated calls from growing the list: for levels 1 to 5 each call
        // leaves eight entries, each a one-key map from keyName to an option.
        list.clear();
        HashMap imageA = new HashMap();
        imageA.put(this.keyName, this.optionA);
        list.add(imageA);

        HashMap imageB = new HashMap();
        imageB.put(this.keyName, this.optionB);
        list.add(imageB);

        HashMap imageC = new HashMap();
        imageC.put(this.keyName, this.optionC);
        list.add(imageC);

        HashMap imageD = new HashMap();
        imageD.put(this.keyName, this.optionD);
        list.add(imageD);

        // The level picks the other four. Level 1 repeats A to D, so every option appears twice;
        // level 2 swaps the second D for E; level 3 adds A, B, E, F; level 4 adds A, E, F, G;
        // level 5 adds E to H, giving eight different options. Any other level adds nothing, and
        // only A to D remain.
        switch (level) {
            case 1: {
                HashMap imageE = new HashMap();
                imageE.put(this.keyName, this.optionA);
                list.add(imageE);
                HashMap imageF = new HashMap();
                imageF.put(this.keyName, this.optionB);
                list.add(imageF);
                HashMap imageG = new HashMap();
                imageG.put(this.keyName, this.optionC);
                list.add(imageG);
                HashMap imageH = new HashMap();
                imageH.put(this.keyName, this.optionD);
                list.add(imageH);
                break;
            }
            case 2: {
                HashMap imageE = new HashMap();
                imageE.put(this.keyName, this.optionA);
                list.add(imageE);
                HashMap imageF = new HashMap();
                imageF.put(this.keyName, this.optionB);
                list.add(imageF);
                HashMap imageG = new HashMap();
                imageG.put(this.keyName, this.optionC);
                list.add(imageG);
                HashMap imageH = new HashMap();
                imageH.put(this.keyName, this.optionE);
                list.add(imageH);
                break;
            }
            case 3: {
                HashMap imageE = new HashMap();
                imageE.put(this.keyName, this.optionA);
                list.add(imageE);
                HashMap imageF = new HashMap();
                imageF.put(this.keyName, this.optionB);
                list.add(imageF);
                HashMap imageG = new HashMap();
                imageG.put(this.keyName, this.optionE);
                list.add(imageG);
                HashMap imageH = new HashMap();
                imageH.put(this.keyName, this.optionF);
                list.add(imageH);
                break;
            }
            case 4: {
                HashMap imageE = new HashMap();
                imageE.put(this.keyName, this.optionA);
                list.add(imageE);
                HashMap imageF = new HashMap();
                imageF.put(this.keyName, this.optionE);
                list.add(imageF);
                HashMap imageG = new HashMap();
                imageG.put(this.keyName, this.optionF);
                list.add(imageG);
                HashMap imageH = new HashMap();
                imageH.put(this.keyName, this.optionG);
                list.add(imageH);
                break;
            }
            case 5: {
                HashMap imageE = new HashMap();
                imageE.put(this.keyName, this.optionE);
                list.add(imageE);

                HashMap imageF = new HashMap();
                imageF.put(this.keyName, this.optionF);
                list.add(imageF);

                HashMap imageG = new HashMap();
                imageG.put(this.keyName, this.optionG);
                list.add(imageG);

                HashMap imageH = new HashMap();
                imageH.put(this.keyName, this.optionH);
                list.add(imageH);
                break;
            }
        }

        // Shuffled before binding, so the order differs from call to call.
        Collections.shuffle(list);
        // cardIndex picks the column. The adapter is built on that column's field, not on the list
        // parameter, so callers pass the matching field, as onCreate does; any other cardIndex
        // leaves the list filled but bound to no view.
        switch (cardIndex) {
            case 1:
                this.listFirst.setAdapter(new ImageGridAdapter(this, this.itemsFirst, 0));
                ((BaseAdapter) this.listFirst.getAdapter()).notifyDataSetChanged();
                // Position 7 is the last of the eight entries.
                this.listFirst.setSelection(7);
                return;
            case 2:
                this.listSecond.setAdapter(new ImageGridAdapter(this, this.itemsSecond, 1));
                ((BaseAdapter) this.listSecond.getAdapter()).notifyDataSetChanged();
                this.listSecond.setSelection(7);
                return;
            case 3:
                this.listThird.setAdapter(new ImageGridAdapter(this, this.itemsThird, 2));
                ((BaseAdapter) this.listThird.getAdapter()).notifyDataSetChanged();
                this.listThird.setSelection(7);
                return;
            default:
                return;
        }
    }

    public void showWaitDialog() {
        // As in showLevelDialog, an earlier wait dialog is dismissed first, with failures ignored.
        AlertDialog alertDialog = waitDialog;
        if (alertDialog != null) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
            }
            waitDialog = null;
        }

        AlertDialog.Builder ingAlertDialog
                = new AlertDialog.Builder(Game.this);
        waitDialog = ingAlertDialog.create();

        LinearLayout linearLayout = new LinearLayout(Game.this);
        linearLayout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1));
        linearLayout.setGravity(Gravity.CENTER);
        // 0x97000000 is ARGB, black at alpha 0x97, about 59 percent opaque; the padding values are
        // raw pixels.
        linearLayout.setBackgroundColor(0x97000000);
        linearLayout.setPadding(50, 50, 50, 50);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Initializing contents to display
        LinearLayout progressLayout = new LinearLayout(Game.this);
        progressLayout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1));
        progressLayout.setBackgroundResource(R.drawable.grad_bar);

        TextView winnerTextView = new TextView(Game.this);
        winnerTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        winnerTextView.setPadding(0, 40, 0, 0);
        winnerTextView.setText(this.dialogMessage);
        winnerTextView.setTextColor(Color.WHITE);
        winnerTextView.setTextSize(18);
        winnerTextView.setTypeface(Typeface.SERIF, Typeface.BOLD);

        // Adding view to layout
        linearLayout.addView(progressLayout);
        linearLayout.addView(winnerTextView);

        // Animating the progress layout endlessly
        try {
            // Turns the inner layout through the property named by Constants.rotationProperty to
            // 360 every 1500 ms, restarting without end; the accelerate interpolator makes each
            // turn start slow and speed up.
            ObjectAnimator animator
                    = new ObjectAnimator();
            animator.setTarget(progressLayout);
            animator.setPropertyName(Constants.rotationProperty);
            animator.setFloatValues(360f);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(1500);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        } catch (Exception e) {
        }

        // Setting the background and the view of the dialog box
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(false);
        waitDialog.setView(linearLayout);
        waitDialog.show();
        waitDialog.getWindow().setBackgroundDrawableResource(
                R.drawable.sett);
    }

    public void loadInterstitialAd() {
        // Clearing first drops the earlier ad object before the new request; the result goes to
        // AdLoadCallback.
        this.interstitialAd = null;
        LoadRequest builder = new LoadRequest();
        LoadRequest request = new LoadRequest(builder);
        Ce.b(this, this.interstitialAdUnit, request,
                new AdLoadCallback(this, 0));
    }

    public void loadRewardedAd() {
        // Same pattern as loadInterstitialAd, with GameHolder receiving the result.
        this.rewardedAd = null;
        LoadRequest builder = new LoadRequest();
        LoadRequest request = new LoadRequest(builder);
        Ie.b(this, this.rewardedAdUnit, request,
                new GameHolder(this));
    }

    public void loadNativeAd() {
        // Same pattern again; GameLoadCallback receives the result through AdHandle.load.
        this.nativeAd = null;
        LoadRequest builder = new LoadRequest();
        LoadRequest request = new LoadRequest(builder);
        AdHandle.load(this, this.nativeAdUnit, request,
                new GameLoadCallback(this));
    }

    public void setupBanner() {
        // Each call builds a new BannerView, and removeAllViews below leaves it as the container's
        // only child.
        this.bannerView = new BannerView(this);
        this.bannerView.setBackgroundResource(R.drawable.dr4);
        this.bannerView.setUnitId(this.bannerAdUnit);
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.bannerView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Width comes from the container in pixels, or from the screen when the container has not
        // been laid out and reports 0. It is turned into dp for BannerSize.forWidth: 1080 px at
        // density 2.625 gives 411 dp, the cast dropping the fraction.
        float adWidthPixels = this.adContainer.getWidth();
        if (adWidthPixels == 0.0f) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        BannerSize adSize = BannerSize.forWidth(this, adWidth);
        this.bannerView.setSize(adSize);
        LoadRequest adRequestBuilder = new LoadRequest();
        LoadRequest adRequest = new LoadRequest(adRequestBuilder);
        this.bannerView.load(adRequest);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Starts TelaF15 and finishes this screen; the static flags and the three pending tasks
        // are then cleared, while the timers themselves last until onDestroy.
        Intent intent = new Intent(this, TelaF15.class).addFlags(67141632);
        startActivity(intent);
        finish();
        isForeground = false;
        roundActive = false;
        // Each task is cancelled and its field nulled, so later code sees no pending task; cancel
        // failures are ignored.
        TimerTask timerTask = this.timeoutTask;
        if (timerTask != null) {
            try {
                timerTask.cancel();
            } catch (Exception e) {
            }
            this.timeoutTask = null;
        }
        TimerTask timerTask2 = this.hintTask;
        if (timerTask2 != null) {
            try {
                timerTask2.cancel();
            } catch (Exception e2) {
            }
            this.hintTask = null;
        }
        TimerTask timerTask3 = this.waitTask;
        if (timerTask3 != null) {
            try {
                timerTask3.cancel();
            } catch (Exception e3) {
            }
            this.waitTask = null;
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        BaseAdView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.destroy();
        }
        // The sounds and both timer threads end with the screen.
        this.timer.cancel();
        this.hintTimer.cancel();
        // A null entry, left by a failed MediaPlayer.create, is skipped.
        for (MediaPlayer player : new MediaPlayer[] {this.backgroundMusic, this.tapSound, this.tapSound2, this.winSound, this.loseSound}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onPause() {
        BaseAdView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
        try {
            // Pausing only a playing player keeps its position for the start in onResume; a null
            // player's exception is swallowed.
            if (this.backgroundMusic.isPlaying()) {
                this.backgroundMusic.pause();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks the radio button of the given level; DifficultyListener then sets level and the
     * label. A level outside 1 to 5 changes nothing.
     */
    public void selectLevel(int level) {
        switch (level) {
            case 1: this.radioLevel1.setChecked(true); break;
            case 2: this.radioLevel2.setChecked(true); break;
            case 3: this.radioLevel3.setChecked(true); break;
            case 4: this.radioLevel4.setChecked(true); break;
            case 5: this.radioLevel5.setChecked(true); break;
            default: break;
        }
    }

    // A reward raises the level by its amount, up to the highest level, 5.
    public void applyReward(int amount) {
        // For example, level 4 with an amount of 3 gives 5. Only the field changes, not the radio
        // buttons or levelText, and there is no lower bound, so a negative amount can take it
        // below 1.
        this.level = Math.min(this.level + amount, 5);
    }

    // Static setters, so the ad callbacks can clear a game's pending tasks and rewarded ad.
    static void setHintTask(Game game, TimerTask task) {
        game.hintTask = task;
    }

    static void setWaitTask(Game game, TimerTask task) {
        game.waitTask = task;
    }

    static void resetRewardState(Game game, Ie ad) {
        game.rewardedAd = ad;
    }

    @Keep
    public native void L3(int key);

    @Keep
    public native void M1(int key);

    @Keep
    public void P_0() {
        uiHandler.post(new GameStartRunnable(this, 0));
    }
}

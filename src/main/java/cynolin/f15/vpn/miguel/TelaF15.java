/*
 * Runs the main screen of a VPN client. It parses the server and profile lists stored as JSON in
 * shared preferences, shows the selected server and profile, and keeps the connection-mode radio
 * buttons consistent with what the selected server supports. When the result for request code 0
 * comes back as RESULT_OK, it assembles a configuration string, commits it to preferences and
 * starts the ConectaF15 service. Views, preferences and flags live in static fields so that the
 * numbered listener and callback objects built with `this` can reach them. onCreate has to run
 * first, and it calls loadProfiles before refreshUi because refreshUi indexes both lists by the
 * stored indexes.
 */
package cynolin.f15.vpn.miguel;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.n6;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import banner.LoadRequest;
import banner.BannerSize;
import banner.BannerView;
import appupdate.UpdateManager;
import appupdate.UpdateManagerFactory;
import config.AppPreferences;
import config.ConfigTemplate;
import consent.ConsentProvider;
import consent.ConsentStatusInfo;
import network.ConnectionState;
import install.InstallStateListener;
import requests.RequestParameters;
import util.StringUtil;

/**
 * Most state is static and shared across instances. onCreate overwrites `instance` and every view
 * reference, so they always refer to the latest created screen.
 */
public class TelaF15 extends Activity
{
    // ==================== NOTIFICACOES ====================
    public static NotificationManager notificationManager = null;
    /**
     * onActivityResult fetches the manager, cancels all notifications with it and sets it back to
     * null. The builder is not touched here.
     */
    public static Notification.Builder notificationBuilder = null;

    // ==================== ELEMENTOS DE UI ====================
    public static TextView textSubInfo;
    public static LinearLayout layoutStart;
    public static LinearLayout layoutStop;

    // Estados da UI
    public static TelaF15 instance;
    public static ImageView imageServerIcon;
    public static ImageView imageCountryIcon;
    /**
     * Set to true in onStart and false in onStop. Connecting dialogs are shown only while it is
     * true, so no window is opened for a stopped activity.
     */
    public static boolean activityVisible = false;

    // ==================== HANDLER UI ====================
    public static Handler uiHandler = null;

    // ==================== LISTAS DE SERVIDOR ====================
    public ArrayList<HashMap<String, Object>> rawProfiles = new ArrayList<>();

    // ==================== VALORES PADRAO ====================
    static String loadFailedMessage = NativeStrings.decodedZ1();

    // ==================== DIALOGOS ====================
    public static AlertDialog dialog = null;
    /**
     * Only showConnectingDialog assigns it, after dismissing any earlier dialog. onStop dismisses
     * it and sets it to null.
     */
    static AlertDialog connectingDialog = null;
    UpdateManager updateManager;
    ConsentStatusInfo consentInfo;

    /**
     * Marks a connect as pending, then branches on whether an interstitial object is already held.
     * If none is held, a load is requested with AdLoadCallback and pendingConnect stays true, so
     * onResume shows the connecting dialog instead of calling startFetch. If one is held,
     * pendingConnect is cleared and the object is handed a DialogActions and then a TelaCallbacks.
     */
    public void showInterstitial()
    {
        pendingConnect = true;
        // The field is copied into a local, so the null check and the first call use the same
        // reference.
        Ce interstitial = this.interstitial;
        if (interstitial == null)
        {
            // The request is built from an empty builder-style request that is passed into a
            // second constructor.
            LoadRequest requestBuilder = new LoadRequest();
            LoadRequest adRequest = new LoadRequest(requestBuilder);
            Ce.b(this, interstitialAdUnit, adRequest, new AdLoadCallback(this, 1));
        }
        else
        {
            pendingConnect = false;
            interstitial.c(new DialogActions(this, 4));
            this.interstitial.d(this, new TelaCallbacks(this));
        }
    }

    /**
     * Sizes the banner in density-independent pixels from the container's width. The width is 0
     * before layout, so the full screen width is used instead. Example: a width of 1080 px at
     * density 3.0 gives 1080 / 3.0 = 360, and the cast leaves 360 dp for BannerSize.forWidth.
     */
    public void setupAdBanner()
    {
        adView = new BannerView(this);
        adView.setBackgroundResource(R.drawable.ad_view_background);
        adView.setUnitId(bannerAdUnit);

        // Clearing the container first means a repeated call replaces the banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;
        // getWidth returns pixels, and it stays 0 until the container has been laid out.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0)
        {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        BannerSize adSize = BannerSize.forWidth(this, adWidth);

        adView.setSize(adSize);
        LoadRequest requestBuilder = new LoadRequest();
        LoadRequest adRequest = new LoadRequest(requestBuilder);
        adView.load(adRequest);
    }

    private FrameLayout adContainer = null;

    /**
     * Acts only for request code 0 with RESULT_OK; every other result is passed to super and
     * ignored. It clears notifications and resets both ad flags so onResume is not blocked, then
     * builds one string by placing each selected-server and profile value after its ConfigTemplate
     * fragment in a fixed order. It commits that string under Constants.configPrefKey and starts
     * ConectaF15.
     */
    @Override
    public void onActivityResult(int itemPressed, int resultCode, Intent data) {
        super.onActivityResult(itemPressed, resultCode, data);
        if (itemPressed == 0 && resultCode == RESULT_OK) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                try {
                    // A failure while cancelling notifications is swallowed, so the connect
                    // sequence still continues.
                    notificationManager.cancelAll();
                } catch (Exception ignore) {
                }
                notificationManager = null;
            }
            adsLocked = false;
            adStatus = 0;
            vpnCore.restartTimer();
            SharedPreferences.Editor ed = prefs.edit();
            String configKey = Constants.configPrefKey;
            String dialField = "";
            String serverTag = "";
            String altTag = "";
            String cachedSalt = "";
            // Chooses the path field. For profile 0, payloadModeKey picks pathField (true, the
            // default) or pathAltField. For any other profile, pathField is used only when the
            // profile's modes value equals Keys.directToken, and pathAltField otherwise.
            if (prefs.getInt(Keys.profileIndexKey, 0) == 0) {
                if (prefs.getBoolean(Keys.payloadModeKey, true)) {
                    dialField = serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.pathField).toString();
                } else {
                    dialField = serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.pathAltField).toString();
                }
            } else {
                if (profileList.get(prefs.getInt(Keys.profileIndexKey, 0)).get(Keys.modesField).toString().equals(Keys.directToken)) {
                    dialField = serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.pathField).toString();
                } else {
                    dialField = serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.pathAltField).toString();
                }
            }
            // Only mode B contributes a value to this slot; mode A writes an empty string.
            cachedSalt = prefs.getBoolean(Keys.modeBKey, true) ? Keys.modeBFlow : "";
            serverTag = serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.tagField).toString();
            altTag = serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.userIdField).toString();
            // Returns the selected server's tunnel port in mode B and its plain port otherwise.
            String labelValue = currentServerLabel();
            String rawKey = serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.keyField).toString();
            // For profile 0 this may show a toast and return an empty string; the empty value is
            // still placed into the payload.
            String profileUrl = currentServerAddress();
            // Also sets configValid as a side effect, and returns an empty string whenever mode B
            // is off.
            String blockA = currentProfileAddress();
            // Both addresses go through Keys.decodeField only when a profile other than 0 is selected.
            String dialKey = prefs.getInt(Keys.profileIndexKey, 0) != 0 ? Keys.decodeField(profileUrl) : profileUrl;
            // The user id, the dial path and the key are decoded for every profile, unlike the two
            // address values above.
            String profileId = Keys.decodeField(altTag);
            String limitFlag = prefs.getInt(Keys.profileIndexKey, 0) != 0 ? Keys.decodeField(blockA) : blockA;
            String dialFlag = Keys.decodeField(dialField);
            String altKey = Keys.decodeField(rawKey);
            // The ConfigTemplate fragments decide the structure; only the values between them
            // change. The flag slot writes the boolean itself as the text true or false.
            String combinedPayload = ConfigTemplate.beforeServerName +
                    serverTag +
                    ConfigTemplate.beforeAddress +
                    dialKey +
                    ConfigTemplate.beforeLabel +
                    labelValue +
                    ConfigTemplate.beforeProfileId +
                    profileId +
                    ConfigTemplate.beforeSalt +
                    cachedSalt +
                    ConfigTemplate.beforeFlag +
                    prefs.getBoolean(ConfigTemplate.flagKey, false) +
                    ConfigTemplate.beforeProfileAddress +
                    limitFlag +
                    ConfigTemplate.beforeDial +
                    dialFlag +
                    ConfigTemplate.beforeKey +
                    altKey +
                    ConfigTemplate.suffix;
            // commit writes synchronously. The configuration is therefore already stored when the
            // service below is started and reads preferences.
            ed.putString(configKey, combinedPayload);
            ed.commit();
            // From API 26 on, a service started this way has to be started as a foreground
            // service; older versions use a plain startService.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(new Intent(this, ConectaF15.class));
            } else {
                startService(new Intent(this, ConectaF15.class));
            }
        }
    }

    /**
     * One timer per activity, cancelled in onDestroy. After that, any schedule call on it throws.
     */
    Timer timer = new Timer();
    /**
     * Holds only the most recent task from disableButtonTemporarily, so that task can be cancelled
     * before a new one is scheduled.
     */
    TimerTask pendingTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Set before anything else, because startFetch passes this static reference to
        // ConnectionState.
        instance = this;
        Application application = getApplication();
        Thread.UncaughtExceptionHandler defaultHandler = DefaultExceptionHandler.defaultHandler;
        CrashReporter crashReporter = new CrashReporter(application);
        // Replaces the process-wide default uncaught-exception handler, so crashes on any thread
        // reach CrashReporter.
        Thread.setDefaultUncaughtExceptionHandler(crashReporter);
        AppPreferences appPreferences = new AppPreferences(this);
        // The bridge and this screen share one preferences object, so a write through either is
        // seen by both.
        V2RayVpnBridge.prefs = appPreferences;
        prefs = appPreferences;

        // Se a chave de controle não existir, reseta shared prefs:
        if (prefs.getInt(Keys.prefsReadyKey, 0) != 1)
        {
            // Limpar e zerar
            prefs.edit().clear().commit();
            // Define uma chave de controle, para impedir isso de se repetir ao abrir o programa:
            prefs.edit().putInt(Keys.prefsReadyKey, 1).commit();
        }
        super.onCreate(savedInstanceState);

        // The install listener registered here is unregistered in onDestroy, so the two calls must
        // stay paired.
        updateManager = UpdateManagerFactory.create(this);
        updateManager.registerListener(installListener);

        setContentView(R.layout.activity_tela_f15);
        RequestParameters paramsBuilder = new RequestParameters();
        // The consent request is sent with the under-age tag set to false. Two separate
        // TelaCallbacks instances are passed as its two callbacks.
        paramsBuilder.setUnderAgeTag(false);
        RequestParameters params = new RequestParameters(paramsBuilder);
        this.consentInfo = ConsentProvider.get(this).getConsentInformation();
        this.consentInfo.requestUpdate(this, params, new TelaCallbacks(this), new TelaCallbacks(this));
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        // Posting defers the task to the view's message queue, after onCreate returns, instead of
        // running it now while the container has no size yet.
        adContainer.post(new ActionTask(this, 8));

        // VPN:
        textLabel = (TextView) findViewById(R.id.text_label);
        // Handlers:
        uiHandler = new Handler();
        // Core:
        Fun core = new Fun();
        vpnCore = core;
        new V2RayVpnBridge(this);
        vpnCore.L1(6);

        // Elementos de UI
        layoutServer   = (LinearLayout) findViewById(R.id.layout_server);
        layoutModeB    = (LinearLayout) findViewById(R.id.layout_mode_b);
        layoutModeC    = (LinearLayout) findViewById(R.id.layout_mode_c);
        layoutModeA    = (LinearLayout) findViewById(R.id.layout_mode_a);
        btnMenu        = (Button)       findViewById(R.id.btn_menu);
        imageServerIcon   = (ImageView)    findViewById(R.id.image_server_icon);
        imageCountryIcon  = (ImageView)    findViewById(R.id.image_country_icon);
        layoutStart    = (LinearLayout) findViewById(R.id.layout_start);
        layoutStop     = (LinearLayout) findViewById(R.id.layout_stop);
        textTitle      = (TextView)     findViewById(R.id.text_title);
        RadioGroup radioGroup   = (RadioGroup)   findViewById(R.id.radio_group);
        btnShare       = (Button)       findViewById(R.id.btn_share);
        radioModeA     = (RadioButton)  findViewById(R.id.radio_mode_a);
        radioModeB     = (RadioButton)  findViewById(R.id.radio_mode_b);
        btnServer      = (Button)       findViewById(R.id.btn_server);
        btnConnect     = (Button)       findViewById(R.id.btn_connect);
        textSubInfo    = (TextView)     findViewById(R.id.text_sub_info);
        textServerInfo = (TextView)     findViewById(R.id.text_server_info);
        layoutMain     = (LinearLayout) findViewById(R.id.layout_main);
        imagePower     = (ImageView)    findViewById(R.id.image_power);
        btnSelect      = (Button)       findViewById(R.id.btn_select);

        // A missing key defaults to mode B. Writing the value back stores the default explicitly,
        // so later reads no longer depend on the default argument.
        if (prefs.getBoolean(Keys.modeBKey, true))
        {
            // Conexão preferencial via Modo B
            prefs.edit().putBoolean(Keys.modeBKey, true).commit(); // Prioridade ao Modo B
            radioModeB.setChecked(true);
        }
        else
        {
            // Conexão preferencial via Modo A
            prefs.edit().putBoolean(Keys.modeBKey, false).commit(); // Prioriza Modo A
            radioModeA.setChecked(true);
        }
        // In a two-button radio group, checking A unchecks B. The listener on B therefore fires
        // for a change in either direction.
        radioModeB.setOnCheckedChangeListener(new SwitchCheckListener(this));
        // Carregar Perfis
        loadProfiles();
        // Atualizar UI
        refreshUi();

        // Each listener gets the same activity and a different number, which picks the action it
        // runs.
        layoutMain.setOnClickListener(new MenuClickListener(this, 7));
        btnConnect.setOnClickListener(new MenuClickListener(this, 0));
        btnServer.setOnClickListener(new MenuClickListener(this, 1));
        layoutStart.setOnClickListener(new MenuClickListener(this, 2));
        layoutStop.setOnClickListener(new MenuClickListener(this, 3));
        btnSelect.setOnClickListener(new MenuClickListener(this, 4));
        btnShare.setOnClickListener(new MenuClickListener(this, 5));
        btnMenu.setOnClickListener(new MenuClickListener(this, 6));
    }

    private BannerView adView;
    private InstallStateListener installListener = new ServiceStateListener(this);

    /**
     * Order matters here. The UI is refreshed before ads and fetches are considered. A loaded
     * app-open ad is used at most once and then dropped. If none is held, a new load is requested,
     * but only on this path. If the ad is held back by skipAdOnResume or adsLocked, it is kept for
     * a later resume.
     */
    @Override
    protected void onResume() {
        updateManager.getUpdateInfo().addSuccessListener(new TelaCallbacks(this));
        refreshUi();
        vpnCore.L1(6);
        n6 openAd = this.openAd;
        if (openAd != null) {
            if (!skipAdOnResume && !adsLocked)
            {
                try {
                    openAd.c(this);
                } catch (Exception ignore) {
                }
                this.openAd = null;
            }
        } else {
            LoadRequest requestBuilder = new LoadRequest();
            LoadRequest adRequest = new LoadRequest(requestBuilder);
            n6.b(this, appOpenAdUnit, adRequest, 1, new AdCallback(this, 1));
        }
        // Reset on every resume, so a skip request covers only the single resume that follows it.
        skipAdOnResume = false;

        if (adView != null)
        {
            adView.resume();
        }
        // Acts only while the VPN reports running and adStatus is 0. A pending connect shows the
        // connecting dialog; otherwise startFetch begins the download.
        if (ConectaF15.v2RayPoint.getIsRunning()) {
            if (adStatus == 0) {
                if (pendingConnect) {
                    // onStart runs before onResume and sets this to true, so it is normally true
                    // here.
                    if (activityVisible)
                        showConnectingDialog(); // exibe caixa de mensagem
                } else { // inicia download
                    startFetch();
                }
            }
        }
        super.onResume();
    }

    public static TextView textLabel;
    Ce interstitial = null;
    n6 openAd = null;

    public static Fun vpnCore;

    /**
     * A new exit dialog is built on each back press. The static reference lets onDestroy dismiss
     * whichever one is showing.
     */
    @Override
    public void onBackPressed()
    {
        dialog = null;
        dialog = new AlertDialog.Builder(this)
                .setTitle(Keys.exitTitle)
                .setCancelable(true)
                .setPositiveButton(Keys.exitButton, new DialogClickListener(this, 1))
                .setNeutralButton(Constants.closeButton, new DialogClickListener(this, 0))
                .create();
        dialog.show();
    }

    public static LinearLayout layoutServer;

    public static LinearLayout layoutModeB;

    public static LinearLayout layoutModeC;
    public static LinearLayout layoutModeA;

    public static Button btnMenu;
    public static Button btnShare;
    public static Button btnServer;
    public static Button btnConnect;
    public static Button btnSelect;
    public static LinearLayout layoutMain;
    public static TextView textServerInfo;
    public static TextView textTitle;
    public static ImageView imagePower;
    public static RadioButton radioModeA;
    public static RadioButton radioModeB;
    /**
     * Reassigned, not refilled, by loadProfiles, so any code holding the old list object keeps the
     * old contents.
     */
    public static ArrayList<HashMap<String, Object>> serverList = new ArrayList<>();
    /**
     * Index 0 is handled specially by the address helpers, which read user preferences instead of
     * list fields for it.
     */
    public static ArrayList<HashMap<String, Object>> profileList = new ArrayList<>();
    static String customHostEnabledKey = NativeStrings.decodedZ2();
    /**
     * Rebuilds the lists from preferences only when both stored JSON strings are non-empty. If
     * either is empty, serverList and rawProfiles stay cleared while profileList keeps its
     * previous contents.
     */
    public void loadProfiles()
    {
        rawProfiles.clear();
        serverList.clear();

        // Só carrega quando as listas salvas não estão vazias
        if (!prefs.getString(Keys.serversKey, "").equals("") && !prefs.getString(Keys.profilesKey, "").equals(""))
        {
            // Parsed through ListType, so Gson gives back maps rather than untyped objects.
            serverList = new Gson().fromJson(prefs.getString(Keys.serversKey, ""), new ListType().getType());
            rawProfiles = new Gson().fromJson(prefs.getString(Keys.profilesKey, ""), new ListType().getType());

            String mailBox = Keys.listOpen;

            // A raw profile is kept when the selected server's modes text contains the profile's
            // modes text as a substring. Example: server modes "abc" keeps a profile whose modes
            // are "b" and drops one whose modes are "d".
            for (int n_ = 0; n_<rawProfiles.size(); n_++)
            {
                if (serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.modesField).toString().contains(rawProfiles.get(n_).get(Keys.modesField).toString()))
                {
                    // Only these five fields are copied. Anything else a stored profile holds does
                    // not reach profileList.
                    HashMap map = new HashMap<>();
                    // A missing key throws and is ignored, and the profile is left out.
                    try {
                        map.put(Keys.nameField, rawProfiles.get(n_).get(Keys.nameField).toString());
                        map.put(Keys.addressKey, rawProfiles.get(n_).get(Keys.addressKey).toString());
                        map.put(Keys.modesField, rawProfiles.get(n_).get(Keys.modesField).toString());
                        map.put(Keys.iconField, rawProfiles.get(n_).get(Keys.iconField).toString());
                        map.put(customKey, ((HashMap) rawProfiles.get(n_)).get(customKey).toString());
                        // Each kept profile's JSON is appended directly after the previous one.
                        // The joints between them are rewritten into separators once the loop
                        // ends.
                        mailBox = StringUtil.builderOf(mailBox).append(new Gson().toJson(map)).toString();
                    } catch (Exception err) { }
                    // Clearing after serialization does not change the text already appended.
                    map.clear();
                }
            }
            // Turns the appended objects into one list text by replacing each joint with the
            // separator and adding the closing token, then parses it into profileList.
            String strJson = StringUtil.builderOf(mailBox.replace(Keys.objectJoint, Keys.objectSeparator)).append(Keys.listClose).toString();
            profileList.clear();
            profileList = new Gson().fromJson(strJson, new ListType().getType());
            // Se o perfil ativo não corresponder ao perfil salvo, volta a utilizar o perfil 1:
            try
            {
                // A selected profile other than 0 stays selected only if its address equals the
                // stored address preference; otherwise the index falls back to 1.
                if (prefs.getInt(Keys.profileIndexKey, 0) != 0 && !profileList.get(prefs.getInt(Keys.profileIndexKey, 0)).get(Keys.addressKey).toString().equals(prefs.getString(Keys.addressKey, "")))
                {
                    // Reset pra 1:
                    prefs.edit().putInt(Keys.profileIndexKey, 1).commit();
                }
            }
            catch (Exception err)
            {
                // Also covers an index left past the end of the filtered list. Example: a stored
                // index of 5 with only 3 kept profiles throws on get, and the index becomes 1.
                prefs.edit().putInt(Keys.profileIndexKey, 1).commit();
            }
        }
    }

    /**
     * Set to true at the start of currentProfileAddress and set to false there only when the
     * required custom host is empty.
     */
    public static boolean configValid = false;

    public static SharedPreferences prefs = null;
    static String primaryTitle = NativeStrings.decodedZ3();
    static String primaryText = NativeStrings.decodedZ4();
    static String secondaryTitle = NativeStrings.decodedZ5();
    static String secondaryText = NativeStrings.decodedZ6();
    static String primaryHostKey = NativeStrings.decodedZ7();
    static String secondaryHostKey = NativeStrings.decodedZ8();
    static String customKey = NativeStrings.decodedZ9();

    public static String statusPrefix = NativeStrings.decodedZ10();
    public static String dialogMessage = NativeStrings.decodedA10r();
    /**
     * Syncs the screen with the stored selection and the running state. The server section is
     * shown only when a server list is stored, and the profile line only when a profile list is
     * stored. Both sections index their lists with the stored indexes. While the VPN runs, the
     * start, stop, select and mode controls are disabled and dimmed to half opacity.
     */
    public void refreshUi()
    {
        boolean running = ConectaF15.v2RayPoint.getIsRunning();
        if (!prefs.getString(Keys.serversKey, "").equals(""))
        {
            layoutServer.setVisibility(View.VISIBLE);
            layoutStart.setEnabled(!running);
            layoutStop.setEnabled(!running);

            btnSelect.setEnabled(!running);
            // The select button is shown only for profile 0. It is set invisible rather than gone,
            // so it keeps its space in the layout.
            btnSelect.setVisibility((prefs.getInt(Keys.profileIndexKey, 0) == 0) ? View.VISIBLE : View.INVISIBLE);

            // Three cases. If both markers are present, all mode options are shown and the stored
            // choice is kept. If only Constants.modeAKey is present, mode A is forced. If it is absent, mode B
            // is forced.
            boolean supportsModeA = serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.modesField).toString().contains(Constants.modeAKey);
            boolean useModeB;
            if (supportsModeA && serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.modesField).toString().contains(Keys.modeBToken))
            {
                layoutModeB.setVisibility(View.VISIBLE);
                layoutModeC.setVisibility(View.VISIBLE);
                layoutModeA.setVisibility(View.VISIBLE);
                radioModeA.setVisibility(View.VISIBLE);
                radioModeB.setVisibility(View.VISIBLE);
                useModeB = prefs.getBoolean(Keys.modeBKey, true);
            }
            else
            {
                layoutModeB.setVisibility(View.GONE);
                layoutModeC.setVisibility(View.GONE);
                layoutModeA.setVisibility(View.GONE);
                if (!serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.modesField).toString().contains(Constants.modeAKey))
                {
                    radioModeA.setVisibility(View.GONE);
                    radioModeB.setVisibility(View.VISIBLE);
                    useModeB = true;
                }
                else
                {
                    radioModeB.setVisibility(View.GONE);
                    radioModeA.setVisibility(View.VISIBLE);
                    useModeB = false;
                }
            }

            // Saving the mode that was actually applied keeps the preference consistent with the
            // server. currentServerLabel and onActivityResult read it later.
            prefs.edit().putBoolean(Keys.modeBKey, useModeB).commit();
            // The active mode is drawn green and the other white.
            radioModeA.setTextColor(useModeB ? Color.WHITE : Color.GREEN);
            radioModeB.setTextColor(useModeB ? Color.GREEN : Color.WHITE);
            (useModeB ? radioModeB : radioModeA).setChecked(true);

            radioModeA.setEnabled(!running);
            radioModeB.setEnabled(!running);
            radioModeB.setAlpha((float) ((running) ? 0.5 : 1.0));
            radioModeA.setAlpha((float) ((running) ? 0.5 : 1.0));

            textTitle.setAlpha((float) ((!running) ? 1.0 : 0.5));
            layoutMain.setBackgroundResource((running) ? R.drawable.layout_main_running : R.drawable.layout_main_stopped);
            imagePower.setImageResource((running) ? R.drawable.image_power_running : R.drawable.image_power_stopped);

            btnSelect.setTextColor((!running) ? Color.WHITE : Color.GRAY);
            textServerInfo.setTextColor((!running) ? Color.WHITE : Color.GRAY);
            textSubInfo.setTextColor((running) ? Color.GRAY : Color.WHITE);

            textTitle.setText(serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.tagField).toString().toUpperCase());
            // Indexes are shown counting from 1. Example: a stored server index of 0 displays 1,
            // then the separator, then the server name. fromHtml lets names carry markup.
            textServerInfo.setText(
                    Html.fromHtml((prefs.getInt(Keys.serverIndexKey, 0) + 1) + Constants.indexSeparator +
                            serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.nameField).toString()));
            // The icon URI is the fixed prefix followed by the server's icon field.
            imageServerIcon.setImageURI(Uri.parse(Keys.serverIconPrefix + serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.iconField).toString()));

        }
        else
        {
            layoutServer.setVisibility(View.GONE);
        }
        if (!prefs.getString(Keys.profilesKey, "").equals(""))
        {
            // Counts from 1 like the server line, reading the name at the stored profile index.
            textSubInfo.setText(
                    Html.fromHtml((prefs.getInt(Keys.profileIndexKey, 0) + 1) + Constants.indexSeparator +
                            profileList.get(prefs.getInt(Keys.profileIndexKey, 0))
                                    .get(Keys.nameField)
                                    .toString()));
            imageCountryIcon.setImageURI(Uri.parse(Keys.profileIconPrefix + profileList.get(prefs.getInt(Keys.profileIndexKey, 0)).get(Keys.iconField).toString()));
        }
    }

    /**
     * Set by showInterstitial and cleared when an interstitial is already held. onResume reads it
     * to choose between the dialog and startFetch.
     */
    public static boolean pendingConnect = false;

    public static boolean skipAdOnResume = false;

    /**
     * Releases the banner, dismisses the exit dialog and cancels the timer, so a re-enable task
     * that is still pending never runs. It also removes the install listener registered in
     * onCreate.
     */
    @Override
    protected void onDestroy()
    {
        if (adView != null)
        {
            adView.destroy();
        }
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignore) {
            }
            dialog = null;
        }
        timer.cancel();
        updateManager.unregisterListener(installListener);
        super.onDestroy();
    }

    /**
     * Blocks the app-open ad in onResume while true; onActivityResult sets it back to false.
     */
    public static boolean adsLocked = false;

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * onActivityResult resets it to 0, and onResume starts the dialog or fetch only while it is 0.
     */
    public static int adStatus = 0;

    public static boolean updateFlowStarted = false;
    @Override
    public void onStart()
    {
        super.onStart();
        activityVisible = true;
    }

    /**
     * Any open connecting dialog is dismissed before the screen stops being visible.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        if (connectingDialog != null) {
            try {
                connectingDialog.dismiss();
            } catch (Exception ignore) {
            }
            connectingDialog = null;
        }

        activityVisible = false;
    }
    /**
     * For profile 0, the address comes from one of two user preferences chosen by payloadModeKey.
     * An empty value raises a toast but is still returned. Any other profile uses its own address
     * field from profileList.
     */
    public String currentServerAddress()
    {
        String res;
        if (prefs.getInt(Keys.profileIndexKey, 0) == 0)
        {
            if (prefs.getBoolean(Keys.payloadModeKey, true))
                res = prefs.getString(Keys.payloadKey, "");
            else
            {
                res = prefs.getString(Keys.payloadAltKey, "");
            }
            if (res.equals(""))
                NotificationHelper.showToast(this, 3, -1, Color.BLACK, Keys.enterCustomToast);
        }
        else
        {
            res = profileList.get(prefs.getInt(Keys.profileIndexKey, 0)).get(Keys.addressKey).toString();
        }
        return res;
    }

    /**
     * Reads from the server at the stored server index; the mode-B preference picks the tunnel
     * port over the plain port.
     */
    public String currentServerLabel()
    {
        return (prefs.getBoolean(Keys.modeBKey, true)) ?
                serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.tunnelPortField).toString() :
                serverList.get(prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.portField).toString();
    }

    /**
     * Returns "" whenever the mode-B pref is false. Otherwise a non-empty custom field wins over
     * the regular one. configValid is set here and cleared only on the empty-address toast path.
     */
    String currentProfileAddress()
    {
        configValid = true;
        String res = "";
        if (prefs.getBoolean(Keys.modeBKey, true))
        {
            if (prefs.getInt(Keys.profileIndexKey, 0) == 0)
            {
                // Profile 0 uses a user-entered host only when the custom-host switch is on. Which
                // of the two host keys is read follows payloadModeKey.
                if (prefs.getBoolean(customHostEnabledKey, false))
                {
                    if (prefs.getBoolean(Keys.payloadModeKey, true))
                        res = prefs.getString(primaryHostKey, "");
                    else
                        res = prefs.getString(secondaryHostKey, "");
                    if (res.equals(""))
                    {
                        NotificationHelper.showToast(this, 3, -1, Color.BLACK, Keys.enterCustomToast);
                        configValid = false;
                    }
                }
                else
                {
                    // With the switch off, profile 0 falls back to its own address entry in
                    // profileList.
                    res = profileList.get(prefs.getInt(Keys.profileIndexKey, 0)).get(Keys.addressKey).toString();
                }
            }
            else
            {
                if (profileList.get(prefs.getInt(Keys.profileIndexKey, 0)).get(customKey).toString().isEmpty())
                    res = profileList.get(prefs.getInt(Keys.profileIndexKey, 0)).get(Keys.addressKey).toString();
                else
                    res = profileList.get(prefs.getInt(Keys.profileIndexKey, 0)).get(customKey).toString();
            }
        }
        return res;
    }

    public static String interstitialAdUnit = NativeStrings.decodedC10();
    public static String appOpenAdUnit = NativeStrings.decodedC11();
    public static String bannerAdUnit = NativeStrings.decodedC13();

    /**
     * Disables the main button for Constants.intervalMs milliseconds.
     */
    public void disableButtonTemporarily()
    {
        layoutMain.setEnabled(false); // evita ações repetidas por parte do usuário
        layoutMain.setAlpha(0.2f); // define o alpha, pro usuário ter uma ideia que o botão está desativado
        try {
            // Cancelling the previous task means only the newest re-enable is scheduled, so rapid
            // repeats do not stack tasks.
            if(pendingTask!=null) { try { pendingTask.cancel(); } catch(Exception ex) {} pendingTask=null; }
            pendingTask = new DelayedTask(this, 6);
            // schedule throws once the timer has been cancelled in onDestroy. The catch then
            // restores the button, so it is not left disabled.
            timer.schedule(pendingTask, Constants.intervalMs); // agenda atividade no timer
        } catch(Exception ex) { // reativa botão em caso de problemas (dispara exceção)
            layoutMain.setEnabled(true);
            layoutMain.setAlpha(1.0f);
        }
    }

    /**
     * Any earlier connecting dialog is dismissed first, so at most one is open and connectingDialog
     * always refers to it.
     */
    public void showConnectingDialog()
    {
        // Define a caixa de diálogo
        // Destruir diálogo antigo:
        if (connectingDialog != null)
        {
            try {connectingDialog.dismiss();} catch(Exception ex) {}
            connectingDialog = null;
        }
        // The dialog is created empty and gets its content view further down.
        connectingDialog = new AlertDialog.Builder(this).create();

        LinearLayout tempLin = new LinearLayout(this);
        tempLin.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        tempLin.setGravity(Gravity.CENTER);
        tempLin.setBackgroundColor(-1761607680);
        tempLin.setPadding(50, 50, 50, 50);
        tempLin.setOrientation(LinearLayout.VERTICAL);

        LinearLayout tempCol = new LinearLayout(this);
        tempCol.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        tempCol.setBackgroundResource(R.drawable.temp_col_background);

        TextView tempView = new TextView(this);
        tempView.setGravity(Gravity.CENTER_HORIZONTAL);
        tempView.setPadding(0,40,0,0);
        tempView.setText(dialogMessage);
        tempView.setTextColor(Color.WHITE);
        tempView.setTextSize(18);
        tempView.setTypeface(Typeface.SERIF, Typeface.BOLD);

        tempLin.addView(tempCol);
        tempLin.addView(tempView);

        try {
            ObjectAnimator objectAnimator = new ObjectAnimator();

            // With a single float value, the animator starts from the view's current rotation. It
            // turns the view to 360 over 1500 ms and restarts forever, and the view is released
            // when the dialog goes away.
            objectAnimator.setTarget(tempCol);
            objectAnimator.setPropertyName(Constants.rotationProperty);
            objectAnimator.setFloatValues(360.0f);
            objectAnimator.setInterpolator(new AccelerateInterpolator());
            objectAnimator.setDuration(1500);
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.start();
        }
        catch(Exception ex) {}

        // Propriedades específicas desse diálogo
        connectingDialog.setCanceledOnTouchOutside(true);
        connectingDialog.setCancelable(true);
        connectingDialog.setView(tempLin);

        connectingDialog.show();

        // The window background is set after show, on the window the dialog now has.
        Window window = connectingDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_ref_background);
    }

    /**
     * None of these three flags is read in this class; startFetch sets the last two, and the first
     * is not touched here.
     */
    public static boolean refreshRequested = false;
    public static boolean downloadActive = false;
    public static boolean requestCancelled = false;

    /**
     * The dialog is shown on every call while the screen is visible, but a new task starts only
     * when no download is active. Any earlier static connection is disconnected and cleared first.
     * downloadActive is set before execute, so a second call made meanwhile only shows the dialog.
     */
    public void startFetch()
    {
        if (activityVisible)
            showConnectingDialog(); // exibe caixa de mensagem

        // Só inicia se não houver download em andamento:
        if (!downloadActive)
        {
            // Encerra a conexão anterior, se houver.
            HttpsURLConnection connection = ConnectionState.primaryConnection;
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignore) {
                }
            }
            ConnectionState.primaryConnection = null;

            downloadActive = true;
            requestCancelled = false;
            // The task is executed with an empty argument array; it gets its inputs through its
            // constructor.
            new ConnectionState(instance, new TelaCallbacks(this), 0).execute(new String[0]);
        }
    }

    /**
     * Gives Gson the generic type of the stored lists, which erasure would otherwise lose.
     */
    static class ListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
    }
}

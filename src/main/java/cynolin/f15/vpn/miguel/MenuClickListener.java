/*
 * Handles taps on the main screen's menu views, with one behavior per instance chosen by the
 * action code given at construction. Every branch works on static state held by TelaF15: the
 * shared preferences, the single tracked dialog, the server and profile lists, and the activity
 * instance. Some branches only read that state to fill dialogs and hand the saving to other
 * listeners. Others change it directly. The running state of ConectaF15.v2RayPoint decides whether
 * the settings dialog may open and whether the default branch checks the saved addresses before it
 * acts.
 */
package cynolin.f15.vpn.miguel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import adapter.ConfigListAdapter;


import java.util.ArrayList;
import java.util.HashMap;

/**
 * The action code picks the branch in onClick, and any value outside 0 to 6 falls into the default
 * branch.
 */
class MenuClickListener implements View.OnClickListener {
    /**
     * Both fields are final, so the action code of a listener cannot change after it is attached.
     */
    final TelaF15 activity; public final int action;
    public MenuClickListener(TelaF15 activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            // Opens Game as a fresh task and then finishes this activity, so no copy of it stays
            // on the back stack.
            case 0:
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(new Intent(TelaF15.instance, Game.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                break;
            case 1:
                // The flag is set before the call, so it is already true while
                // startFetch runs.
                TelaF15.refreshRequested = true;
                activity.startFetch();
                break;
            case 2:
                // The server picker opens only when the string under Keys.serversKey is non-empty. Otherwise
                // the click does nothing.
                if (!TelaF15.prefs.getString(Keys.serversKey, "").equals("")) {
                    // TelaF15.dialog tracks a single dialog, so the previous one is dismissed
                    // first. A failed dismiss is ignored and the new dialog still opens.
                    AlertDialog previousDialog = TelaF15.dialog;
                    if (previousDialog != null) {
                        try {
                            previousDialog.dismiss();
                        } catch (Exception e) {
                        }
                        TelaF15.dialog = null;
                    }
                    // Numbered entries for the single-choice list
                    ArrayList serverItems = new ArrayList<>();
                    // Items are built in list order, so the position chosen in the dialog is the
                    // same index into serverList that DialogClickListener reads.
                    for (int i = 0; i < TelaF15.serverList.size(); i++) {
                        HashMap item = new HashMap<>();
                        // Labels are 1-based: entry 0 shows as 1, then Keys.rowSeparator, then its name.
                        item.put(Keys.nameField, Integer.toString(i + 1) + Keys.rowSeparator + TelaF15.serverList.get(i).get(Keys.nameField).toString());
                        serverItems.add(item);
                    }
                    (TelaF15.dialog = new AlertDialog.Builder(activity).setTitle(Constants.chooseTitle).setIcon(R.drawable.icon)
                            .setSingleChoiceItems(new ConfigListAdapter(TelaF15.instance, serverItems, 1),
                                    TelaF15.prefs.getInt(Keys.serverIndexKey, 0), new DialogClickListener(activity, 3))
                            .setPositiveButton(Constants.closeButton, new DialogClickListener(activity, 2)).create()).getWindow()
                            .setBackgroundDrawableResource(R.drawable.layout_preferencias);
                    // The builder chain assigns TelaF15.dialog before show(). The pre-checked row
                    // is the saved Keys.serverIndexKey (0 by default). A row tap goes to
                    // DialogClickListener action 3, and the close button goes to action 2. With
                    // three servers, the rows read 1, 2 and 3, each followed by Keys.rowSeparator
                    // and the name.
                    TelaF15.dialog.show();
                }
                break;
            case 3:
                // The network picker follows the same steps, gated on Keys.profilesKey.
                if (!TelaF15.prefs.getString(Keys.profilesKey, "").equals("")) {
                    AlertDialog previousDialog = TelaF15.dialog;
                    if (previousDialog != null) {
                        try {
                            previousDialog.dismiss();
                        } catch (Exception e) {
                        }
                        TelaF15.dialog = null;
                    }
                    // Numbered entries for the single-choice list
                    ArrayList networkItems = new ArrayList<>();
                    // Indexes follow profileList order, which keeps them aligned with the saved
                    // Keys.profileIndexKey.
                    for (int i = 0; i < TelaF15.profileList.size(); i++) {
                        HashMap item = new HashMap<>();
                        // Names come from the same filtered list that a pick is indexed into.
                        item.put(Keys.nameField, Integer.toString(i + 1) + Keys.rowSeparator + TelaF15.profileList.get(i).get(Keys.nameField).toString());
                        networkItems.add(item);
                    }
                    (TelaF15.dialog = new AlertDialog.Builder(activity).setTitle(Constants.chooseTitle).setIcon(R.drawable.icon)
                            .setSingleChoiceItems(new ConfigListAdapter(TelaF15.instance, networkItems, 0),
                                    TelaF15.prefs.getInt(Keys.profileIndexKey, 0), new DialogClickListener(activity, 5))
                            .setPositiveButton(Constants.closeButton, new DialogClickListener(activity, 4)).create()).getWindow()
                            .setBackgroundDrawableResource(R.drawable.layout_preferencias);
                    // Same shape as the server picker, except that the adapter gets 0 instead of
                    // 1, row taps go to action 5 and the close button goes to action 4.
                    TelaF15.dialog.show();
                }
                break;
            // Builds the payload and host editor from the httpinjectandtcp2 layout. The fields are
            // filled from preferences, and saving is left to the button listeners.
            case 4:
                LayoutInflater layoutInflater = (LayoutInflater) TelaF15.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressWarnings("ConstantConditions") View promptView = layoutInflater.inflate(R.layout.httpinjectandtcp2, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TelaF15.instance);
                alertDialogBuilder.setView(promptView);
                final AlertDialog SSHTCP2 = alertDialogBuilder.create();
                // Outside touches and the back key both do nothing, so the dialog closes only
                // through its two buttons.
                SSHTCP2.setCanceledOnTouchOutside(false);
                SSHTCP2.setCancelable(false);
                SSHTCP2.setIcon(R.drawable.icon);
                final EditText Payload_tcp2 = promptView.findViewById(R.id.campo_add_tcp2);
                final EditText Host_tcp2 = promptView.findViewById(R.id.campo_add_tcp2Host);
                Payload_tcp2.setFocusableInTouchMode(true);
                SSHTCP2.setTitle(Keys.payloadTitle);
                RadioButton rb1, rb2;
                rb1 = promptView.findViewById(R.id.OPT1);
                rb2 = promptView.findViewById(R.id.OPT2);
                final LinearLayout OPT11;
                OPT11 = promptView.findViewById(R.id.OPT11);
                final LinearLayout OPT12;
                OPT12 = promptView.findViewById(R.id.OPT12);
                final LinearLayout OPT21;
                OPT21 = promptView.findViewById(R.id.OPT21);
                final LinearLayout layoutHost2;
                layoutHost2 = promptView.findViewById(R.id.layoutHost2);
                final LinearLayout hostLayout;
                hostLayout = promptView.findViewById(R.id.host_layout);
                ToggleButton dns_tcp = promptView.findViewById(R.id.use_tcp_dns);
                // The DNS toggle starts from TelaF15.customHostEnabledKey, defaulting to false,
                // and the visibility rules below read this state.
                dns_tcp.setChecked(TelaF15.prefs.getBoolean(TelaF15.customHostEnabledKey, false));
                // The host row shows only while Keys.modeBKey is on (default true). The host field also
                // needs the DNS toggle checked.
                layoutHost2.setVisibility(TelaF15.prefs.getBoolean(Keys.modeBKey, true) ? View.VISIBLE : View.GONE);
                // Example: with Keys.modeBKey true and the toggle unchecked, the host row is
                // visible but the host field inside it is hidden.
                hostLayout.setVisibility(TelaF15.prefs.getBoolean(Keys.modeBKey, true) && dns_tcp.isChecked() ? View.VISIBLE : View.GONE);
                // The host text is empty unless both are on. It then comes from primaryHostKey
                // when Keys.payloadModeKey is true (default), and otherwise from secondaryHostKey.
                String IP_ = TelaF15.prefs.getBoolean(Keys.modeBKey, true) && dns_tcp.isChecked() ? TelaF15.prefs.getBoolean(Keys.payloadModeKey, true) ? TelaF15.prefs.getString(TelaF15.primaryHostKey, "") : TelaF15.prefs.getString(TelaF15.secondaryHostKey, "") : "";
                Host_tcp2.setText(IP_);
                // Later changes to the toggle are handled by LayoutToggleListener, which gets the
                // host layout and host field so it can show or hide them itself.
                dns_tcp.setOnCheckedChangeListener(new LayoutToggleListener(this, hostLayout, Host_tcp2));
                final boolean APP_USE_INJET2;
                // Both payload modes are offered only when the selected server's Keys.modesField value
                // contains both Keys.directToken and Constants.proxyToken.
                APP_USE_INJET2 = TelaF15.serverList.get(TelaF15.prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.modesField).toString().contains(Keys.directToken) && TelaF15.serverList.get(TelaF15.prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.modesField).toString().contains(Constants.proxyToken);
                // The server lookup uses the saved Keys.serverIndexKey, so that index must be
                // within serverList and the entry must hold a Keys.modesField value, or this
                // throws before the dialog is built.
                if (APP_USE_INJET2) {
                    // With both modes offered, Keys.payloadModeKey picks the radio and the payload: false gives
                    // rb2 with Keys.payloadAltKey, and true gives rb1 with Keys.payloadKey.
                    if (!TelaF15.prefs.getBoolean(Keys.payloadModeKey, true)) {
                        rb2.setChecked(true);
                        Payload_tcp2.setText(TelaF15.prefs.getString(Keys.payloadAltKey, ""));
                    } else {
                        rb1.setChecked(true);
                        Payload_tcp2.setText(TelaF15.prefs.getString(Keys.payloadKey, ""));
                    }
                } else {
                    // With one mode, the other radio is hidden and Keys.payloadModeKey is forced to match.
                    // commit() writes synchronously, so later reads already see the value.
                    OPT11.setVisibility(View.GONE);
                    OPT12.setVisibility(View.GONE);
                    OPT21.setVisibility(View.GONE);
                    // Without Keys.directToken only the rb2 mode remains. Otherwise only rb1 remains.
                    if (!TelaF15.serverList.get(TelaF15.prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.modesField).toString().contains(Keys.directToken)) {
                        rb1.setVisibility(View.GONE);
                        TelaF15.prefs.edit().putBoolean(Keys.payloadModeKey, false).commit();
                        rb2.setTextColor(Color.GREEN);
                        rb2.setTextColor(Color.WHITE);
                        rb2.setChecked(true);
                        Payload_tcp2.setText(TelaF15.prefs.getString(Keys.payloadAltKey, ""));
                    } else {
                        rb2.setVisibility(View.GONE);
                        TelaF15.prefs.edit().putBoolean(Keys.payloadModeKey, true).commit();
                        rb1.setTextColor(Color.GREEN);
                        rb1.setTextColor(Color.WHITE);
                        rb1.setChecked(true);
                        Payload_tcp2.setText(TelaF15.prefs.getString(Keys.payloadKey, ""));
                    }
                }
                // Only rb1 gets a change listener, and it receives the payload field, the host
                // field and the DNS toggle together.
                rb1.setOnCheckedChangeListener(new ToggleFieldsListener(this, Payload_tcp2, Host_tcp2, dns_tcp));
                // Saving reads the payload and host fields through SaveFieldsClickListener. The
                // neutral button gets DisableInputClickListener with the payload field only.
                SSHTCP2.setButton(Keys.saveButton, new SaveFieldsClickListener(this, Payload_tcp2, Host_tcp2));
                SSHTCP2.setButton3(Keys.cancelButton, new DisableInputClickListener(this, Payload_tcp2));
                SSHTCP2.getWindow().setBackgroundDrawableResource(R.drawable.layout_preferencias);
                SSHTCP2.show();
                break;
            // The settings dialog opens only while v2RayPoint is not running. Otherwise a red
            // toast asks to disconnect first.
            case 5:
                if (!ConectaF15.v2RayPoint.getIsRunning()) {
                    LayoutInflater layoutInflater5 = (LayoutInflater) TelaF15.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressWarnings("ConstantConditions") View promptView5 = layoutInflater5.inflate(R.layout.setup, null);
                    AlertDialog.Builder alertDialogBuilder5 = new AlertDialog.Builder(TelaF15.instance);
                    alertDialogBuilder5.setView(promptView5);
                    AlertDialog SSH_SSL_SETTER = alertDialogBuilder5.create();
                    // Like the payload editor, it can be left only through its buttons.
                    SSH_SSL_SETTER.setCanceledOnTouchOutside(false);
                    SSH_SSL_SETTER.setCancelable(false);
                    SSH_SSL_SETTER.setIcon(R.drawable.icon);
                    SSH_SSL_SETTER.setTitle(Keys.settingsTitle);

                    final ToggleButton SSL1 = promptView5.findViewById(R.id.squid_ssl1);
                    final ToggleButton SSL2 = promptView5.findViewById(R.id.squid_ssl2);
                    final ToggleButton SECURETUNNEL = promptView5.findViewById(R.id.securetunnel);
                    final ToggleButton MONEPHONE = promptView5.findViewById(R.id.monephone);
                    final ToggleButton SPLITTUNNEL = promptView5.findViewById(R.id.spliit_tunnel);
                    final ToggleButton DISABLEONGIAPP = promptView5.findViewById(R.id.disable_f15);
                    // The last toggle's key comes from NativeStrings instead of Keys, and the same
                    // key goes to the save listener.
                    String disableButtonID = NativeStrings.decodedA15c();

                    // Each toggle is filled from its saved boolean, and a missing key reads as
                    // false.
                    SSL1.setChecked(TelaF15.prefs.getBoolean(Keys.speedMeterKey, false));
                    // The second SSL flag is stored under the Keys.speedMeterKey key with "2" appended.
                    SSL2.setChecked(TelaF15.prefs.getBoolean(Keys.speedMeterKey + "2", false));
                    SECURETUNNEL.setChecked(TelaF15.prefs.getBoolean(Keys.localDnsKey, false));
                    MONEPHONE.setChecked(TelaF15.prefs.getBoolean(Keys.forwardIpv6Key, false));
                    SPLITTUNNEL.setChecked(TelaF15.prefs.getBoolean(Keys.wakeLockKey, false));
                    DISABLEONGIAPP.setChecked(TelaF15.prefs.getBoolean(disableButtonID, false));

                    // The save listener gets all six toggles and the decoded key, so it writes
                    // back the same keys these toggles were read from.
                    SSH_SSL_SETTER.setButton(Keys.saveButton, new SettingsSaveListener(this, SSL1, SSL2, SECURETUNNEL, MONEPHONE, SPLITTUNNEL, disableButtonID, DISABLEONGIAPP));
                    SSH_SSL_SETTER.setButton3(Keys.cancelButton, new LinkClickListener(this, 0));
                    SSH_SSL_SETTER.getWindow().setBackgroundDrawableResource(R.drawable.layout_preferencias);
                    SSH_SSL_SETTER.show();
                } else NotificationHelper.showToast(TelaF15.instance, 3, -1, Color.RED, Keys.disconnectFirstToast);
                break;
            // The about dialog cannot be dismissed with back. The OK button has a null listener,
            // which only closes it.
            case 6:
                AlertDialog t_ = new AlertDialog.Builder(TelaF15.instance)
                        .setIcon(R.drawable.icon)
                        .setTitle(Constants.aboutTitle)
                        .setMessage(Constants.aboutText)
                        .setCancelable(false)
                        .setPositiveButton(Constants.okButton, null).create();
                t_.getWindow().setBackgroundDrawableResource(R.drawable.layout_preferencias);
                t_.show();
                break;
            default:
                // While not running, the click stops here if currentServerAddress() is empty or
                // TelaF15.configValid is false. The return value of currentProfileAddress() is not
                // used.
                if (!ConectaF15.v2RayPoint.getIsRunning()) {
                    activity.currentProfileAddress();
                    if (activity.currentServerAddress().equals("") || !TelaF15.configValid) {
                        break;
                    }
                }
                // While running, the checks above are skipped, so the button is always disabled
                // and L1(7) is always called.
                activity.disableButtonTemporarily();
                TelaF15.vpnCore.L1(7);
                break;
        }
    }
}

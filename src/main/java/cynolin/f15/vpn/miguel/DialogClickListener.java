package cynolin.f15.vpn.miguel;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One class serves several dialogs. mode picks the behaviour and which is the clicked item index.
 */
class DialogClickListener implements DialogInterface.OnClickListener {
    final TelaF15 tela;
    public final int mode;

    // mode selects which dialog this listener serves
    public DialogClickListener(TelaF15 tela, int mode) {
        this.mode = mode;
        this.tela = tela;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {

            // While the tunnel runs, only the stop command is sent and the app stays open.
            // Otherwise every screen is closed and the process exits.
            case 1:
                if (ConectaF15.v2RayPoint.getIsRunning()) {
                    Fun.stopPending = true;
                    TelaF15.vpnCore.L1(7);
                    break;
                }
                Cynolin.instance.finish();
                // finishAndRemoveTask exists from API 21. Older releases kill the process instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tela.finishAndRemoveTask();
                    Cynolin.instance.finishAndRemoveTask();
                } else {
                    int pid = android.os.Process.myPid();
                    android.os.Process.killProcess(pid);
                }
                System.exit(0);
                break;

            case 2:

                try {
                    TelaF15.dialog.dismiss();
                } catch (Exception ignored) {
                }
                TelaF15.dialog = null;
                break;

            case 3:

                // A missing key counts as index 0, the server shown. Re-picking the current item
                // does nothing.
                if (TelaF15.prefs.getInt(Keys.serverIndexKey, 0) != which) {

                    NotificationHelper.showToast(TelaF15.instance, 3, Color.WHITE,
                            Color.BLACK, TelaF15.serverList.get(which).get(Keys.nameField).toString());
                    String dataFilterd = Keys.listOpen;
                    for (int i = 0; i < tela.rawProfiles.size(); i++) {

                        // Matching is by substring. A server is kept when its Keys.modesField value appears
                        // inside the chosen entry's Keys.modesField value.
                        if (TelaF15.serverList.get(which).get(Keys.modesField).toString()
                                .contains(tela.rawProfiles.get(i).get(Keys.modesField).toString())) {
                            HashMap<String, String> store = new HashMap<>();
                            // If a field is missing, the entry is left out of the list.
                            try {
                                store.put(Keys.nameField, tela.rawProfiles.get(i).get(Keys.nameField).toString());
                                store.put(Keys.addressKey, tela.rawProfiles.get(i).get(Keys.addressKey).toString());
                                store.put(Keys.modesField, tela.rawProfiles.get(i).get(Keys.modesField).toString());
                                store.put(Keys.iconField, tela.rawProfiles.get(i).get(Keys.iconField).toString());
                                store.put(TelaF15.customKey, tela.rawProfiles.get(i).get(TelaF15.customKey).toString());
                                dataFilterd = dataFilterd + new com.google.gson.Gson().toJson(store);
                            } catch (Exception ignored) {}
                            store.clear();
                        }
                    }
                    dataFilterd = dataFilterd.replace(Keys.objectJoint,
                            Keys.objectSeparator) + Keys.listClose;

                    // The old list is emptied before being replaced, which also empties it for any
                    // other holder of that list.
                    TelaF15.profileList.clear();
                    TelaF15.profileList = new com.google.gson.Gson().fromJson(dataFilterd,
                            new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType());
                    try {
                        // A nonzero stored index whose entry's Keys.addressKey differs from the stored Keys.addressKey
                        // is reset to 1. An out-of-range index throws and also resets to 1.
                        if (TelaF15.prefs.getInt(Keys.profileIndexKey, 0) != 0
                                &&
                                !TelaF15.profileList.get(TelaF15.prefs.getInt(Keys.profileIndexKey,
                                                0))
                                        .get(Keys.addressKey).toString()
                                        .equals(TelaF15.prefs.getString(Keys.addressKey, ""))
                        ) {
                            TelaF15.prefs.edit()
                                    .putInt(Keys.profileIndexKey, 1).commit();

                        }

                    } catch (Exception e) {
                        TelaF15.prefs.edit().putInt(Keys.profileIndexKey, 1).commit();
                    }
                    // The pick is stored only after profileList has been rebuilt.
                    TelaF15.prefs.edit()
                            .putInt(Keys.serverIndexKey, which).commit();
                    tela.refreshUi();
                    try {
                        TelaF15.dialog.dismiss();
                    } catch (Exception x) {
                    }
                    TelaF15.dialog = null;
                }
                break;

            case 4:
                try {
                    TelaF15.dialog.dismiss();
                } catch (Exception x) {
                }
                TelaF15.dialog = null;
                break;

            case 0:
                break;
            // Any mode outside 0–4 is treated as a pick from profileList, so which must be a
            // valid index there.
            default:

                // A missing key counts as index 0, the profile shown, as in mode 3. Re-picking
                // the current item does nothing.
                if (TelaF15.prefs.getInt(Keys.profileIndexKey, 0) != which) {

                    TelaF15.prefs.edit()
                            .putString(Keys.addressKey, TelaF15.profileList.get(which).get(Keys.addressKey).toString()).commit();
                    NotificationHelper.showToast(TelaF15.instance, 3, Color.WHITE,
                            Color.BLACK, TelaF15.profileList.get(which).get(Keys.nameField).toString());
                    TelaF15.prefs.edit()
                            .putInt(Keys.profileIndexKey, which).commit();
                    tela.refreshUi();

                    try {
                        TelaF15.dialog.dismiss();
                    } catch (Exception ignored) {}
                    TelaF15.dialog = null;
                }
        }
    }
}

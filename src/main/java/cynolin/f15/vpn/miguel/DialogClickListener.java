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
                if (TelaF15.prefs.getInt(com.google.gson.w_2.s, 0) != which) {

                    NotificationHelper.showToast(TelaF15.instance, 3, Color.WHITE,
                            Color.BLACK, TelaF15.serverList.get(which).get(com.google.gson.w_2.q).toString());
                    String dataFilterd = com.google.gson.w_2.G;
                    for (int i = 0; i < tela.rawProfiles.size(); i++) {

                        // Matching is by substring. A server is kept when its w_2.b value appears
                        // inside the chosen entry's w_2.b value.
                        if (TelaF15.serverList.get(which).get(com.google.gson.w_2.b).toString()
                                .contains(tela.rawProfiles.get(i).get(com.google.gson.w_2.b).toString())) {
                            HashMap<String, String> store = new HashMap<>();
                            // If a field is missing, the entry is left out of the list.
                            try {
                                store.put(com.google.gson.w_2.q, tela.rawProfiles.get(i).get(com.google.gson.w_2.q).toString());
                                store.put(com.google.gson.w_2.f, tela.rawProfiles.get(i).get(com.google.gson.w_2.f).toString());
                                store.put(com.google.gson.w_2.b, tela.rawProfiles.get(i).get(com.google.gson.w_2.b).toString());
                                store.put(com.google.gson.w_2.L, tela.rawProfiles.get(i).get(com.google.gson.w_2.L).toString());
                                store.put(TelaF15.customKey, tela.rawProfiles.get(i).get(TelaF15.customKey).toString());
                                dataFilterd = dataFilterd + new com.google.gson.Gson().toJson(store);
                            } catch (Exception ignored) {}
                            store.clear();
                        }
                    }
                    dataFilterd = dataFilterd.replace(com.google.gson.w_2.H,
                            com.google.gson.w_2.I) + com.google.gson.w_2.J;

                    // The old list is emptied before being replaced, which also empties it for any
                    // other holder of that list.
                    TelaF15.profileList.clear();
                    TelaF15.profileList = new com.google.gson.Gson().fromJson(dataFilterd,
                            new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType());
                    try {
                        // A nonzero stored index whose entry's w_2.f differs from the stored w_2.f
                        // is reset to 1. An out-of-range index throws and also resets to 1.
                        if (TelaF15.prefs.getInt(com.google.gson.w_2.d, 0) != 0
                                &&
                                !TelaF15.profileList.get(TelaF15.prefs.getInt(com.google.gson.w_2.d,
                                                0))
                                        .get(com.google.gson.w_2.f).toString()
                                        .equals(TelaF15.prefs.getString(com.google.gson.w_2.f, ""))
                        ) {
                            TelaF15.prefs.edit()
                                    .putInt(com.google.gson.w_2.d, 1).commit();

                        }

                    } catch (Exception e) {
                        TelaF15.prefs.edit().putInt(com.google.gson.w_2.d, 1).commit();
                    }
                    // The pick is stored only after filteredServers has been rebuilt.
                    TelaF15.prefs.edit()
                            .putInt(com.google.gson.w_2.s, which).commit();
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
            // Any mode outside 0–4 is treated as a pick from filteredServers, so which must be a
            // valid index there.
            default:

                // A missing key counts as index 0, the profile shown, as in mode 3. Re-picking
                // the current item does nothing.
                if (TelaF15.prefs.getInt(com.google.gson.w_2.d, 0) != which) {

                    TelaF15.prefs.edit()
                            .putString(com.google.gson.w_2.f, TelaF15.profileList.get(which).get(com.google.gson.w_2.f).toString()).commit();
                    NotificationHelper.showToast(TelaF15.instance, 3, Color.WHITE,
                            Color.BLACK, TelaF15.profileList.get(which).get(com.google.gson.w_2.q).toString());
                    TelaF15.prefs.edit()
                            .putInt(com.google.gson.w_2.d, which).commit();
                    tela.refreshUi();

                    try {
                        TelaF15.dialog.dismiss();
                    } catch (Exception ignored) {}
                    TelaF15.dialog = null;
                }
        }
    }
}

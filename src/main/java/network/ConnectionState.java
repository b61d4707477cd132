package network;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import cynolin.f15.vpn.miguel.GameListener;
import events.ResultCallback;

/**
 * One HTTPS GET, answered on the main thread. Mode 0 downloads the encoded config for a
 * ResultCallback; mode 1 checks that the internet answers, for a GameListener.
 */
public class ConnectionState extends AsyncTask<String, Void, String> {
    // Settings: the app's config host. Runs and tests point them at this machine.
    public static String configUrl = "https://config.f15vpn.example/config";
    public static String checkUrl = "https://config.f15vpn.example/check";
    // Kept so that a stop or a new request can drop the running one (mode 0, mode 1).
    public static HttpsURLConnection primaryConnection;
    public static HttpsURLConnection connection;

    final Object listener;
    final int mode;

    // The context is not needed for the request; callers hand in the screen that asks.
    public ConnectionState(Context context, Object listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    // The body of a 2xx answer, or null when the request failed or was dropped.
    @Override
    protected String doInBackground(String... params) {
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL(mode == 0 ? configUrl : checkUrl).openConnection();
            if (mode == 0) {
                primaryConnection = c;
            } else {
                connection = c;
            }
            if (c.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        switch (mode) {
            case 0:
                if (body != null) {
                    ((ResultCallback) listener).onConfigLoaded(body);
                } else {
                    ((ResultCallback) listener).onConfigFailed();
                }
                break;
            case 1:
                if (body != null) {
                    ((GameListener) listener).restartGame();
                } else {
                    ((GameListener) listener).closeDialogs();
                }
                break;
        }
    }
}

/*
 * Shows a crash report, passed in the "crashInfo" extra, as selectable text that scrolls both
 * ways, with a Copy item in the action bar. Pressing back relaunches the app's launcher activity
 * in a fresh task, then ends this process.
 */
package cynolin.f15.vpn.miguel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class CrashActivity extends Activity implements MenuItem.OnMenuItemClickListener {
    private String crashInfo;

    @Override
    public void onBackPressed() {
        // This is null when the package has no launcher activity; the process is then only killed.
        Intent intent = this.getPackageManager().getLaunchIntentForPackage(
                this.getPackageName()
        );
        if (
                intent != null
        ) {
            // The flags start a new task and clear the old one, so the relaunch is not stacked
            // over stale activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        }
        this.finish();
        // The process is killed after the relaunch is started, so the launcher activity comes up
        // in a new process.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTheme(android.R.style.Theme_DeviceDefault);
        this.crashInfo = this.getIntent().getStringExtra("crashInfo");
        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
        TextView stackTraceTextView = new TextView(this);
        // Converts 16 dp to pixels, rounded. At density 2.0 this gives 16 × 2.0 + 0.5 = 32.5,
        // which truncates to 32.
        int padding = (int) (16.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        stackTraceTextView.setPadding(padding, padding, padding, padding);
        stackTraceTextView.setText(this.crashInfo);
        stackTraceTextView.setTextIsSelectable(true);
        // The text sits in a horizontal scroller inside a vertical one, so long stack lines scroll
        // sideways instead of wrapping.
        horizontalScrollView.addView(stackTraceTextView);
        scrollView.addView(horizontalScrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(scrollView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, android.R.id.copy, 0, android.R.string.copy).setOnMenuItemClickListener(this).
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.copy) {
            ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(this.getPackageName(), this.crashInfo));
        }
        // Returns false whichever item was clicked, so the event is not marked as consumed.
        return false;
    }

}

/*
 * Shows the ad in AdHolder.ad as a full screen with an open button and a close button. Before
 * finishing, it reports how it ended through PlatformUtils.closeCallback: false when no ad text is
 * loaded, in which case it finishes at once without showing anything, and true when the user
 * closes it by button or Back.
 */
package activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreza.wifipasswordgenerator.app.R;

import ads.AdHolder;

import utils.PlatformUtils;

public class InterstitialActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad is read once here, so the buttons keep using this ad even if AdHolder.ad is
        // replaced later.
        final AdHolder ad = AdHolder.ad;
        if (ad == null || !ad.isAdLoaded()) {
            close(false);
            return;
        }

        setContentView(R.layout.activity_interstitial);
        TextView tvAd = findViewById(R.id.tvAd);
        tvAd.setText(ad.text);
        findViewById(R.id.btnOpenAd).setOnClickListener(v -> {
            try {
                // If no app can view the link, or the start fails in any other way, the click is
                // ignored and the screen stays open.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.link)));
            } catch (Throwable e) {
            }
        });
        findViewById(R.id.btnClose).setOnClickListener(v -> close(true));
    }

    @Override
    public void onBackPressed() {
        close(true);
    }

    private void close(boolean result) {
        if (PlatformUtils.closeCallback != null) {
            PlatformUtils.closeCallback.onClose(result);
        }
        finish();
    }
}

/*
 * Holds one ad's text and link, and keeps the current ad in the static field ad; an ad with empty
 * text counts as not loaded.
 */
package ads;

import com.lorvera.LorveRa;

public class AdHolder {
    public static AdHolder ad;

    public final String text;
    public final String link;

    public AdHolder(String text, String link) {
        this.text = text;
        this.link = link;
    }

    public boolean isAdLoaded() {
        return !text.isEmpty();
    }

    public void showAd() {
        LorveRa.showInterstitial();
    }
}

package com.valdefen.sound.player_unknown.battle_ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.valdefen.sound.player_unknown.battle_ground.FirbaseAds.Admob_Ads_Class;
import com.valdefen.sound.player_unknown.battle_ground.activites.DashboardActivity;
import com.valdefen.sound.player_unknown.battle_ground.activites.GunSoundActivity;
import com.valdefen.sound.player_unknown.battle_ground.activites.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The next activity started, once the main looper has run what the ads posted. */
    static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only starts not
        // yet read, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** How many interstitials of the network ("AdMob" or "Facebook") the stand-ins have shown. */
    static int ads(String network) {
        return ShadowLog.getLogsForTag(network + "Interstitial").size();
    }

    static Activity dashboard() throws Exception {
        // The start click runs at whatever counter value is set, so a test chooses this step's ad
        // network by setting the counter first.
        LaunchTest.launch().findViewById(R.id.start).performClick();
        return Robolectric.buildActivity(DashboardActivity.class, started()).setup().get();
    }

    /** The device has a browser for https links and no app store for market: links. */
    private void noAppStore() {
        // With checking on, starting an intent that nothing resolves throws; this is what sends
        // rate and more to their web fallbacks. Only the two https pages below resolve to the
        // browser.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        for (String page : new String[]{"details?id=" + app.getPackageName(), "developer?id=DeveloperAccount"}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page)), browser);
        }
    }

    @Test
    public void startOpensTheDashboardThroughAdMobAtEveryThirdStepElseFacebook() throws Exception {
        Activity main = LaunchTest.launch();
        MainActivity.counter = 0;
        main.findViewById(R.id.start).performClick();
        // AdMob: the dashboard starts only when the ad closes
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, ads("AdMob"));
        assertEquals(DashboardActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(1, MainActivity.counter);

        // Facebook: the dashboard starts at once and the ad shows over it
        main.findViewById(R.id.start).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ads("Facebook"));
        assertEquals(2, MainActivity.counter);

        // An AdMob ad that did not load never holds up the dashboard
        MainActivity.counter = 3;
        // A fresh AdMob ad with no unit id never becomes loaded, so at counter 3 the start must go
        // ahead without it.
        Admob_Ads_Class.admob_InterstitialAd = new InterstitialAd(app);
        main.findViewById(R.id.start).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotationCarriesOnFromTheStartScreenToTheDashboard() throws Exception {
        // Counter 2 makes dashboard()'s start click a Facebook step and leaves 3 for the category
        // click; two steps from 2 give 4.
        MainActivity.counter = 2;
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.smg).performClick();
        // counter 3: AdMob again, so the category waits for the ad to close
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(GunSoundActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(4, MainActivity.counter);
    }

    @Test
    public void rateOpensTheStorePageAndFallsBackToTheWebPageWithTheSameAdNetwork() throws Exception {
        Activity main = LaunchTest.launch();
        // Counter 1 makes this click a Facebook step; with checking still off, the market: intent
        // starts without failing.
        MainActivity.counter = 1;
        main.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), started().getData());

        noAppStore();
        // Now the market: intent throws, and the app opens the https page instead.
        main.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()), started().getData());
        // counter 2 for both tries: Facebook handled the failed one and the fallback
        assertEquals(3, MainActivity.counter);
        assertEquals(2, ads("Facebook"));
    }

    @Test
    public void moreOpensTheDeveloperPageAndFallsBackToTheWebPage() throws Exception {
        Activity main = LaunchTest.launch();
        MainActivity.counter = 1;
        main.findViewById(R.id.more).performClick();
        assertEquals(Uri.parse("market://developer?id=DeveloperAccount"), started().getData());

        // As with rate, once market: links cannot resolve, the developer page opens in the
        // browser.
        noAppStore();
        main.findViewById(R.id.more).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=DeveloperAccount"), started().getData());
    }

    @Test
    public void eachCategoryOpensTheGunScreenWithItsListAndFirstGun() throws Exception {
        Activity dashboard = dashboard();
        // Parallel arrays by category: the click target, the type extra sent, the list length and
        // the first gun's drawable. The type is also each assert's message, so a failure names its
        // category.
        int[] buttons = {R.id.smg, R.id.pistol, R.id.ar, R.id.mg, R.id.sniper, R.id.shortgun};
        String[] types = {"smg", "pistol", "ar", "mg", "snipper", "shortgun"};
        int[] rows = {4, 7, 8, 4, 9, 4};
        int[] firstImages = {R.drawable.tommygun, R.drawable.p18c, R.drawable.akm, R.drawable.m249, R.drawable.awm, R.drawable.s12k};
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            // started() also runs any AdMob close, so each category yields its intent whichever
            // network the counter picks.
            Intent intent = started();
            assertEquals(types[i], intent.getStringExtra("type"));
            Activity guns = Robolectric.buildActivity(GunSoundActivity.class, intent).setup().get();
            RecyclerView list = guns.findViewById(R.id.recyclerview);
            assertEquals(types[i], rows[i], list.getAdapter().getItemCount());
            ImageView image = guns.findViewById(R.id.image);
            assertEquals(types[i], firstImages[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void backOnTheFirstTwoScreensClosesThemWithAnAdByRotationAndStartsNothing() throws Exception {
        Activity main = LaunchTest.launch();
        MainActivity.counter = 0;
        int admob = ads("AdMob"), facebook = ads("Facebook");
        // before any choice, when intent is still null
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(admob + 1, ads("AdMob"));
        // Counter 0 made this back press an AdMob step; started() runs its close and still finds
        // nothing started.
        assertNull(started());

        // dashboard() moves the counter on: its start click at 1 is Facebook, the back press at 2
        // is Facebook, and the next start at 3 is AdMob.
        Activity dashboard = dashboard();
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
        assertNull(started());

        dashboard = dashboard();
        dashboard.findViewById(R.id.ar).performClick();
        // started() consumes the category's intent, so the null after back shows that back itself
        // starts nothing.
        assertEquals("ar", started().getStringExtra("type"));
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
        assertNull(started());
        // Facebook came at counters 1, 2, 4 and 5, and AdMob at 0 and 3, six steps in all.
        assertEquals(facebook + 4, ads("Facebook"));
        assertEquals(6, MainActivity.counter);
    }
}

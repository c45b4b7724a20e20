/*
 * Starts the app the way the launcher does and checks the first screen's buttons, its Facebook
 * banner, and that both interstitials are loaded once the screen is up; other tests also use
 * launch as their way in.
 */
package com.valdefen.sound.player_unknown.battle_ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valdefen.sound.player_unknown.battle_ground.FirbaseAds.Admob_Ads_Class;
import com.valdefen.sound.player_unknown.battle_ground.FirbaseAds.Facebook_Ads_Class;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the activity of the package's launcher entry, as the launcher does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the launcher entry through the package manager, so the test follows whatever
        // activity the manifest names rather than a fixed class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup drives the activity through create, start and resume, so whatever the screen loads
        // at startup has run before this returns.
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    @Test
    public void launcherStartsMainActivityWithItsButtonsBannerAndAds() throws Exception {
        Activity main = launch();

        assertEquals("START", ((Button) main.findViewById(R.id.start)).getText().toString());
        assertEquals("RATE", ((Button) main.findViewById(R.id.rate)).getText().toString());
        assertEquals("MORE", ((Button) main.findViewById(R.id.more)).getText().toString());
        LinearLayout banner = main.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(Admob_Ads_Class.admob_InterstitialAd.isLoaded());
        assertTrue(Facebook_Ads_Class.FcBinterstitialAd.isAdLoaded());
    }
}

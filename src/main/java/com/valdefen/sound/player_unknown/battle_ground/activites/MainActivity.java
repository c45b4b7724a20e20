/*
 * Home screen with start, rate and more buttons. The start button opens DashboardActivity, the
 * rate button opens this app's store page, and the more button opens a developer listing. At
 * creation it loads the AdMob interstitial and shows a Facebook banner with a preloaded Facebook
 * interstitial. Each button click goes through the AdMob/Facebook rotation driven by the static
 * counter, which DashboardActivity also advances.
 */
package com.valdefen.sound.player_unknown.battle_ground.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.valdefen.sound.player_unknown.battle_ground.FirbaseAds.Admob_Ads_Class;
import com.valdefen.sound.player_unknown.battle_ground.FirbaseAds.Facebook_Ads_Class;
import com.valdefen.sound.player_unknown.battle_ground.R;

public class MainActivity extends AppCompatActivity {

    Button start;
    Button more;
    Button rate;
    Intent intent;


    Admob_Ads_Class obj;
    /**
     * Starts at 0 when the process starts, so the first navigation uses AdMob; nothing here resets
     * it.
     */
    public static int counter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Stores the application context statically, which LoadAdmobInterstitial needs, so this
        // line has to come first.
        obj = new Admob_Ads_Class(getApplicationContext());
        // Within these screens this is the only place the AdMob interstitial is created, and the
        // other screens rely on it having run.
        Admob_Ads_Class.LoadAdmobInterstitial();


        View bannerAdsContainer = findViewById(R.id.banner_container);
        new Facebook_Ads_Class(getApplicationContext(), bannerAdsContainer);
        Facebook_Ads_Class.FCBBannerShow();
        Facebook_Ads_Class.FCBloadInterstitial();


        start = findViewById(R.id.start);
        rate = findViewById(R.id.rate);
        more = findViewById(R.id.more);


        //Start next Activity
        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                intent = new Intent(MainActivity.this, DashboardActivity.class);


                passIntentThroughInterstitialAds();


            }
        });


        //rate
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When no app handles the market link, ActivityNotFoundException reaches this
                // catch only if it propagates out of the helpers before an ad is shown. The web
                // link is then routed through the rotation again, so counter advances twice.
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    passIntentThroughInterstitialAds();

                } catch (ActivityNotFoundException anfe) {

                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    passIntentThroughInterstitialAds();
                }


            }
        });

        //more
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Uses the same fallback as rate, switching to a web link when the market link
                    // cannot be opened.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=DeveloperAccount"));
                    passIntentThroughInterstitialAds();
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=DeveloperAccount"));
                    passIntentThroughInterstitialAds();
                }

            }
        });


    }


    /**
     * Back closes this screen and, like the gun screen, shows an ad by rotation and starts nothing,
     * so intent (null until a button has been clicked) is not read.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        GunSoundActivity.showOnBackInterstitialAds();
    }

    /**
     * With counter at 4, 4 % 3 is 1, so Facebook is used; at 6 it is AdMob.
     */
    void passIntentThroughInterstitialAds() {
        // Every third navigation uses AdMob, the rest Facebook
        if (counter % 3 == 0) {
            AdmobPassIntent();
        } else {
            FCBPassIntent();
        }
        counter++;
    }


    void FCBPassIntent() {
        // Replaces any flags on the intent, leaving only NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Facebook_Ads_Class(intent, this).ShowFacebook_Interstitial();
    }

    void AdmobPassIntent() {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Must come before the static show call, which reads the intent and context this
        // constructor stores.
        new Admob_Ads_Class(intent, this);
        Admob_Ads_Class.ShowAdmob_Interstitial();

    }


}

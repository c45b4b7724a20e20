/*
 * Lists six gun categories, and each click builds an intent for GunSoundActivity carrying a "type"
 * extra. Every such navigation goes through a rotation that picks an AdMob or Facebook
 * interstitial, using the static counter owned by MainActivity, so clicks on both screens advance
 * one shared sequence. On creation the screen shows a Facebook banner and preloads a Facebook
 * interstitial. The AdMob interstitial it may show is the one MainActivity loaded.
 */
package com.valdefen.sound.player_unknown.battle_ground.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valdefen.sound.player_unknown.battle_ground.FirbaseAds.Admob_Ads_Class;
import com.valdefen.sound.player_unknown.battle_ground.FirbaseAds.Facebook_Ads_Class;
import com.valdefen.sound.player_unknown.battle_ground.R;

public class DashboardActivity extends AppCompatActivity {

    /**
     * Holds the most recently built intent, which the pass-through methods read and modify.
     */
    Intent intent;



    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);


        View bannerAdsContainer = findViewById(R.id.banner_container);
        // The instance is discarded; the constructor only stores the context and banner view in
        // static fields.
        new Facebook_Ads_Class(getApplicationContext(), bannerAdsContainer);
        Facebook_Ads_Class.FCBBannerShow();
        // Preloads so that the first Facebook-routed click can show an ad.
        Facebook_Ads_Class.FCBloadInterstitial();

        findViewById(R.id.smg).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Each listener replaces the field intent before routing, so only the latest
                // click's target is used.
                intent = new Intent(DashboardActivity.this, GunSoundActivity.class);
                intent.putExtra("type", "smg");

                passIntentThroughInterstitialAds();
            }
        });
        findViewById(R.id.pistol).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                intent = new Intent(DashboardActivity.this, GunSoundActivity.class);
                intent.putExtra("type", "pistol");

                passIntentThroughInterstitialAds();

            }
        });
        findViewById(R.id.ar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                intent = new Intent(DashboardActivity.this, GunSoundActivity.class);
                intent.putExtra("type", "ar");

                passIntentThroughInterstitialAds();

            }
        });
        findViewById(R.id.mg).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                intent = new Intent(DashboardActivity.this, GunSoundActivity.class);
                intent.putExtra("type", "mg");

                passIntentThroughInterstitialAds();

            }
        });
        findViewById(R.id.sniper).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                intent = new Intent(DashboardActivity.this, GunSoundActivity.class);
                // The extra values are passed exactly as spelled here.
                intent.putExtra("type", "snipper");

                passIntentThroughInterstitialAds();

            }
        });
        findViewById(R.id.shortgun).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                intent = new Intent(DashboardActivity.this, GunSoundActivity.class);
                intent.putExtra("type", "shortgun");

                passIntentThroughInterstitialAds();

            }
        });


    }


    /**
     * Back closes this screen and, like the gun screen, shows an ad by rotation and starts nothing,
     * so intent (null until a category has been clicked) is not read.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        GunSoundActivity.showOnBackInterstitialAds();
    }

    /**
     * For example, counter 0 routes to AdMob, 1 and 2 to Facebook, and 3 to AdMob again; the
     * increment comes after routing, so the value tested is the count before this click.
     */
    void passIntentThroughInterstitialAds() {
        // Every third navigation uses AdMob, the rest Facebook
        if (MainActivity.counter % 3 == 0) {
            AdmobPassIntent();
        } else {
            FCBPassIntent();
        }
        MainActivity.counter++;
    }


    void FCBPassIntent() {
        // setFlags replaces any flags already on the intent with only NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Stores this activity as the static context, replacing the application context set in
        // onCreate, then starts the screen and tries the ad.
        new Facebook_Ads_Class(intent, this).ShowFacebook_Interstitial();


    }

    void AdmobPassIntent() {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The instance is not kept; its constructor sets the static intent and context that
        // ShowAdmob_Interstitial reads, so it must run before that call.
        new Admob_Ads_Class(intent, this);
        Admob_Ads_Class.ShowAdmob_Interstitial();

    }
}

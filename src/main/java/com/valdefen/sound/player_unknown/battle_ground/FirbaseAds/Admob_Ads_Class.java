/*
 * Loads and shows AdMob interstitial ads through static state that every caller shares: one ad
 * object, one context and one intent to start afterwards. The constructors only write that static
 * context and intent, so the most recent constructor call decides what the static show methods
 * use. LoadAdmobInterstitial creates the ad object, and the show methods need it to have run
 * first. ShowAdmob_Interstitial starts the stored intent at once when no ad is ready, or when the
 * shown ad is closed. After each show, the same object is sent a new load request.
 */
package com.valdefen.sound.player_unknown.battle_ground.FirbaseAds;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.valdefen.sound.player_unknown.battle_ground.R;

import java.util.Calendar;

public class Admob_Ads_Class {

    public static AdView adView;


    private static String intersitaladdress1;
    private static String intersitaladdress2;
    private static String intersitaladdress3;

    public static InterstitialAd admob_InterstitialAd;
    private static ValueEventListener valueEventListener;
    public static DatabaseReference databaseReference;
    String linkurl = null;

    private static Context mContext;

    public static Intent intent;


    public static String AdmobBanner_Id;
    public static String Banner_Check;

    private DatabaseReference dbref;
    private ValueEventListener v_e_listener;


    /**
     * Assigns static fields through this, so building any instance replaces the intent and context
     * for all later static calls.
     */
    public Admob_Ads_Class(Intent intent, Context context) {
        this.intent = intent;
        this.mContext = context;
    }

    public Admob_Ads_Class(Context context) {
        this.mContext = context;
    }

    public static void LoadAdmobInterstitial() {

        // Three unit ids come from string resources, and one of them is chosen below by the
        // current date.
        String AdmobInterstitialId1 = mContext.getResources().getString(R.string.AdmobInterstitialId1);
        String AdmobInterstitialId2 = mContext.getResources().getString(R.string.AdmobInterstitialId2);
        String AdmobInterstitialId3 = mContext.getResources().getString(R.string.AdmobInterstitialId3);

        Log.d("intr", AdmobInterstitialId1);
        Log.d("intr", AdmobInterstitialId2);
        Log.d("intr", AdmobInterstitialId3);

        admob_InterstitialAd = new InterstitialAd(mContext);

        Calendar now = Calendar.getInstance();

        // The ad unit is picked by the day of the month
        if (now.get(Calendar.DAY_OF_MONTH) == 3 || now.get(Calendar.DAY_OF_MONTH) == 5 || now.get(Calendar.DAY_OF_MONTH) ==
                9 || now.get(Calendar.DAY_OF_MONTH) == 15 || now.get(Calendar.DAY_OF_MONTH) == 19 || now.get(Calendar.DAY_OF_MONTH) == 23) {
            // For example, on the 15th unit 1 is used, on the 13th unit 2, and on the 2nd or any
            // day in neither list unit 3.
            admob_InterstitialAd.setAdUnitId(AdmobInterstitialId1);

        } else if (now.get(Calendar.DAY_OF_MONTH) == 1 || now.get(Calendar.DAY_OF_MONTH) == 7 || now.get(Calendar.DAY_OF_MONTH) ==
                13 || now.get(Calendar.DAY_OF_MONTH) == 17 || now.get(Calendar.DAY_OF_MONTH) == 21 || now.get(Calendar.DAY_OF_MONTH) == 27) {
            admob_InterstitialAd.setAdUnitId(AdmobInterstitialId2);
        } else {
            admob_InterstitialAd.setAdUnitId(AdmobInterstitialId3);
        }


        // This first request has no test device entry, unlike the requests made by
        // requestNewInterstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        admob_InterstitialAd.loadAd(adRequest);

    }

    public static void ShowAdmob_Interstitial() {

        try {

            // When no ad is ready, or anything throws (including a null ad object because
            // LoadAdmobInterstitial never ran), the intent is started at once so navigation does
            // not wait on the ad.
            if (admob_InterstitialAd.isLoaded()) {
                admob_InterstitialAd.show();
                requestNewInterstitial();

                // The listener replaces any earlier one and reads the static intent only at close
                // time, so a constructor call in between changes which screen opens.
                admob_InterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {

                        mContext.startActivity(intent);
                        requestNewInterstitial();
                    }
                });


            } else {
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            mContext.startActivity(intent);
        }

    }


    /**
     * Reloads into the same ad object, adding a test device id to the request.
     */
    static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        admob_InterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the ad without starting anything and does nothing when no ad is loaded; it has no try
     * block, so the ad object must already exist.
     */
    public static void ShowAdmob_Interstitial_onbackpress() {
        if (admob_InterstitialAd.isLoaded()) {


            admob_InterstitialAd.show();


            requestNewInterstitial();
            // Replacing the listener drops the intent-starting listener that
            // ShowAdmob_Interstitial may have set.
            admob_InterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {

                    requestNewInterstitial();
                }
            });
        }

    }


}

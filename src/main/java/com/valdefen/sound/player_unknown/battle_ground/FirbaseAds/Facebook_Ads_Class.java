/*
 * Shows a Facebook banner inside a supplied view and loads and shows Facebook interstitials, all
 * through static fields written by the constructors. Construction with a view has to come before
 * FCBBannerShow, because the banner is placed by searching that stored view. FCBloadInterstitial
 * creates a fresh interstitial. The show methods display it only if it has loaded, then always
 * replace it with a newly loading one. ShowFacebook_Interstitial starts the stored intent before
 * trying the ad, so navigation never waits for the ad.
 */
package com.valdefen.sound.player_unknown.battle_ground.FirbaseAds;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.valdefen.sound.player_unknown.battle_ground.R;

public class Facebook_Ads_Class {

    public static AdView FcbadView;

    private static LinearLayout nativeAdContainer, FacadView;

    private static NativeAd FacnativeAd;


    static RelativeLayout nativeBannerAdContainer;

    public static NativeBannerAd nativeBannerAd;

    public static InterstitialAd FcBinterstitialAd;

    public static ValueEventListener valueEventListener, v_e_listener;

    public static DatabaseReference databaseReference, dbref;

    private static Context mContext;

    static View FCBBannerview, NatBanrAdView, FCBNativeBannerview, FCBNativeview;

    public static Intent intent;


    public static String FCB_BannerCheck, FCBBanner_Id, FCB_intersital_address1, FCB_intersital_address2, FCB_NativeAd_Check, FCB_NativeAD_Id, FCBNaTiveBannerID, FCBNativeBanner_Check;


    /**
     * Constructors write static fields, so each new instance resets the context, and the intent or
     * view, for every static method.
     */
    public Facebook_Ads_Class(Intent intent, Context context) {
        this.mContext = context;
        this.intent = intent;
    }


    /**
     * The stored view is searched for banner_container; a view's findViewById also matches the
     * view itself, so callers may pass the container directly.
     */
    public Facebook_Ads_Class(Context context, View view) {
        this.mContext = context;
        this.FCBBannerview = view;
    }

    public Facebook_Ads_Class(Context context) {
        this.mContext = context;

    }


    public static void FCBBannerShow() {

        String FacebookBanner = mContext.getResources().getString(R.string.facebook_banner);

        // A new banner object of fixed 50dp height is built on every call.
        FcbadView = new AdView(mContext, FacebookBanner, AdSize.BANNER_HEIGHT_50);


        FCBshowBanner();
    }


    private static void FCBshowBanner() {

        LinearLayout adContainer = FCBBannerview.findViewById(R.id.banner_container);
        // The banner is attached before loading, and each call adds one more banner view to the
        // same container.
        adContainer.addView(FcbadView);


        // All callbacks are empty, so a failed or finished load changes nothing else.
        FcbadView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        FcbadView.loadAd();

    }


    /**
     * Each call replaces the previous interstitial object, and any earlier load on it is no longer
     * reachable.
     */
    public static void FCBloadInterstitial() {

        String FacebookInterstitial = mContext.getResources().getString(R.string.facebook_interstitial);
        FcBinterstitialAd = new InterstitialAd(mContext, FacebookInterstitial);

        FcBinterstitialAd.loadAd();

        // The listener is set after loadAd and all its callbacks are empty, so a failed load only
        // leaves isAdLoaded false.
        FcBinterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }

    public static void FCBshowInterstitial() {
        // Requires FCBloadInterstitial to have run, since the object is read without a null check.
        if (FcBinterstitialAd.isAdLoaded()) {
            FcBinterstitialAd.show();
        }
        // Runs whether or not an ad was shown, replacing the object that was just displayed.
        FCBloadInterstitial();


    }


    /**
     * An instance method, but it works only on the static intent and context.
     */
    public void ShowFacebook_Interstitial() {

        try {
            // The next screen is started first, the ad is shown on top of it
            mContext.startActivity(intent);
            FCBshowInterstitial();

        } catch (Exception e) {


            // Also reached when the ad step throws after the first start succeeded, in which case
            // the intent is started a second time.
            mContext.startActivity(intent);
        }
    }

    /**
     * The same steps as FCBshowInterstitial, for callers that open no new screen.
     */
    public static void FCBshowInterstitialWithoutIntent() {
        if (FcBinterstitialAd.isAdLoaded()) {
            FcBinterstitialAd.show();
        }
        FCBloadInterstitial();
    }


}

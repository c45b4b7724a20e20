/*
 * Plays weapon sounds for one gun category picked by the "type" extra. onCreate builds six gun
 * lists, shows the chosen list in a RecyclerView, and gets item clicks back through onItemClick,
 * which swaps currentGun. Touching the gun image fires once, or, for automatic guns, starts a
 * Handler loop (runnable) that fires every shot delay until release, counting shots in gunshot and
 * playing the reload sound at the magazine limit. The shared player mp serves single shots and
 * reloads, each automatic shot gets its own short-lived player, and isPress gates the loop.
 * startShotAnimation shows the muzzle-flash image, and interstitial ads rotate on
 * MainActivity.counter.
 */
package com.valdefen.sound.player_unknown.battle_ground.activites;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdefen.sound.player_unknown.battle_ground.FirbaseAds.Admob_Ads_Class;
import com.valdefen.sound.player_unknown.battle_ground.FirbaseAds.Facebook_Ads_Class;
import com.valdefen.sound.player_unknown.battle_ground.R;
import com.valdefen.sound.player_unknown.battle_ground.adapter.RecyclerAdapter;
import com.valdefen.sound.player_unknown.battle_ground.models.GunsModel;

import java.util.ArrayList;

public class GunSoundActivity extends AppCompatActivity implements RecyclerAdapter.GunClickListener {
    ImageView imageView;
    Button single;
    Button auto;
    /**
     * Player reused for single shots and the reload sound; every path that replaces it releases
     * the old instance first, so only one shared player is held at a time.
     */
    private MediaPlayer mp;
    /**
     * True between ACTION_DOWN and ACTION_UP; runnable checks it on every tick and stops
     * rescheduling itself once it is false.
     */
    private boolean isPress = false;
    /**
     * Shots fired in the current burst; ACTION_UP and a finished reload both reset it to 0, so
     * lifting a finger refills the count.
     */
    private int gunshot = 0;
    /**
     * Created on the activity's thread, so runnable and its sound and view calls run there too.
     */
    private Handler handler = new Handler();
    RecyclerAdapter adapter;
    RecyclerView recyclerView;
    private GunsModel currentGun;
    private ArrayList<GunsModel> pistols_guns = new ArrayList<>();
    private ArrayList<GunsModel> smg_guns = new ArrayList<>();
    private ArrayList<GunsModel> shot_guns = new ArrayList<>();
    private ArrayList<GunsModel> ar_guns = new ArrayList<>();
    private ArrayList<GunsModel> machine_guns = new ArrayList<>();
    private ArrayList<GunsModel> sniper_guns = new ArrayList<>();
    /**
     * Set only when the pistol list is chosen; startShotAnimation reads it to pick a sideways
     * shift over no movement.
     */
    private boolean pistols = false;
    Intent intent;
    Admob_Ads_Class obj;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gun_sound);
        // Both ad helpers get the application context rather than the activity.
        obj = new Admob_Ads_Class(getApplicationContext());
        Admob_Ads_Class.LoadAdmobInterstitial();
        View bannerAdsContainer = findViewById(R.id.banner_container);
        new Facebook_Ads_Class(getApplicationContext(), bannerAdsContainer);
        Facebook_Ads_Class.FCBBannerShow();
        Facebook_Ads_Class.FCBloadInterstitial();

        recyclerView = findViewById(R.id.recyclerview);
        imageView = findViewById(R.id.image);
        single = findViewById(R.id.single);
        auto = findViewById(R.id.auto);

        pistols_guns.add(new GunsModel("P18C", R.raw.p18c, R.raw.reload, R.drawable.p18c, R.drawable.p18c_f, 50, 15, 15, true));
        pistols_guns.add(new GunsModel("P92", R.raw.p92, R.raw.reload, R.drawable.p92, R.drawable.p92_f, 50, 15, 15, false));
        pistols_guns.add(new GunsModel("P1911", R.raw.p1911, R.raw.reload, R.drawable.p1911, R.drawable.p1911_f, 50, 15, 15, false));
        pistols_guns.add(new GunsModel("FLARE", R.raw.flare, R.raw.reload, R.drawable.flaregun, R.drawable.flaregun, 1000, 1, 1, false));
        pistols_guns.add(new GunsModel("R45", R.raw.r45, R.raw.reload, R.drawable.r45, R.drawable.r45_f, 50, 6, 6, false));
        pistols_guns.add(new GunsModel("R1895", R.raw.r1895, R.raw.reload, R.drawable.r1895, R.drawable.r1895_f, 50, 6, 6, false));
        pistols_guns.add(new GunsModel("SKORPION", R.raw.skorpion, R.raw.reload, R.drawable.skorpion, R.drawable.skorpion_f, 50, 15, 15, true));

        smg_guns.add(new GunsModel("TOMMY", R.raw.tommygun, R.raw.reload, R.drawable.tommygun, R.drawable.tommygun_f, 50, 50, 50, true));
        smg_guns.add(new GunsModel("UMP", R.raw.ump, R.raw.reload, R.drawable.ump9, R.drawable.ump9_f, 120, 25, 25, true));
        smg_guns.add(new GunsModel("UZI", R.raw.uzi, R.raw.reload, R.drawable.microuzi, R.drawable.microuzi_f, 50, 25, 25, true));
        smg_guns.add(new GunsModel("VECTOR", R.raw.vector, R.raw.reload, R.drawable.krissvector, R.drawable.krissvector_f, 50, 35, 35, true));

        ar_guns.add(new GunsModel("AKM", R.raw.akm, R.raw.reload, R.drawable.akm, R.drawable.akm_f, 70, 30, 30, true));
        ar_guns.add(new GunsModel("M762", R.raw.beryl, R.raw.reload, R.drawable.berylm762, R.drawable.berylm762_f, 50, 30, 30, true));
        ar_guns.add(new GunsModel("G36C", R.raw.g35cses, R.raw.reload, R.drawable.g36c, R.drawable.g36c_f, 50, 30, 30, true));
        ar_guns.add(new GunsModel("M16A4", R.raw.m16, R.raw.reload, R.drawable.m16a4, R.drawable.m16a4_f, 50, 30, 5, true));
        ar_guns.add(new GunsModel("M416", R.raw.m416, R.raw.reload, R.drawable.m416, R.drawable.m416_f, 50, 30, 30, true));
        ar_guns.add(new GunsModel("MK47 MUTANT", R.raw.mkmutant, R.raw.reload, R.drawable.mk47mutant, R.drawable.mk47mutant_f, 50, 10, 10, false));
        ar_guns.add(new GunsModel("QBZ", R.raw.qbz, R.raw.reload, R.drawable.qbz, R.drawable.qbz_f, 50, 30, 30, true));
        ar_guns.add(new GunsModel("SCAR-L", R.raw.scar, R.raw.reload, R.drawable.scarl, R.drawable.scarl_f, 70, 30, 30, true));

        sniper_guns.add(new GunsModel("AWM", R.raw.awm, R.raw.reload, R.drawable.awm, R.drawable.awm_f, 50, 5, 1, false));
        sniper_guns.add(new GunsModel("M24", R.raw.m24, R.raw.reload, R.drawable.m24, R.drawable.m24_f, 50, 5, 1, false));
        sniper_guns.add(new GunsModel("KAR98", R.raw.kar98k, R.raw.reload, R.drawable.kar98k, R.drawable.kar98k_f, 50, 5, 1, false));
        sniper_guns.add(new GunsModel("MINI14", R.raw.mini, R.raw.reload, R.drawable.mini14, R.drawable.mini14_f, 50, 20, 1, false));
        sniper_guns.add(new GunsModel("MK14", R.raw.mk14, R.raw.reload, R.drawable.mk14ebr, R.drawable.mk14ebr_f, 50, 20, 20, false));
        sniper_guns.add(new GunsModel("QBU", R.raw.qbu, R.raw.reload, R.drawable.qbu, R.drawable.qbu_f, 50, 10, 1, false));
        sniper_guns.add(new GunsModel("SKS", R.raw.sks, R.raw.reload, R.drawable.sks, R.drawable.sks_f, 50, 10, 1, false));
        sniper_guns.add(new GunsModel("SLR", R.raw.srl, R.raw.reload, R.drawable.slr, R.drawable.slr_f, 50, 10, 1, false));
        sniper_guns.add(new GunsModel("VSS", R.raw.vss, R.raw.reload, R.drawable.vss, R.drawable.vss_f, 50, 10, 10, true));

        machine_guns.add(new GunsModel("M249", R.raw.m249, R.raw.m249_reload, R.drawable.m249, R.drawable.m249_f, 50, 100, 100, true));
        machine_guns.add(new GunsModel("DP28", R.raw.dp28, R.raw.reload, R.drawable.dp28, R.drawable.dp28_f, 70, 50, 50, true));
        machine_guns.add(new GunsModel("GROZA", R.raw.groza, R.raw.reload, R.drawable.groza, R.drawable.groza_f, 50, 40, 40, true));
        machine_guns.add(new GunsModel("AUG", R.raw.aug, R.raw.reload, R.drawable.aug, R.drawable.aug_f, 50, 40, 40, true));

        shot_guns.add(new GunsModel("S12K", R.raw.s12k, R.raw.reload, R.drawable.s12k, R.drawable.s12k_f, 50, 5, 1, false));
        shot_guns.add(new GunsModel("S686", R.raw.s686, R.raw.reload, R.drawable.s686, R.drawable.s686_f, 5, 2, 1, false));
        shot_guns.add(new GunsModel("S1897", R.raw.s1897, R.raw.reload, R.drawable.s1897, R.drawable.s1897_f, 50, 5, 1, false));
        shot_guns.add(new GunsModel("WIN94", R.raw.win94, R.raw.reload, R.drawable.weapon_win94, R.drawable.weapon_win94_f, 50, 5, 1, false));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The extra is compared against the exact strings "smg", "pistol", "ar", "mg", "snipper"
        // and "shortgun"; each branch takes the first gun of that list as the starting gun and
        // binds the same list to the adapter.
        if (getIntent().getExtras().getString("type").equals("smg")) {
            currentGun = smg_guns.get(0);
            adapter = new RecyclerAdapter(this, smg_guns);
            pistols = false;
            recyclerView.setAdapter(adapter);
        } else if (getIntent().getExtras().getString("type").equals("pistol")) {
            currentGun = pistols_guns.get(0);
            adapter = new RecyclerAdapter(this, pistols_guns);
            pistols = true;
            recyclerView.setAdapter(adapter);
        } else if (getIntent().getExtras().getString("type").equals("ar")) {
            currentGun = ar_guns.get(0);
            adapter = new RecyclerAdapter(this, ar_guns);
            pistols = false;
            recyclerView.setAdapter(adapter);
        } else if (getIntent().getExtras().getString("type").equals("mg")) {
            currentGun = machine_guns.get(0);
            pistols = false;
            adapter = new RecyclerAdapter(this, machine_guns);
            recyclerView.setAdapter(adapter);
        } else if (getIntent().getExtras().getString("type").equals("snipper")) {
            currentGun = sniper_guns.get(0);
            pistols = false;
            adapter = new RecyclerAdapter(this, sniper_guns);
            recyclerView.setAdapter(adapter);
        } else if (getIntent().getExtras().getString("type").equals("shortgun")) {
            currentGun = shot_guns.get(0);
            pistols = false;
            adapter = new RecyclerAdapter(this, shot_guns);
            recyclerView.setAdapter(adapter);
        }
        // Registers this activity so adapter clicks arrive in onItemClick; setCurrentGun then
        // shows the starting gun's image and the auto button if it is automatic.
        adapter.setClickListener(this);
        setCurrentGun();

        // mp must exist before any touch listener runs, because every press path calls
        // mp.release() or mp.isPlaying() on it.
        mp = MediaPlayer.create(this, currentGun.getSoundID());

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isPress = true;

                        // Automatic guns start the repeating runnable after one shot delay instead
                        // of firing at once; removeCallbacks first keeps a second press from
                        // stacking two loops on the handler.
                        if (currentGun.getAuto()) {
                            single.setVisibility(View.INVISIBLE);
                            auto.setVisibility(View.INVISIBLE);
                            mp.release();
                            // A fresh player for the current gun replaces the old one, so the
                            // reload branch of runnable sees a player that is not playing.
                            mp = MediaPlayer.create(GunSoundActivity.this, currentGun.getSoundID());

                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, currentGun.getShotDelay());
                        } else {
                            single.setVisibility(View.INVISIBLE);
                            auto.setVisibility(View.INVISIBLE);
                            // Non-automatic guns fire one shot per press through playSingleSound,
                            // which ignores the press while the previous shot is still playing.
                            playSingleSound();
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        isPress = false;
                        // Clearing the count means the next burst starts with a full magazine even
                        // if the last one stopped halfway.
                        gunshot = 0;

                        single.setVisibility(View.VISIBLE);

                        if (currentGun.getAuto()) {
                            auto.setVisibility(View.VISIBLE);
                        } else {
                            // The auto button is restored only for automatic guns; others keep it
                            // removed from the layout.
                            auto.setVisibility(View.GONE);
                        }
                        break;
                }
                // Returning true consumes the event, which is what keeps the ACTION_UP of the same
                // gesture coming to this listener.
                return true;
            }
        });

        // The auto button drives the same loop as holding the image of an automatic gun, but hides
        // only the single button while held.
        auto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isPress = true;

                        single.setVisibility(View.GONE);
                        mp.release();
                        mp = MediaPlayer.create(GunSoundActivity.this, currentGun.getSoundID());

                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, currentGun.getShotDelay());
                        break;
                    case MotionEvent.ACTION_UP:
                        isPress = false;
                        gunshot = 0;

                        single.setVisibility(View.VISIBLE);

                        // This post runs after isPress has been set to false, so when it fires
                        // runnable does nothing and does not reschedule.
                        handler.postDelayed(runnable, currentGun.getShotDelay());
                        break;

                }
                return true;
            }
        });

        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click plays one shot whatever the gun's auto setting.
                playSingleSound();
            }
        });
    }


    // Fires repeatedly while pressed; plays the reload sound once the magazine is empty.
    private Runnable runnable = new Runnable() {
        public void run() {
            if (isPress) {
                // A magazine size of 30 plays 30 shots (gunshot 0 through 29) before the reload
                // branch is taken.
                if (gunshot < currentGun.getMagazineSize()) {
                    playSound();
                    gunshot++;
                } else {
                    // The reload starts only when mp is idle; while it plays, later ticks pass
                    // this check and just reschedule, so the reload is not restarted each tick.
                    if (!mp.isPlaying()) {
                        mp.release();
                        mp = MediaPlayer.create(GunSoundActivity.this, currentGun.getReloadID());
                        mp.start();

                        // When the reload ends, mp is replaced by a fresh gun-sound player and the
                        // count returns to 0, so the still-running loop resumes firing on its next
                        // tick if the touch is held.
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                                GunSoundActivity.this.mp = MediaPlayer.create(GunSoundActivity.this, currentGun.getSoundID());
                                gunshot = 0;
                            }
                        });
                    }
                }
                // The loop reposts itself only while pressed; with a shot delay of 50 and a
                // magazine of 30, a held touch fires 30 shots over about 1.5 seconds and then
                // reloads.
                handler.postDelayed(this, currentGun.getShotDelay());
            }
        }
    };

    private void playSound() {
        // Each automatic shot gets its own player, so shots can overlap when the sound is longer
        // than the shot delay; that player releases itself when it finishes.
        final MediaPlayer mediaPlayer = MediaPlayer.create(this, currentGun.getSoundID());
        // This listener is attached to the shared mp, not to the new player, and replaces mp with
        // a fresh gun-sound player once mp completes.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                GunSoundActivity.this.mp = MediaPlayer.create(GunSoundActivity.this, currentGun.getSoundID());
            }
        });
        mediaPlayer.start();
        startShotAnimation();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    private void playSingleSound() {
        // Presses during playback are dropped, so the firing rate is capped at one shot per length
        // of the sound.
        if (!mp.isPlaying()) {
            mp.release();
            mp = MediaPlayer.create(GunSoundActivity.this, currentGun.getSoundID());
            mp.start();
            startShotAnimation();
        }
    }

    @Override
    public void onItemClick(View view, int position, GunsModel gunsModel) {
        // Switching guns releases the old player and builds one for the new gun's sound, so later
        // single shots and reloads use the new gun; each selection also counts toward the ad
        // rotation.
        currentGun = gunsModel;
        mp.release();
        mp = MediaPlayer.create(this, currentGun.getSoundID());
        setCurrentGun();
        showOnBackInterstitialAds();
    }

    private void setCurrentGun() {
        // Resets the resting image; startShotAnimation swaps in the flash image and restores this
        // one when its animation ends.
        imageView.setImageResource(currentGun.getImageID());

        if (currentGun.getAuto()) {
            auto.setVisibility(View.VISIBLE);
        } else {
            auto.setVisibility(View.GONE);
        }
    }

    void startShotAnimation() {
        imageView.setImageResource(currentGun.getFlashImageID());
        TranslateAnimation translateAnimation;

        // Pistols shift 10 pixels sideways and slide back over the 30 ms; other guns keep a zero
        // translation, which still gives the 30 ms after which the flash image is removed.
        if (pistols) {
            translateAnimation = new TranslateAnimation(10, 0, 0, 0);
        } else {
            translateAnimation = new TranslateAnimation(0, 0, 0, 0);
        }

        translateAnimation.setDuration(30);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setRepeatMode(Animation.ABSOLUTE);
        // Keeping the end state leaves the image at its original position, since every translation
        // here ends at 0.
        translateAnimation.setFillAfter(true);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Uses currentGun at the moment the animation ends, so a gun switch mid-animation
                // restores the new gun's image.
                imageView.setImageResource(currentGun.getImageID());
            }

        });
        imageView.startAnimation(translateAnimation);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks first stops a pending tick from touching mp after it is released.
        handler.removeCallbacks(runnable);
        mp.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showOnBackInterstitialAds();
    }

    /**
     * Rotates between the two ad networks on the counter shared with MainActivity: counter 0 shows
     * the AdMob ad, 1 and 2 show the Facebook ad, 3 shows AdMob again, and each call then advances
     * the counter by one.
     */
    static void showOnBackInterstitialAds(){
        if (MainActivity.counter % 3 == 0) {
            Admob_Ads_Class.ShowAdmob_Interstitial_onbackpress();

        } else {

            Facebook_Ads_Class.FCBshowInterstitialWithoutIntent();
        }
        MainActivity.counter++;


    }
}

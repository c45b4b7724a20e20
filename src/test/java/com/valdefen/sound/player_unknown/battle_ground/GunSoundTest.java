/*
 * Drives the gun screen under Robolectric with a scripted media device. The setup hook gives each
 * sound a length and records every media player the app creates. The helpers count those players
 * by sound and state, send raw touches, and move the main looper's clock. Each test opens a
 * category through the dashboard, so the screen gets the intent the app itself sends. The tests
 * then check sounds, images, button visibility and ad counts. Posted timers only run as the clock
 * moves, so every timing check depends on the order of the idleFor calls.
 */
package com.valdefen.sound.player_unknown.battle_ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdefen.sound.player_unknown.battle_ground.activites.GunSoundActivity;
import com.valdefen.sound.player_unknown.battle_ground.activites.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GunSoundTest {

    /**
     * Every player the app creates, in creation order, as filled by the create listener; the last
     * entry is always the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Activity guns;
    private ImageView image;
    private View single;
    private View auto;

    /** The device's part: each sound lasts 100 ms, the reload 500 ms; a released player throws. */
    @Before
    public void device() {
        // The reload sound's resource URI lets the info provider tell it apart; any other source
        // gets 100 ms, so a shot counts as sounding for 100 ms after it starts.
        final DataSource reload = DataSource.toDataSource(
                "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.reload);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(source.equals(reload) ? 500 : 100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(shadow);
            // once made, since Robolectric's create would itself break the rule
            new Handler(Looper.getMainLooper()).post(() -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        });
    }

    /** Opens a category from the dashboard, as the app does. */
    private void open(int category) throws Exception {
        // The click must come before started(). That call idles the main looper, so an AdMob ad's
        // posted close can start the screen, and then hands back that intent.
        NavigationTest.dashboard().findViewById(category).performClick();
        guns = Robolectric.buildActivity(GunSoundActivity.class, NavigationTest.started()).setup().get();
        image = guns.findViewById(R.id.image);
        single = guns.findViewById(R.id.single);
        auto = guns.findViewById(R.id.auto);
    }

    /**
     * Counts players of the given sound that are playing now or have played at all. A raw position
     * above zero keeps a finished shot counted, while a player that is only prepared is left out.
     */
    private int played(int sound) {
        int n = 0;
        for (ShadowMediaPlayer player : players) {
            if (player.getSourceResId() == sound
                    && (player.getState() == ShadowMediaPlayer.State.STARTED || player.getCurrentPositionRaw() > 0)) {
                n++;
            }
        }
        return n;
    }

    /** Players not yet released: the screen's shared one and any shot still sounding. */
    private int unreleased() {
        int n = 0;
        for (ShadowMediaPlayer player : players) {
            // A released player reaches END, so once the screen releases a finished shot it drops
            // out of this count.
            if (player.getState() != ShadowMediaPlayer.State.END) {
                n++;
            }
        }
        return n;
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now and the point is the view's origin, so only the
        // action tells the handler anything.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    private static void idleFor(long ms) {
        // Runs every main-looper task due within the next ms milliseconds; this is how the
        // screen's posted shot and flash timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int shownImage() {
        // The resource id the current drawable was made from, so a test can tell the plain picture
        // from its flash frame.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickingAGunMakesItCurrentAndShowsAnAdByRotation() throws Exception {
        open(R.id.pistol);
        assertEquals(View.VISIBLE, auto.getVisibility());
        RecyclerView list = guns.findViewById(R.id.recyclerview);

        // Counter 0 puts the first pick on AdMob and the second pick, at 1, on Facebook. The
        // counts are read after open, whose own navigation already showed ads.
        MainActivity.counter = 0;
        int admob = NavigationTest.ads("AdMob"), facebook = NavigationTest.ads("Facebook");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(R.drawable.p92, shownImage());
        assertEquals(View.GONE, auto.getVisibility());
        // The newest player holds the picked gun's sound, so picking a gun prepares its player at
        // once.
        assertEquals(R.raw.p92, players.get(players.size() - 1).getSourceResId());
        assertEquals(admob + 1, NavigationTest.ads("AdMob"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(R.drawable.p18c, shownImage());
        assertEquals(View.VISIBLE, auto.getVisibility());
        assertEquals(facebook + 1, NavigationTest.ads("Facebook"));
        // One unreleased player after two picks: the first gun's player was released when the
        // second gun was chosen.
        assertEquals(1, unreleased());
        // Picking a gun stays on this screen; started() also runs any posted AdMob close, so a
        // late start would show up here.
        assertNull(NavigationTest.started());
        assertEquals(2, MainActivity.counter);
    }

    @Test
    public void singleShotPlaysOnceWhileItSoundsAndFlashesDuringTheKick() throws Exception {
        open(R.id.sniper);
        touch(image, MotionEvent.ACTION_DOWN);
        // While the finger is down, both mode buttons hide, the shot plays at once and the flash
        // drawable is shown.
        assertEquals(View.INVISIBLE, single.getVisibility());
        assertEquals(View.INVISIBLE, auto.getVisibility());
        assertEquals(1, played(R.raw.awm));
        assertEquals(R.drawable.awm_f, shownImage());
        touch(image, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, single.getVisibility());
        // The sniper has no automatic mode, so auto becomes GONE rather than VISIBLE again.
        assertEquals(View.GONE, auto.getVisibility());

        // After 50 ms the kick is over and the plain picture is back. The shot's 100 ms are still
        // running, so the click right after plays nothing new.
        idleFor(50);
        assertEquals(R.drawable.awm, shownImage());
        single.performClick();
        assertEquals(1, played(R.raw.awm));

        // At 150 ms the first shot has ended, so the next click plays again.
        idleFor(100);
        single.performClick();
        assertEquals(2, played(R.raw.awm));
        assertEquals(1, unreleased());
    }

    @Test
    public void holdingFiresAFullMagazineThenReloadsAndGoesOn() throws Exception {
        open(R.id.pistol);
        touch(image, MotionEvent.ACTION_DOWN);
        assertEquals(View.INVISIBLE, auto.getVisibility());
        // Holding waits 50 ms before the first shot: at 49 ms nothing has sounded, and at 50 ms
        // one shot has.
        idleFor(49);
        assertEquals(0, played(R.raw.p18c));
        idleFor(1);
        assertEquals(1, played(R.raw.p18c));
        // Robolectric moves its clock on by a frame at each kick, so the test waits tick by tick
        for (int tick = 0; played(R.raw.reload) == 0 && tick < 30; tick++) {
            idleFor(50);
        }
        // A pistol magazine is 15 shots, and the reload plays once after the last of them.
        assertEquals(15, played(R.raw.p18c));
        assertEquals(1, played(R.raw.reload));

        // The second magazine must wait out the reload's 500 ms, so this loop allows 40 ticks, or
        // 2 s. It ends when a second reload sounds, after 30 shots in all.
        for (int tick = 0; played(R.raw.reload) == 1 && tick < 40; tick++) {
            idleFor(50);
        }
        assertEquals(30, played(R.raw.p18c));
        assertEquals(2, played(R.raw.reload));
        touch(image, MotionEvent.ACTION_UP);
        // Shots are counted at release; if no new shot comes in the next 500 ms, the hold loop
        // stopped with the finger.
        int shots = played(R.raw.p18c);
        idleFor(500);
        assertEquals(shots, played(R.raw.p18c));
        assertEquals(View.VISIBLE, single.getVisibility());
        assertEquals(View.VISIBLE, auto.getVisibility());

        // Holding the auto button hides single. A 50 ms hold just reaches the first shot's 50 ms
        // delay, so exactly one more shot sounds.
        touch(auto, MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, single.getVisibility());
        idleFor(50);
        touch(auto, MotionEvent.ACTION_UP);
        idleFor(500);
        assertEquals(shots + 1, played(R.raw.p18c));
        assertEquals(View.VISIBLE, single.getVisibility());
        assertEquals(1, unreleased());
    }

    @Test
    public void backClosesTheGunScreenWithAnAdAndNoNavigation() throws Exception {
        open(R.id.mg);
        // Counter 0 makes the back press an AdMob step; started() runs its posted close and must
        // still find no activity started.
        MainActivity.counter = 0;
        int admob = NavigationTest.ads("AdMob");
        guns.onBackPressed();
        assertTrue(guns.isFinishing());
        assertEquals(admob + 1, NavigationTest.ads("AdMob"));
        assertNull(NavigationTest.started());
        assertEquals(1, MainActivity.counter);
    }
}

/*
 * Drives MainActivity under Robolectric by pressing buttons and running the main looper one second
 * at a time, then reads back each row's text, colour, size and enabled state. Some tests write a
 * row's target Calendar field straight into the activity, set a known number of milliseconds from
 * now, so the next tick shows a known countdown. Each test gets a fresh controller and activity
 * from launch, and the helpers share them. A check on a row's text always comes after a tick. The
 * sound checks read the activity's private sp field by reflection.
 */
package com.obderia.bnstimecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

// Each test runs MainActivity as the manifest's launcher entry starts it. Rows count against the
// wall clock (Calendar), so a test sets a row's target field and then lets the ticker run a second.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Row text views in the order the reset test's expected texts use: fire, water, dragon,
	 * kingdragon, then the two side rows, god and ele.
	 */
	private static final int[] ROWS = { R.id.tv_fire, R.id.tv_water, R.id.tv_dragon, R.id.tv_kingdragon,
			R.id.tv_god, R.id.tv_ele };

	/**
	 * Kept so a test can drive the lifecycle past resume; the countdown test destroys the activity
	 * to show the display then stops changing.
	 */
	private ActivityController<? extends Activity> controller;
	private MainActivity activity;

	@Before
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Takes the activity the manifest marks as launcher rather than naming it, so the cast
		// below fails if that entry points at another class.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() creates, starts, resumes and shows the activity, so its layout and row state
		// exist before any test body runs.
		controller = Robolectric.buildActivity(launcher, intent).setup();
		activity = (MainActivity) controller.get();
	}

	@Test
	public void launchShowsSixRowsWithNoTitleAndWaitsForAPress() {
		assertNull(activity.getActionBar());
		// A false result means the activity shows no options menu.
		assertFalse(activity.onCreateOptionsMenu(new RoboMenu()));
		for (int id : ROWS) {
			assertEquals(Color.BLACK, text(id).getCurrentTextColor());
		}
		// With no press, a tick leaves fire at its start text, so no row counts until a button is
		// pressed.
		tick();
		assertStopped(R.id.tv_fire, "15 : 00");

		press(R.id.btn_god);
		tick();
		// A twenty-minute count one tick later reads 19 : 5x; matching only the prefix tolerates
		// the exact second.
		assertTrue(text(R.id.tv_god).getText().toString().startsWith("19 : 5"));
	}

	@Test
	public void fireStopsFireAndKingdragonAndRestartsWaterAndDragon() {
		assertPairRowStopsItselfAndRestartsTheOther(R.id.btn_fire, R.id.tv_fire, R.id.tv_water);
	}

	@Test
	public void waterStopsWaterAndKingdragonAndRestartsFireAndDragon() {
		assertPairRowStopsItselfAndRestartsTheOther(R.id.btn_water, R.id.tv_water, R.id.tv_fire);
	}

	@Test
	public void dragonStopsDragonAndRestartsTheOtherThreeEnabled() {
		// Pressing fire first stops kingdragon and disables its button, so the later checks show
		// that dragon restarts kingdragon and enables it again.
		press(R.id.btn_fire);
		press(R.id.btn_dragon);
		tick();
		assertStopped(R.id.tv_dragon, "15 : 00");
		assertFalse(activity.findViewById(R.id.btn_dragon).isEnabled());
		assertCounting(R.id.tv_fire, 15);
		assertCounting(R.id.tv_water, 15);
		assertCounting(R.id.tv_kingdragon, 10);
		assertTrue(activity.findViewById(R.id.btn_fire).isEnabled());
		assertTrue(activity.findViewById(R.id.btn_kingdragon).isEnabled());
	}

	@Test
	public void kingdragonStopsDragonAndKingdragonAndRestartsFireAndWater() {
		press(R.id.btn_kingdragon);
		tick();
		assertCounting(R.id.tv_fire, 15);
		assertCounting(R.id.tv_water, 15);
		assertStopped(R.id.tv_dragon, "15 : 00");
		assertFalse(activity.findViewById(R.id.btn_dragon).isEnabled());
		assertStopped(R.id.tv_kingdragon, "10 : 00");
		assertFalse(activity.findViewById(R.id.btn_kingdragon).isEnabled());
	}

	@Test
	public void godCountsTwentyMinutesAndStopsTheMainRows() {
		assertSideRowStartsAndStopsMainRows(R.id.btn_god, R.id.tv_god);
	}

	@Test
	public void eleCountsTwentyMinutesAndStopsTheMainRows() {
		assertSideRowStartsAndStopsMainRows(R.id.btn_ele, R.id.tv_ele);
	}

	@Test
	public void resetRestoresStartAndStopsTheTicker() {
		press(R.id.btn_fire);
		press(R.id.btn_god);
		tick();
		press(R.id.btn_reset);
		tick();
		// Start texts in ROWS order: three 15-minute rows, kingdragon at 10, and god and ele at
		// 20.
		String[] texts = { "15 : 00", "15 : 00", "15 : 00", "10 : 00", "20 : 00", "20 : 00" };
		for (int i = 0; i < ROWS.length; i++) {
			assertStopped(ROWS[i], texts[i]);
		}
		for (int id : new int[] { R.id.btn_fire, R.id.btn_water, R.id.btn_dragon, R.id.btn_kingdragon,
				R.id.btn_god, R.id.btn_ele }) {
			assertTrue(activity.findViewById(id).isEnabled());
		}

		// A press after reset counts again, so reset leaves the rows ready to restart.
		press(R.id.btn_water);
		tick();
		assertCounting(R.id.tv_fire, 15);
	}

	@Test
	public void countdownShowsMinutesAndSecondsLeft() {
		press(R.id.btn_dragon);
		// About two minutes five seconds ahead; the extra 500 ms is slack so the row still reads 2
		// : 05 when the tick draws it.
		activity.cal_fire = inMillis(125_500);
		tick();
		assertEquals("2 : 05", text(R.id.tv_fire).getText().toString());
		// Counting rows are drawn at 25 and stopped rows at 15, as assertCounting and
		// assertStopped also expect.
		assertEquals(25f, text(R.id.tv_fire).getTextSize(), 0.01f);
		assertEquals(15f, text(R.id.tv_dragon).getTextSize(), 0.01f);

		controller.pause().stop().destroy();
		// Once the activity is destroyed, moving the target a minute later leaves the text at 2 :
		// 05, so the row no longer updates.
		activity.cal_fire = inMillis(185_500);
		tick();
		assertEquals("2 : 05", text(R.id.tv_fire).getText().toString());
	}

	@Test
	public void countdownPastItsTargetShowsMinus() {
		press(R.id.btn_dragon);
		// 65.5 s past the target reads -1 : 05, with the minus shown once, before the minutes.
		activity.cal_water = inMillis(-65_500);
		tick();
		assertEquals("-1 : 05", text(R.id.tv_water).getText().toString());
	}

	@Test
	public void alertTurnsTheRowRedAndPlaysTheSound() {
		press(R.id.btn_dragon);
		audio().setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		activity.cal_fire = inMillis(59_000);
		tick();
		assertEquals(Color.RED, text(R.id.tv_fire).getCurrentTextColor());
		// The sound has not played yet; it plays only after the pool reports the resource loaded,
		// as the next two lines show.
		assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.complete));
		shadowOf(soundPool()).notifyResourceLoaded(R.raw.complete, true);
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.complete));
	}

	@Test
	public void alertFiresOncePerTargetAndANewTargetArmsItAgain() {
		press(R.id.btn_dragon);
		audio().setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		activity.cal_fire = inMillis(30_000);
		tick();
		SoundPool first = soundPool();
		// A second tick under a minute keeps the same pool object, so the same target does not
		// raise a second alert.
		tick();
		assertSame(first, soundPool());

		// Pressing water gives fire a new target, resets the row to black and arms the alert
		// again, so the next alert builds a new pool.
		press(R.id.btn_water);
		assertEquals(Color.BLACK, text(R.id.tv_fire).getCurrentTextColor());
		activity.cal_fire = inMillis(30_000);
		tick();
		assertEquals(Color.RED, text(R.id.tv_fire).getCurrentTextColor());
		assertNotSame(first, soundPool());
	}

	@Test
	public void mainRowsAlertUnderOneMinuteAndGodUnderSix() {
		press(R.id.btn_dragon);
		press(R.id.btn_god);
		// 61 s keeps a main row black; god stays black at 361 s and turns red at 359 s, so its
		// alert starts under six minutes.
		activity.cal_fire = inMillis(61_000);
		activity.cal_god = inMillis(361_000);
		tick();
		assertEquals(Color.BLACK, text(R.id.tv_fire).getCurrentTextColor());
		assertEquals(Color.BLACK, text(R.id.tv_god).getCurrentTextColor());

		activity.cal_god = inMillis(359_000);
		tick();
		assertEquals(Color.BLACK, text(R.id.tv_fire).getCurrentTextColor());
		assertEquals(Color.RED, text(R.id.tv_god).getCurrentTextColor());
	}

	@Test
	public void alertVibratesInVibrateModeAndOnlyTurnsRedInSilentMode() {
		press(R.id.btn_dragon);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

		// In silent mode the row turns red but nothing vibrates and no pool is made; in vibrate
		// mode it vibrates for 500 ms and still makes no pool.
		audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
		activity.cal_kingdragon = inMillis(30_000);
		tick();
		assertEquals(Color.RED, text(R.id.tv_kingdragon).getCurrentTextColor());
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		assertNull(soundPool());

		audio().setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		activity.cal_water = inMillis(30_000);
		tick();
		assertEquals(Color.RED, text(R.id.tv_water).getCurrentTextColor());
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		assertNull(soundPool());
	}

	@Test
	public void dragonStartsAfreshOnceFireAndWaterAreBothStopped() {
		// Kingdragon disables dragon; stopping fire and then water afterwards starts dragon afresh
		// at 15 minutes with its button enabled.
		press(R.id.btn_kingdragon);
		press(R.id.btn_fire);
		press(R.id.btn_water);
		tick();
		assertCounting(R.id.tv_dragon, 15);
		assertTrue(activity.findViewById(R.id.btn_dragon).isEnabled());
	}

	@Test
	public void bannerStandInIsInTheAdLayout() {
		// The ad layout holds exactly one child, an AdView.
		LinearLayout adLayout = activity.findViewById(R.id.ad_layout);
		assertEquals(1, adLayout.getChildCount());
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
	}

	private void assertPairRowStopsItselfAndRestartsTheOther(int button, int row, int other) {
		// The other row is turned red first, so assertCounting proves the restart sets its colour
		// back to black.
		text(other).setTextColor(Color.RED);
		press(button);
		tick();
		assertStopped(row, "15 : 00");
		assertFalse(activity.findViewById(button).isEnabled());
		assertStopped(R.id.tv_kingdragon, "10 : 00");
		assertFalse(activity.findViewById(R.id.btn_kingdragon).isEnabled());
		assertCounting(other, 15);
		assertCounting(R.id.tv_dragon, 15);
	}

	private void assertSideRowStartsAndStopsMainRows(int button, int row) {
		press(button);
		tick();
		assertTrue(text(row).getText().toString().startsWith("19 : 5"));
		assertEquals(15f, text(row).getTextSize(), 0.01f);
		assertStopped(R.id.tv_fire, "15 : 00");
		assertStopped(R.id.tv_kingdragon, "10 : 00");
	}

	private void assertCounting(int id, int minutes) {
		TextView row = text(id);
		// Fits a row one tick into a fresh count: 15 minutes reads 14 : 5x; the message shows the
		// real text when the check fails.
		assertTrue(row.getText().toString(), row.getText().toString().startsWith((minutes - 1) + " : 5"));
		assertEquals(Color.BLACK, row.getCurrentTextColor());
		assertEquals(25f, row.getTextSize(), 0.01f);
		assertTrue(row.isEnabled());
	}

	private void assertStopped(int id, String shown) {
		TextView row = text(id);
		assertEquals(shown, row.getText().toString());
		assertEquals(Color.BLACK, row.getCurrentTextColor());
		assertEquals(15f, row.getTextSize(), 0.01f);
	}

	private void press(int id) {
		// checkedPerformClick fails on a disabled or hidden view, so pressing a button that should
		// be off fails the test instead of silently doing nothing.
		assertTrue(shadowOf((View) activity.findViewById(id)).checkedPerformClick());
	}

	private void tick() {
		// Moves the paused main looper's clock on by one second and runs whatever work comes due
		// in that time, before the checks read the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private TextView text(int id) {
		return activity.findViewById(id);
	}

	private AudioManager audio() {
		return (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
	}

	private SoundPool soundPool() {
		// The activity's private sound pool; null until an alert that plays sound creates it.
		return ReflectionHelpers.getField(activity, "sp");
	}

	/**
	 * A positive count puts the target ahead of now, a negative one in the past.
	 */
	private static Calendar inMillis(int millis) {
		Calendar target = Calendar.getInstance();
		target.add(Calendar.MILLISECOND, millis);
		return target;
	}
}

/*
 * Runs six on-screen countdowns toward their own target times, with a banner ad placed in a layout
 * container. Clicks handled in onClick set the target Calendar fields and the flag fields that
 * decide which countdowns are live. A one-second CountDownTimer built in onCreate recomputes every
 * live countdown from those targets on each tick. When a live countdown falls below its warning
 * mark, the tick turns its text red and vibrates or plays a sound, depending on the ringer mode,
 * once per target. The timer runs only after a click starts it, and the reset button cancels it
 * and restores every target, text and flag.
 */
package com.obderia.bnstimecheck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;

/**
 * Serves as the click listener for all seven buttons and tells them apart by view id in onClick.
 */
public class MainActivity extends Activity implements View.OnClickListener {
		Context ctx;
		static int total_cnt_fire;
		static int total_cnt_water;
		static int total_cnt_dragon = 9000;
		static int total_cnt_kingdragon = 6000;
		AdView adView;
		LinearLayout ad_layout;
		private TextView tv_fire, tv_water, tv_dragon, tv_kingdragon , tv_god , tv_ele;
		private Button btn_fire, btn_water, btn_dragon, btn_kingdragon , btn_god , btn_ele;
		private Button btn_reset;
		/**
		 * Milliseconds from now to each target, recomputed on every tick; negative once the target
		 * has passed.
		 */
		private long time_fire, time_water, time_dragon, time_kingdragon , time_god , time_ele;
		/**
		 * A flag of 0 means the countdown is live and redrawn on each tick, and any other value
		 * freezes it. For the first four, a frozen text drops to size 15, while god and ele, which
		 * start frozen, are simply left untouched.
		 */
		public int flag_fire = 0;
		public int flag_water = 0;
		public int flag_dragon = 0;
		public int flag_kingdragon = 0;
		public int flag_god = 0;
		public int flag_ele = 0;
		/**
		 * Created in onCreate but not started there; onClick starts it and the reset button
		 * cancels it.
		 */
		private CountDownTimer _timer;
		/**
		 * Target time of each countdown. Each is replaced by a fresh instance before set is called
		 * on it, so the single Calendar they all share after onCreate is never changed through any
		 * of them.
		 */
		public Calendar cal_fire;
		public Calendar cal_water;
		public Calendar cal_dragon;
		public Calendar cal_kingdragon;
		public Calendar cal_god;
		public Calendar cal_ele;
		/**
		 * Refreshed on every tick; the onClick branches use local variables of the same name
		 * instead of this field.
		 */
		public Calendar cal_now;
		/**
		 * Set to 1 once a countdown has raised its warning, so later ticks do not repeat it;
		 * cleared whenever that target is set again.
		 */
		public int alarm_flag_fire = 0;
		public int alarm_flag_water = 0;
		public int alarm_flag_dragon = 0;
		public int alarm_flag_kingdragon = 0;
		public int alarm_flag_god = 0;
		public int alarm_flag_ele = 0;


		// admob
		private final static String ADMOB_ID = "YOUR_ADMOB_ID";
		/**
		 * Holds the SoundPool of the latest warning sound so that the next warning and onDestroy
		 * can release it.
		 */
		private SoundPool sp;
		private int id;
		/**
		 * Durations in seconds, 600, 900 and 1200, added to the current second-of-minute when a
		 * target is set.
		 */
		private int min_10 = 60 * 10;
		private int min_15 = 60 * 15;
		private int min_20 = 60 * 20;
		/**
		 * Binds the views and the click listener, loads the ad, leaves the first four countdowns
		 * live and the last two frozen, and builds the tick timer without starting it.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// Must come before setContentView, since window features can't be requested once
				// content is set.
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.activity_main);
			
				// Kept so the timer's anonymous class can reach system services and the sound
				// resource.
				ctx = this;
				// findViewById
				tv_fire = (TextView) findViewById(R.id.tv_fire);
				tv_water = (TextView) findViewById(R.id.tv_water);
				tv_dragon = (TextView) findViewById(R.id.tv_dragon);
				tv_kingdragon = (TextView) findViewById(R.id.tv_kingdragon);
				tv_god = (TextView) findViewById(R.id.tv_god);
				tv_ele = (TextView) findViewById(R.id.tv_ele);
				btn_fire = (Button) findViewById(R.id.btn_fire);
				btn_water = (Button) findViewById(R.id.btn_water);
				btn_dragon = (Button) findViewById(R.id.btn_dragon);
				btn_kingdragon = (Button) findViewById(R.id.btn_kingdragon);
				btn_god = (Button) findViewById(R.id.btn_god);
				btn_ele = (Button) findViewById(R.id.btn_ele);
				btn_reset = (Button) findViewById(R.id.btn_reset);
				// 이벤트 등록
				btn_fire.setOnClickListener(this);
				btn_water.setOnClickListener(this);
				btn_dragon.setOnClickListener(this);
				btn_kingdragon.setOnClickListener(this);
				btn_god.setOnClickListener(this);
				btn_ele.setOnClickListener(this);
				btn_reset.setOnClickListener(this);
				
				ad_layout = (LinearLayout) findViewById(R.id.ad_layout);
				// Creates a banner-sized ad view with the ADMOB_ID unit id and adds it to
				// ad_layout before an ad is requested.
				adView = new AdView(this, AdSize.BANNER, ADMOB_ID);
				ad_layout.addView(adView);
				adView.loadAd(new AdRequest());


				// Only god and ele start frozen, so the first click finds the other four flags at
				// 0 and starts the timer.
				flag_fire = 0;
				flag_water = 0;
				flag_dragon = 0;
				flag_kingdragon = 0;
				flag_god = 1;
				flag_ele = 1;
				// 전역변수 시간 초기화
				Calendar cal_start = Calendar.getInstance();
				// Every target starts equal to this moment, so a live countdown that never gets a
				// new target would read from here and go negative.
				cal_fire = cal_start;
				cal_water = cal_start;
				cal_dragon = cal_start;
				cal_kingdragon = cal_start;
				cal_god = cal_start;
				cal_ele = cal_start;
				cal_now = cal_start;
				tv_fire.setTextColor(Color.BLACK);
				tv_water.setTextColor(Color.BLACK);
				tv_dragon.setTextColor(Color.BLACK);
				tv_kingdragon.setTextColor(Color.BLACK);
				tv_god.setTextColor(Color.BLACK);
				tv_ele.setTextColor(Color.BLACK);
				// 무한대
				_timer = new CountDownTimer(2000000000, 1000) {
						public void onTick(long millisUntilFinished) {
								// 타이머 계산
								cal_now = Calendar.getInstance();
								// Each remainder is the target minus now in milliseconds; a target
								// set 900 seconds ahead reads about 900000 on the next tick.
								time_fire = (cal_fire.getTimeInMillis() - cal_now
										.getTimeInMillis());
								time_water = (cal_water.getTimeInMillis() - cal_now
										.getTimeInMillis());
								time_dragon = (cal_dragon.getTimeInMillis() - cal_now
										.getTimeInMillis());
								time_kingdragon = cal_kingdragon
										.getTimeInMillis()
										- cal_now.getTimeInMillis();
								time_god = cal_god.getTimeInMillis()
										- cal_now.getTimeInMillis();
								time_ele = cal_ele.getTimeInMillis()
										- cal_now.getTimeInMillis();
								// 출력 포멧 -> 00
								DecimalFormatSymbols dfs = new DecimalFormatSymbols();
								// Pads the seconds to two digits, so 5 prints as 05.
								DecimalFormat df = new DecimalFormat("00", dfs);
								// 매너설정
								AudioManager am = (AudioManager) ctx
										.getSystemService(Context.AUDIO_SERVICE);

								// flag를 통해 카운팅을 중지한다.
								if (flag_fire == 0) {
										// 계산 할 때는 글자가 커야한ㄷ.
										tv_fire.setTextSize(25);
										// 음수인 경우
										if (time_fire > 0) {
												// time_fire/1000/60 -> > 분 출력
												// time_fire/1000 => 전체 초 - 분 까지 -> 초를 나타낸다.
												// 00초 => 초 포멧
												tv_fire.setText(time_fire / 1000 / 60
														+ " : "
														+ df.format(time_fire / 1000
																- (time_fire / 1000 / 60)
																* 60));
										} else {
												// 절대값 포함
												tv_fire.setText("-"
														+ Math.abs(time_fire / 1000 / 60)
														+ " : "
														+ df.format(Math
																.abs(time_fire
																		/ 1000
																		- (time_fire / 1000 / 60)
																		* 60)));

										}
										// time_fire/1000/60 - 0 -> 0분 30초는 0
										// ring
										// 매너지정
										if (time_fire / 1000 / 60 < 1
												&& alarm_flag_fire == 0) {
												// Raises the fire warning and marks it raised; in
												// silent mode neither case runs, but the text still
												// turns red and the flag is still set.
												switch (am.getRingerMode()) {
												case AudioManager.RINGER_MODE_VIBRATE:
														Vibrator vibrator1 = (Vibrator) ctx
																.getSystemService(Context.VIBRATOR_SERVICE);
														// Vibrates once for 500 ms.
														vibrator1.vibrate(500);
														break;

												case AudioManager.RINGER_MODE_NORMAL:
														// A new one-stream SoundPool replaces, and releases,
														// the last one on every alert. The sound plays once
														// it has loaded.
														if (sp != null) {
																sp.release();
														}
														sp = new SoundPool(1,
																AudioManager.STREAM_MUSIC,
																0);
														// Plays the loaded sample at full left and right
														// volume, with priority 0, no loop and normal rate.
														sp.setOnLoadCompleteListener((pool, sampleId, status) -> pool
																.play(sampleId, 1, 1, 0, 0, 1f));
														// Loads the sound resource with load priority 1 and
														// keeps the returned sample id in id.
														id = sp.load(ctx, R.raw.complete,
																1);
														break;

												}
												tv_fire.setTextColor(Color.RED);
												alarm_flag_fire = 1;
										}
								} else {
										// A frozen countdown keeps whatever text its button
										// handler last wrote and shrinks to size 15.
										tv_fire.setTextSize(15);
								}

								if (flag_water == 0) {
										// Live countdowns are drawn at size 25 so they stand out
										// from frozen ones.
										tv_water.setTextSize(25);
										if (time_water > 0) {
												// Minutes are whole seconds divided by 60, and the
												// seconds are what is left over. For 125,400 ms that
												// is 125 s, or 2 minutes and 5 seconds, shown as 2 :
												// 05.
												tv_water.setText(time_water / 1000 / 60
														+ " : "
														+ df.format(time_water / 1000
																- (time_water / 1000 / 60)
																* 60));
										} else {

												// Integer division truncates toward zero, so both
												// parts come out negative and Math.abs makes them
												// positive. For -125,400 ms that gives -125 s, -2
												// minutes and -5 seconds, shown as -2 : 05. A
												// remainder of exactly 0 also lands here and shows
												// -0 : 00.
												tv_water.setText("-"
														+ Math.abs(time_water / 1000
																/ 60)
														+ " : "
														+ df.format(Math
																.abs(time_water / 1000
																		- (time_water / 1000 / 60)
																		* 60)));

										}
										// Warns while fewer than one whole minute remains,
										// including after the target has passed. 59,999 ms gives 0
										// minutes and triggers it; 60,000 ms gives 1 and does not.
										if (time_water / 1000 / 60 < 1
												&& alarm_flag_water == 0) {
												switch (am.getRingerMode()) {
												case AudioManager.RINGER_MODE_VIBRATE:
														Vibrator vibrator1 = (Vibrator) ctx
																.getSystemService(Context.VIBRATOR_SERVICE);
														vibrator1.vibrate(500);
														break;

												case AudioManager.RINGER_MODE_NORMAL:

														if (sp != null) {
																sp.release();
														}
														sp = new SoundPool(1,
																AudioManager.STREAM_MUSIC,
																0);
														sp.setOnLoadCompleteListener((pool, sampleId, status) -> pool
																.play(sampleId, 1, 1, 0, 0, 1f));
														id = sp.load(ctx, R.raw.complete,
																1);

												}
												tv_water.setTextColor(Color.RED);
												alarm_flag_water = 1;

										}
								} else {
										tv_water.setTextSize(15);
								}
								// Same display and warning steps as fire and water, applied to the
								// dragon target.
								if (flag_dragon == 0) {
										tv_dragon.setTextSize(25);
										if (time_dragon > 0) {
												tv_dragon.setText(time_dragon / 1000 / 60
														+ " : "
														+ df.format(time_dragon / 1000
																- (time_dragon / 1000 / 60)
																* 60));

										} else {
												tv_dragon.setText("-"
														+ Math.abs(time_dragon / 1000
																/ 60)
														+ " : "
														+ df.format(Math
																.abs(time_dragon / 1000
																		- (time_dragon / 1000 / 60)
																		* 60)));
										}
										if (time_dragon / 1000 / 60 < 1
												&& alarm_flag_dragon == 0) {
												switch (am.getRingerMode()) {
												case AudioManager.RINGER_MODE_VIBRATE:
														Vibrator vibrator1 = (Vibrator) ctx
																.getSystemService(Context.VIBRATOR_SERVICE);
														vibrator1.vibrate(500);
														break;

												case AudioManager.RINGER_MODE_NORMAL:

														if (sp != null) {
																sp.release();
														}
														sp = new SoundPool(1,
																AudioManager.STREAM_MUSIC,
																0);
														sp.setOnLoadCompleteListener((pool, sampleId, status) -> pool
																.play(sampleId, 1, 1, 0, 0, 1f));
														id = sp.load(ctx, R.raw.complete,
																1);

												}
												tv_dragon.setTextColor(Color.RED);
												alarm_flag_dragon = 1;

										}
								} else {
										tv_dragon.setTextSize(15);
								}
								// The kingdragon target is set 600 s ahead, so it starts from 10 :
								// 00 but warns at the same one-minute mark as the others.
								if (flag_kingdragon == 0) {
										tv_kingdragon.setTextSize(25);
										if (time_kingdragon > 0) {
												tv_kingdragon.setText(time_kingdragon
														/ 1000
														/ 60
														+ " : "
														+ df.format(time_kingdragon
																/ 1000
																- (time_kingdragon / 1000 / 60)
																* 60));

										} else {
												tv_kingdragon.setText("-"
														+ Math.abs(time_kingdragon
																/ 1000 / 60)
														+ " : "
														+ df.format(Math
																.abs(time_kingdragon
																		/ 1000
																		- (time_kingdragon / 1000 / 60)
																		* 60)));
										}
										if (time_kingdragon / 1000 / 60 < 1
												&& alarm_flag_kingdragon == 0) {
												switch (am.getRingerMode()) {
												case AudioManager.RINGER_MODE_VIBRATE:
														Vibrator vibrator1 = (Vibrator) ctx
																.getSystemService(Context.VIBRATOR_SERVICE);
														vibrator1.vibrate(500);
														break;

												case AudioManager.RINGER_MODE_NORMAL:

														if (sp != null) {
																sp.release();
														}
														sp = new SoundPool(1,
																AudioManager.STREAM_MUSIC,
																0);
														sp.setOnLoadCompleteListener((pool, sampleId, status) -> pool
																.play(sampleId, 1, 1, 0, 0, 1f));
														id = sp.load(ctx, R.raw.complete,
																1);

												}
												tv_kingdragon.setTextColor(Color.RED);
												alarm_flag_kingdragon = 1;

										}
								} else {
										tv_kingdragon.setTextSize(15);
								}
								// God and ele keep their text size while live and have no else
								// branch, so while frozen their text is left exactly as set
								// elsewhere.
								if (flag_god == 0) {

										if (time_god > 0) {
												tv_god.setText(time_god / 1000 / 60
														+ " : "
														+ df.format(time_god / 1000
																- (time_god / 1000 / 60)
																* 60));

										} else {
												tv_god.setText("-"
														+ Math.abs(time_god / 1000 / 60)
														+ " : "
														+ df.format(Math.abs(time_god
																/ 1000
																- (time_god / 1000 / 60)
																* 60)));
										}
										// These two warn earlier, below six whole minutes: 359,999
										// ms is 5 minutes and triggers, while 360,000 ms is 6 and
										// does not.
										if (time_god / 1000 / 60 < 6
												&& alarm_flag_god == 0) {
												switch (am.getRingerMode()) {
												case AudioManager.RINGER_MODE_VIBRATE:
														Vibrator vibrator1 = (Vibrator) ctx
																.getSystemService(Context.VIBRATOR_SERVICE);
														vibrator1.vibrate(500);
														break;

												case AudioManager.RINGER_MODE_NORMAL:

														if (sp != null) {
																sp.release();
														}
														sp = new SoundPool(1,
																AudioManager.STREAM_MUSIC,
																0);
														sp.setOnLoadCompleteListener((pool, sampleId, status) -> pool
																.play(sampleId, 1, 1, 0, 0, 1f));
														id = sp.load(ctx, R.raw.complete,
																1);
												
												}
												tv_god.setTextColor(Color.RED);
												alarm_flag_god = 1;
										}
								}
								if (flag_ele == 0) {
										if (time_ele > 0) {
												tv_ele.setText(time_ele / 1000 / 60
														+ " : "
														+ df.format(time_ele / 1000
																- (time_ele / 1000 / 60)
																* 60));

										} else {
												tv_ele.setText("-"
														+ Math.abs(time_ele / 1000 / 60)
														+ " : "
														+ df.format(Math.abs(time_ele
																/ 1000
																- (time_ele / 1000 / 60)
																* 60)));
										}
										if (time_ele / 1000 / 60 < 6
												&& alarm_flag_ele == 0) {
												switch (am.getRingerMode()) {
												case AudioManager.RINGER_MODE_VIBRATE:
														Vibrator vibrator1 = (Vibrator) ctx
																.getSystemService(Context.VIBRATOR_SERVICE);
														vibrator1.vibrate(500);
														break;

												case AudioManager.RINGER_MODE_NORMAL:

														if (sp != null) {
																sp.release();
														}
														sp = new SoundPool(1,
																AudioManager.STREAM_MUSIC,
																0);
														sp.setOnLoadCompleteListener((pool, sampleId, status) -> pool
																.play(sampleId, 1, 1, 0, 0, 1f));
														id = sp.load(ctx, R.raw.complete,
																1);

												}
												tv_ele.setTextColor(Color.RED);
												alarm_flag_ele = 1;

										}
								}
						}
						// Restarting here keeps the ticks going past the timer's fixed length.
						public void onFinish() {
								_timer.cancel();
								_timer.start();
						}
				};
		}
		/**
		 * Returning false keeps the options menu from being shown.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
				return false;
		}
		/**
		 * Handles every button. The start check at the top reads the flags as they were before
		 * this click changes them, and each branch below compares the clicked view's id with one
		 * button, so only one branch runs.
		 */
		@SuppressLint("ShowToast")
		@Override
		public void onClick(View v) {
				// timer start
				if (flag_fire == 0 && flag_water == 0 && flag_dragon == 0
						&& flag_kingdragon == 0) {
						// Starts the timer only while the first four countdowns are all live,
						// which holds on the first click and on the first click after a reset.
						_timer.start();
				}
			
				// A fire click freezes fire and kingdragon and restarts the 15-minute targets of
				// water and dragon if they are live. Once water is also frozen, it restarts dragon
				// and makes it live.
				if (v.getId() == R.id.btn_fire) {
						 tv_fire.setTextColor(Color.BLACK);
						 tv_water.setTextColor(Color.BLACK);

						if (flag_water == 0) {
								Calendar cal_now = Calendar.getInstance();
								cal_water = Calendar.getInstance();
								// Calendar is lenient by default, so a second value past 59 rolls
								// into later minutes: at second 45, setting 945 lands about 15
								// minutes after the moment read.
								cal_water.set(Calendar.SECOND, cal_now
										.get(Calendar.SECOND) + min_15);
								tv_water.setTextColor(Color.BLACK);
								alarm_flag_water = 0;
						}
						if (flag_dragon == 0) {
								Calendar cal_now = Calendar.getInstance();
								cal_dragon = Calendar.getInstance();
								cal_dragon.set(Calendar.SECOND, cal_now
										.get(Calendar.SECOND) + min_15);
								tv_dragon.setTextColor(Color.BLACK);
								alarm_flag_dragon = 0;
						}
						btn_fire.setEnabled(false);
						tv_fire.setText("15 : 00");
						tv_fire.setTextColor(Color.BLACK);
						tv_fire.setEnabled(false);
						btn_kingdragon.setEnabled(false);
						tv_kingdragon.setText("10 : 00");
						tv_kingdragon.setTextColor(Color.BLACK);
						tv_kingdragon.setEnabled(false);

						flag_fire = 1;
						if (flag_water == 0) {
								btn_water.setEnabled(true);
								tv_water.setEnabled(true);

						}
						if (flag_dragon == 0) {
								btn_dragon.setEnabled(true);
								tv_dragon.setEnabled(true);
						}
						// 화염, 수룡길 종료 시 지옥길 자동 실행
						if (flag_fire == 1 && flag_water == 1) {
							
								
								// Reached when fire and water are both frozen; dragon gets a fresh
								// 15-minute target and becomes live again.
								Calendar cal_now = Calendar.getInstance();
								cal_dragon = Calendar.getInstance();
								cal_dragon.set(Calendar.SECOND, cal_now
										.get(Calendar.SECOND) + min_15);
								tv_dragon.setTextColor(Color.BLACK);
								alarm_flag_dragon = 0;
								flag_dragon = 0;
								btn_dragon.setEnabled(true);
								tv_dragon.setEnabled(true);
						}
						// Kingdragon stays frozen after a fire click, showing the 10 : 00 written
						// above.
						flag_kingdragon = 1;
				}
				// Mirrors the fire branch with fire and water swapped.
				if (v.getId() == R.id.btn_water) {
						 tv_fire.setTextColor(Color.BLACK);
						 tv_water.setTextColor(Color.BLACK);

						if (flag_fire == 0) {
								Calendar cal_now = Calendar.getInstance();
								cal_fire = Calendar.getInstance();
								cal_fire.set(Calendar.SECOND, cal_now
										.get(Calendar.SECOND) + min_15);
								alarm_flag_fire = 0;
								tv_fire.setTextColor(Color.BLACK);

						}
						if (flag_dragon == 0) {
								Calendar cal_now = Calendar.getInstance();
								cal_dragon = Calendar.getInstance();
								cal_dragon.set(Calendar.SECOND, cal_now
										.get(Calendar.SECOND) + min_15);
								alarm_flag_dragon = 0;
								tv_dragon.setTextColor(Color.BLACK);

						}
						btn_water.setEnabled(false);
						tv_water.setText("15 : 00");
						tv_water.setTextColor(Color.BLACK);
						tv_water.setEnabled(false);
						btn_kingdragon.setEnabled(false);
						tv_kingdragon.setText("10 : 00");
						tv_kingdragon.setTextColor(Color.BLACK);
						tv_kingdragon.setEnabled(false);
						flag_water = 1;
						if (flag_fire == 0) {
								btn_fire.setEnabled(true);
								tv_fire.setEnabled(true);

						}
						if (flag_dragon == 0) {
								btn_dragon.setEnabled(true);
								tv_dragon.setEnabled(true);

						}
						// 화염, 수룡길 종료 시 지옥길 자동 실행
						if (flag_fire == 1 && flag_water == 1) {
								Calendar cal_now = Calendar.getInstance();
								cal_dragon = Calendar.getInstance();
								cal_dragon.set(Calendar.SECOND, cal_now
										.get(Calendar.SECOND) + min_15);
								tv_dragon.setTextColor(Color.BLACK);
								alarm_flag_dragon = 0;
								flag_dragon = 0;
								btn_dragon.setEnabled(true);
								tv_dragon.setEnabled(true);
						}
						flag_kingdragon = 1;
				}
				// A dragon click restarts fire and water at 15 minutes and kingdragon at 10
				// minutes, freezes dragon showing 15 : 00, and makes the other three live.
				if (v.getId() == R.id.btn_dragon) {
						 tv_dragon.setTextColor(Color.BLACK);
						// 화염
						Calendar cal_now = Calendar.getInstance();
						cal_fire = Calendar.getInstance();
						cal_fire.set(Calendar.SECOND, cal_now
								.get(Calendar.SECOND) + min_15);
						tv_fire.setTextColor(Color.BLACK);
						alarm_flag_fire = 0;

						// 수룡길
						cal_water = Calendar.getInstance();
						cal_water.set(Calendar.SECOND, cal_now
								.get(Calendar.SECOND) + min_15);

						tv_water.setTextColor(Color.BLACK);

						alarm_flag_water = 0;

						// kingdragon -> 10분
						cal_kingdragon = Calendar.getInstance();
						cal_kingdragon.set(Calendar.SECOND, cal_now
								.get(Calendar.SECOND) + min_10);
						tv_kingdragon.setTextColor(Color.BLACK);

						alarm_flag_kingdragon = 0;

						// 지옥길 버튼 hide
						btn_dragon.setEnabled(false);
						tv_dragon.setText("15 : 00");
						tv_dragon.setEnabled(false);
						// 버튼 visible
						btn_fire.setEnabled(true);
						tv_fire.setEnabled(true);
						btn_water.setEnabled(true);
						tv_water.setEnabled(true);
						btn_kingdragon.setEnabled(true);
						tv_kingdragon.setEnabled(true);
						flag_dragon = 1;
						flag_water = 0;
						flag_fire = 0;
						flag_kingdragon = 0;
				}
				// A kingdragon click restarts fire and water at 15 minutes and freezes both dragon
				// and kingdragon, showing their full lengths.
				if (v.getId() == R.id.btn_kingdragon) {
						 tv_kingdragon.setTextColor(Color.BLACK);
						Calendar cal_now = Calendar.getInstance();
						cal_fire = Calendar.getInstance();
						cal_fire.set(Calendar.SECOND, cal_now
								.get(Calendar.SECOND) + min_15);
						tv_fire.setTextColor(Color.BLACK);
						alarm_flag_fire = 0;
						cal_water = Calendar.getInstance();
						cal_water.set(Calendar.SECOND, cal_now
								.get(Calendar.SECOND) + min_15);
						tv_water.setTextColor(Color.BLACK);

						alarm_flag_water = 0;

						btn_dragon.setEnabled(false);
						tv_dragon.setText("15 : 00");
						tv_dragon.setTextColor(Color.BLACK);
						tv_dragon.setEnabled(false);
						btn_fire.setEnabled(true);
						tv_fire.setEnabled(true);
						btn_water.setEnabled(true);
						tv_water.setEnabled(true);
						btn_kingdragon.setEnabled(false);
						tv_kingdragon.setText("10 : 00");
						tv_kingdragon.setTextColor(Color.BLACK);

						tv_kingdragon.setEnabled(false);
						flag_kingdragon = 1;
						flag_dragon = 1;
						flag_water = 0;
						flag_fire = 0;
				}
				// Starts a 20-minute god countdown. If none of the first four has been frozen yet,
				// all four are frozen so only this one runs; the check at the top of this click
				// has already started the timer.
				if (v.getId() == R.id.btn_god) {
						tv_god.setTextColor(Color.BLACK);
						if (flag_fire == 0 && flag_water == 0 && flag_dragon == 0
								&& flag_kingdragon == 0) {
								flag_fire = 1;
								flag_water = 1;
								flag_dragon = 1;
								flag_kingdragon = 1;

						}
						Calendar cal_now = Calendar.getInstance();
						cal_god = Calendar.getInstance();
						cal_god.set(Calendar.SECOND, cal_now
								.get(Calendar.SECOND) + min_20);
						// Size 15 stays for the whole countdown, since the tick never changes
						// god's text size.
						tv_god.setTextSize(15);

						alarm_flag_god = 0;
						flag_god = 0;
				}
				// Same steps as the god branch, applied to ele.
				if (v.getId() == R.id.btn_ele) {
						tv_ele.setTextColor(Color.BLACK);
						if (flag_fire == 0 && flag_water == 0 && flag_dragon == 0
								&& flag_kingdragon == 0) {
								flag_fire = 1;
								flag_water = 1;
								flag_dragon = 1;
								flag_kingdragon = 1;
						}
						Calendar cal_now = Calendar.getInstance();
						cal_ele = Calendar.getInstance();
						cal_ele.set(Calendar.SECOND, cal_now.get(Calendar.SECOND)
								+ min_20);
						tv_ele.setTextSize(15);
						alarm_flag_ele = 0;
						flag_ele = 0;
				}
				// Cancels the timer, so the countdowns stay still until the next click restarts
				// it. Then it sets every target afresh, restores all texts, sizes and buttons, and
				// puts the flags back to their onCreate values.
				if (v.getId() == R.id.btn_reset) {
						_timer.cancel();
						Calendar cal_now = Calendar.getInstance();
						cal_fire = Calendar.getInstance();
						cal_water = Calendar.getInstance();
						cal_dragon = Calendar.getInstance();
						cal_kingdragon = Calendar.getInstance();
						cal_god = Calendar.getInstance();
						cal_ele = Calendar.getInstance();
						// All six targets are measured from the same reading of cal_now: 15, 15,
						// 15, 10, 20 and 20 minutes ahead.
						cal_fire.set(Calendar.SECOND, cal_now.get(Calendar.SECOND)
								+ min_15);
						cal_water.set(Calendar.SECOND, cal_now.get(Calendar.SECOND)
								+ min_15);
						cal_dragon.set(Calendar.SECOND,
								cal_now.get(Calendar.SECOND) + min_15);
						cal_kingdragon.set(Calendar.SECOND, cal_now
								.get(Calendar.SECOND) + min_10);
						cal_god.set(Calendar.SECOND, cal_now.get(Calendar.SECOND)
								+ min_20);
						cal_ele.set(Calendar.SECOND, cal_now.get(Calendar.SECOND)
								+ min_20);
						tv_fire.setTextColor(Color.BLACK);
						tv_water.setTextColor(Color.BLACK);
						tv_dragon.setTextColor(Color.BLACK);
						tv_kingdragon.setTextColor(Color.BLACK);
						tv_god.setTextColor(Color.BLACK);
						tv_ele.setTextColor(Color.BLACK);
						tv_fire.setText("15 : 00");
						tv_water.setText("15 : 00");
						tv_dragon.setText("15 : 00");
						tv_kingdragon.setText("10 : 00");
						tv_god.setText("20 : 00");
						tv_ele.setText("20 : 00");
						btn_fire.setEnabled(true);
						btn_water.setEnabled(true);
						btn_dragon.setEnabled(true);
						btn_kingdragon.setEnabled(true);
						btn_god.setEnabled(true);
						btn_ele.setEnabled(true);
						// text 초기화
						tv_fire.setTextSize(15);
						tv_water.setTextSize(15);
						tv_dragon.setTextSize(15);
						tv_kingdragon.setTextSize(15);
						tv_god.setTextSize(15);
						tv_ele.setTextSize(15);

						flag_kingdragon = 0;
						flag_dragon = 0;
						flag_water = 0;
						flag_fire = 0;
						flag_god = 1;
						flag_ele = 1;
						alarm_flag_fire = 0;
						alarm_flag_water = 0;
						alarm_flag_dragon = 0;
						alarm_flag_kingdragon = 0;
						alarm_flag_god = 0;
						alarm_flag_ele = 0;
				}
		}
		/**
		 * Stops the ticks and frees the ad view and the last SoundPool before handing off to the
		 * superclass.
		 */
		protected void onDestroy() {
				_timer.cancel();
				adView.destroy();
				if (sp != null) {
						sp.release();
				}
				finish();
				super.onDestroy();
		}
}

/*
 * Records a new gesture pattern in two draws and saves it under the signed-in user's mobile
 * number. A GestureStage value drives the screen. setStage sets the header text and colour, turns
 * input on or off and runs the stage's action, and the pattern listener picks the next stage from
 * the current one and the drawn pattern. The first draw needs at least four cells and is copied to
 * chosenPattern; the second must equal it. Then saveNewPattern stores it through
 * PatternSerializer, sets GESTURE_JUST_SET and finishes. The stage and the chosen pattern go into
 * the instance state so a recreated activity resumes at the same step.
 */
package com.altevia.cp.pattern;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altevia.utils.DialogUtils;
import com.altevia.utils.Logger;
import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;
import com.altevia.global.GlobalConfig;

import java.util.ArrayList;
import java.util.List;

public class CreateGesturePasswordActivity extends BaseActivity implements
		View.OnClickListener {

	@BindView(R.id.gesturepwd_create_lockview) LockPatternView mLockPatternView;

	@BindView(R.id.gesturepwd_create_text) TextView mHeaderText;

	@BindView(R.id.gesturepwd_create_tel) TextView tvUserName;

	private Intent launchIntent;

	private Toast toast;

	/**
	 * Fills each stage's extraValue slot; every stage passes this value.
	 */
	private static final int NO_VALUE = -1;



	private GesturePasswordStore gesturePasswordStore;

	/**
	 * Bundle key for the current stage when the Activity is killed.
	 */
	private static final String STAGE_KEY = "uiStage";

	/**
	 * Bundle key for the chosen pattern when the Activity is killed.
	 */
	private static final String PATTERN_KEY = "chosenPattern";

	/**
	 * The pattern entered in the first step, to be confirmed.
	 */
	protected List<LockPatternView.PatternCell> chosenPattern = null;

	/**
	 * The current stage of creating the pattern.
	 */
	private GestureStage stage = GestureStage.Introduction;

	private String mobileNo = "";


	/**
	 * Five-cell pattern shown animated on HelpScreen; initViews fills it.
	 */
	private final List<LockPatternView.PatternCell> demoPattern =
			new ArrayList<LockPatternView.PatternCell>();


	/**
	 * Clears the drawn pattern when a delay posted by resetPatternDelayed or resetPatternAfter
	 * ends. It is posted on the view, so removeCallbacks on the view cancels a pending clear.
	 */
	private Runnable clearPatternRunnable = new Runnable() {
		@Override
		public void run() {
			mLockPatternView.clearPattern();
		}
	};

	/**
	 * Does nothing for any click.
	 */
	public void onClick(View view) {

	}

	TitleBar titleBar;



	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_create);
		ButterKnife.bind(this);
		// A fresh start begins at Introduction. A restart restores the chosen pattern first and
		// then the stage by its ordinal, so the enum order must match the one that was saved.
		if (savedInstanceState == null) {
			setStage(GestureStage.Introduction);
		} else {
			final String patternString =
					savedInstanceState.getString(PATTERN_KEY);
			if (patternString != null) {
				chosenPattern = PatternSerializer.stringToPattern
						(patternString);
			}
			setStage(GestureStage.values()[savedInstanceState.getInt(STAGE_KEY)]);
		}
		gesturePasswordStore = GesturePasswordStore.getInstance(this);
		initViews();
	}

	protected void initViews() {
		// initViews runs once per onCreate, and demoPattern is final and starts empty, so it holds
		// the five cells once.
		mobileNo = userData.getUserInfo().getMobileNo();
		demoPattern.add(LockPatternView.PatternCell.of(0, 0));
		demoPattern.add(LockPatternView.PatternCell.of(0, 1));
		demoPattern.add(LockPatternView.PatternCell.of(1, 1));
		demoPattern.add(LockPatternView.PatternCell.of(2, 1));
		demoPattern.add(LockPatternView.PatternCell.of(2, 2));
		// Numbers of ten or more characters are shown masked by Logger.hidePhoneNumber; shorter or
		// empty ones are shown as they are.
		if (!TextUtils.isEmpty(mobileNo) && mobileNo.length() >= 10) {
			tvUserName.setText(Logger.hidePhoneNumber(mobileNo));
		} else {
			tvUserName.setText(mobileNo);
		}
		mLockPatternView.setOnPatternListener(patternListener);
		mLockPatternView.setTactileFeedbackEnabled(true);
	}

	@Override protected void initTitleBar() {
		titleBar = ((TitleBar) findViewById(R.id.gesture_title));
		titleBar.isBackgroundTransparent();
	}

	@Override public boolean needGesture() {
		return false;
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The stage is stored by ordinal, and onCreate reads it back with GestureStage.values().
		outState.putInt(STAGE_KEY, stage.ordinal());
		if (chosenPattern != null) {
			outState.putString(PATTERN_KEY, PatternSerializer.patternToString(chosenPattern));
		}
	}



	private void setStage(GestureStage newStage) {



		stage = newStage;

		if (newStage == GestureStage.ChoiceTooShort) {
			// The too-short header takes the minimum length 4 as a format argument, the same bound
			// onPatternDetected checks.
			mHeaderText.setText(getResources().getString(
					newStage.headerResId, 4));
			mHeaderText.setTextColor(getResources().getColor(R.color
					.normal_red));
		} else {
			if (newStage== GestureStage.ConfirmWrong) {
				mHeaderText.setText(newStage.headerResId);
				mHeaderText.setTextColor(getResources().getColor(R.color
						.normal_red));
			} else {

				mHeaderText.setText(newStage.headerResId);
				mHeaderText.setTextColor(getResources().getColor(R.color
						.font_gesture_set));
			}
		}
		if (newStage.inputEnabled) {
			mLockPatternView.enableInput();
		} else {
			mLockPatternView.disableInput();
		}
		// Every stage starts in Correct mode; the two error stages switch to Wrong below and
		// schedule a clear.
		mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
		switch (this.stage) {
			case Introduction:
				mLockPatternView.clearPattern();
				break;
			case HelpScreen:
				mLockPatternView.setPattern(LockPatternView.DisplayMode.Animate, demoPattern);
				break;
			case ChoiceTooShort:
				mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				resetPatternDelayed();
				break;
			case FirstChoiceValid:
				// FirstChoiceValid is only passed through. It clears the drawing after 500 ms and
				// moves straight on to NeedToConfirm, whose header and input state replace its own
				// in the same call.
				resetPatternAfter(500);
				setStage(GestureStage.NeedToConfirm);
				break;
			case NeedToConfirm:
				break;
			case ConfirmWrong:
				mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				resetPatternDelayed();
				break;
			case ChoiceConfirmed:
				// Saving finishes the activity, so ChoiceConfirmed is the last stage.
				saveNewPattern();
				break;
		}
	}



	/**
	 * Any pending clear is removed first so only one is scheduled. The error stages keep the red
	 * pattern on screen for two seconds.
	 */
	private void resetPatternDelayed() {
		mLockPatternView.removeCallbacks(clearPatternRunnable);
		mLockPatternView.postDelayed(clearPatternRunnable, 2000);
	}

	private void resetPatternAfter(int delayMillis) {
		mLockPatternView.removeCallbacks(clearPatternRunnable);
		mLockPatternView.postDelayed(clearPatternRunnable, delayMillis);
	}

	private void saveNewPattern() {

		gesturePasswordStore.savePattern(userData.getUserInfo().getMobileNo(),
				PatternSerializer.patternToString(chosenPattern));

		DialogUtils.showMessage(this, "设置成功");
		GlobalConfig.GESTURE_JUST_SET = true;
		finish();
	}

	private void resetChoice() {
		setStage(GestureStage.Introduction);
		if (chosenPattern != null) {
			chosenPattern.clear();
		}

	}

	/**
	 * The stages of creating a gesture password.
	 */
	protected enum GestureStage {
		/**
		 * Arguments are the header string resource, an extra value (NO_VALUE for all) and whether
		 * input is enabled. The declaration order is the ordinal that gets saved.
		 */
		Introduction(R.string.lockpattern_recording_intro_header, NO_VALUE, true),
		HelpScreen(R.string.lockpattern_settings_help_how_to_record,	NO_VALUE, false),
		ChoiceTooShort(R.string.lockpattern_recording_incorrect_too_short,
						NO_VALUE, true),
		FirstChoiceValid(R.string.lockpattern_pattern_entered_header, NO_VALUE,
						false),
		NeedToConfirm(R.string.lockpattern_need_to_confirm, NO_VALUE, true),
		ConfirmWrong(R.string.lockpattern_need_to_unlock_wrong, NO_VALUE, true),
		ChoiceConfirmed(R.string.lockpattern_pattern_confirmed_header, NO_VALUE, false);

		GestureStage(int headerResId, int extraValue, boolean inputEnabled) {
			this.headerResId = headerResId;
			this.extraValue = extraValue;
			this.inputEnabled = inputEnabled;
		}

		/**
		 * The resource ID for the header text.
		 */
		final int headerResId;


		final int extraValue;


		/**
		 * Whether the user is allowed to enter a pattern.
		 */
		final boolean inputEnabled;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes without saving; every key event, back or not, is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return true;
	}

	protected LockPatternView.PatternListener patternListener =
			new LockPatternView.PatternListener() {
				@Override
				public void onPatternStart() {
					// A new draw cancels any pending clear so the stroke in progress is not wiped.
					mLockPatternView.removeCallbacks(clearPatternRunnable);
					showRecordingInProgress();
				}

				@Override
				public void onPatternCleared() {
					mLockPatternView.removeCallbacks(clearPatternRunnable);
				}

				@Override
				public void onPatternCellAdded(List<LockPatternView
						.PatternCell> pattern) {

				}

				/**
				 * * 1. 确定stage.
				 * 输入的pattern第一次输入
				 * 第二次跟第一次输入的确认,一致则表明信息输入成功
				 *
				 * @param pattern the completed pattern sent from the view
				 */
				@Override
				public void onPatternDetected(List<LockPatternView
						.PatternCell> pattern) {
					if (pattern != null) {
						// Example flow: at Introduction a 3-cell draw gives ChoiceTooShort, and a
						// 5-cell draw is copied to chosenPattern and leads through
						// FirstChoiceValid to NeedToConfirm. A different second draw gives
						// ConfirmWrong, which still accepts retries against the same
						// chosenPattern; an equal one gives ChoiceConfirmed and saves.
						if (stage == GestureStage.NeedToConfirm ||
								stage == GestureStage.ConfirmWrong) {
							if (chosenPattern == null) throw new
									IllegalStateException("null chosen pattern in " +
									"stage 'need to confirm");
							// List.equals compares the cells position by position, so the same
							// cells in another order do not match.
							if (chosenPattern.equals(pattern)) {
								setStage(GestureStage.ChoiceConfirmed);
							} else {
								setStage(GestureStage.ConfirmWrong);
							}
						} else if (stage == GestureStage.Introduction || stage
								== GestureStage.ChoiceTooShort) {
							if (pattern.size() < 4) {
								setStage(GestureStage.ChoiceTooShort);
							} else {
								// A copy is kept so that later changes to the listener's list do
								// not alter the chosen pattern.
								chosenPattern = new ArrayList<LockPatternView
										.PatternCell>(pattern);
								setStage(GestureStage.FirstChoiceValid);
							}
						} else {
							// Any other stage throws when a completed pattern arrives.
							throw new IllegalStateException("Unexpected " +
									"stage " + stage + " when " + "entering the " +
									"pattern.");
						}
					}
				}

				private void showRecordingInProgress() {
					// Shown while drawing; setStage replaces it when the draw completes.
					mHeaderText.setText(R.string.lockpattern_recording_inprogress);
					mHeaderText.setTextColor(getResources().getColor(R.color
							.font_gesture_set));
				}
			};
}

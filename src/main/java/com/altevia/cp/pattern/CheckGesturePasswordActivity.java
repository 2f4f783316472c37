/*
 * Asks the signed-in user to draw their saved gesture pattern, and finishes with RESULT_OK when it
 * matches. The stored pattern and a failure count kept per mobile number come from
 * GesturePasswordStore. Each wrong try raises the count, shows how many of five tries remain and
 * stores the count, so earlier failures still count after a restart. At five failures the view is
 * disabled, and a dialog wipes the saved pattern, resets the count and logs the user out; the
 * close text does the same at once. Leaving by back is possible only when the launching intent
 * sets KEY_BACK to 1.
 */
package com.altevia.cp.pattern;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altevia.utils.DialogUtils;
import com.altevia.base.BaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.view.TitleBar;
import com.altevia.global.GlobalConfig;

import java.util.List;

public class CheckGesturePasswordActivity extends BaseActivity implements View
		.OnClickListener {

	@BindView(R.id.gesturepwd_unlock_tel)
	TextView mHeadTextView;

	@BindView(R.id.gesturepwd_unlock_lockview) LockPatternView mLockPatternView;

	@BindView(R.id.gesturepwd_close_use_password)
	TextView tvCloseUsePassword;

	public static final String KEY_BACK = "key_back";

	/**
	 * Copied from the KEY_BACK extra. A value of 1 enables the back icon and the back key; any
	 * other value blocks both.
	 */
	int backType = 0;

	/**
	 * Wrong tries so far. It is read from the store at start, so failures from earlier sessions
	 * count towards the limit of five.
	 */
	private int failCount = 0;

	private GesturePasswordStore gesturePasswordStore;

	private Animation shakeAnimation;

	@BindView(R.id.gesturepwd_unlock_failtip) TextView gesturepwdUnlockFailtip;

	@BindView(R.id.gesturepwd_unlock_text) TextView gesturepwdUnlockText;

	@BindView(R.id.ll_gesturepwd_unlock) LinearLayout llGesturepwdUnlock;

	private Handler handler = new Handler();

	/**
	 * Posted after a wrong try so the red pattern stays visible for a moment. onPatternStart
	 * removes it, so a new drawing is not wiped mid-stroke.
	 */
	private Runnable clearPatternRunnable = new Runnable() {
		@Override public void run() {
			mLockPatternView.clearPattern();
		}
	};

	TitleBar titleBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_unlock);
		// titleBar has no BindView, so it is fetched directly before initViews uses it.
		titleBar = ((TitleBar) findViewById(R.id.gesture_title));
		ButterKnife.bind(this);
		shakeAnimation =
				AnimationUtils.loadAnimation(this, R.anim.shake_x);
		Intent intent = getIntent();
		if (intent != null) {
			backType = intent.getIntExtra(KEY_BACK, 0);
		}
		initViews();
	}

	protected void initViews() {
		titleBar.setTitlebar(getResources().getString(R.string
				.gesture_password_close));
		if (backType == 1) {
			titleBar.setLeftIcon(R.mipmap.back_white);
			titleBar.setLeftIconListener(this);
		} else {

			// Without backType 1, the left icon is made transparent and gets no listener, so
			// tapping it does nothing.
			titleBar.setLeftIcon(R.color.transparent);
			titleBar.setLeftIconListener(null);
		}
		gesturePasswordStore = GesturePasswordStore.getInstance(this);
		DialogUtils.setMargins(llGesturepwdUnlock, 0, 100, 0, 0);
		failCount = gesturePasswordStore.getFailCount(userData
				.getUserInfo().getMobileNo());
		// A stored count of five or more opens the reset dialog straight away.
		boolean tooManyAttempts = (5 - failCount <= 0);

		if (tooManyAttempts) {
			showTooManyAttemptsDialog();
		}

		mHeadTextView.setVisibility(View.GONE);
		tvCloseUsePassword.setVisibility(View.VISIBLE);
		mLockPatternView.setOnPatternListener(patternListener);
		mLockPatternView.setTactileFeedbackEnabled(true);

		tvCloseUsePassword.setOnClickListener(this);
	}

	@Override protected void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.gesture_title);
		titleBar.isBackgroundTransparent();
	}

	protected LockPatternView.PatternListener patternListener
			= new LockPatternView.PatternListener() {

		public void onPatternStart() {
			mLockPatternView.removeCallbacks(clearPatternRunnable);
			resetState();
		}

		public void onPatternCleared() {
			mLockPatternView.removeCallbacks(clearPatternRunnable);
		}

		public void onPatternCellAdded(List<LockPatternView.PatternCell>
				pattern) {

		}

		public void onPatternDetected(List<LockPatternView.PatternCell>
				pattern) {
			if (pattern != null) {
				if (pattern.size() >= 4) {
					verifyPattern(pattern);
				} else {
					verifyPattern(pattern);
					DialogUtils.showMessage(activity,
							"输入长度不够，请重试");

				}
			}
		}


		private void resetState() {
		}


	};

	/**
	 * 检查输入的手势密码是否正确
	 *
	 * @param pattern 输入的手势
	 */
	private void verifyPattern(List<LockPatternView.PatternCell> pattern) {
		String oldPattern = gesturePasswordStore.getPattern(userData.getUserInfo()
				.getMobileNo());
		// The drawing is compared as its serialized string with the stored one, so the store must
		// hold the PatternSerializer form.
		if (PatternSerializer.patternToString(pattern).equals(oldPattern)) {
			GlobalConfig.GESTURE_JUST_SET = false;
			// An unlock starts the failure count again.
			gesturePasswordStore.setFailCount(userData.getUserInfo().getMobileNo(), 0);
			setResult(RESULT_OK);
			finish();
		} else {
			mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			failCount++;
			// Example: with failCount 3 before this try, failCount becomes 4 and retry 1. One more
			// miss gives retry 0, which opens the dialog and schedules the lockout. A negative
			// retry shows and stores nothing.
			int retry = 5 - failCount;
			if (retry >= 0) {
				if (retry == 0) {
					showTooManyAttemptsDialog();
				}
				gesturepwdUnlockText.setText("登录密码错误，还可以再输入" +
						retry + "次");
				gesturepwdUnlockText.setTextColor(Color.RED);
				gesturepwdUnlockText.startAnimation(shakeAnimation);

				// At five failures the lockout runnable clears and disables the view after one
				// second, instead of only clearing it.
				if (failCount >= 5) {
					handler.postDelayed(lockOutRunnable, 1000);
				} else {
					mLockPatternView.postDelayed(clearPatternRunnable, 1000);
				}
				gesturePasswordStore.setFailCount(userData
						.getUserInfo().getMobileNo(), failCount);
			}
		}
	}


	private void showTooManyAttemptsDialog() {
		// The dialog's single button wipes this user's pattern, sets the count to zero and logs
		// out.
		DialogUtils.showDialog(activity, "密码错误超过5次，请用账号登录后重设密码"
				, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface
							dialog, int which) {
						gesturePasswordStore.savePattern(userData
								.getUserInfo()
								.getMobileNo(), "");
						gesturePasswordStore
								.setFailCount(userData
								.getUserInfo()
								.getMobileNo(), 0);
						userData.logout(activity
						);
					}
				}, null, "确定", "", false);

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gesturepwd_close_use_password:
			// Same reset as the dialog: empty pattern, zero count, then logout.
			gesturePasswordStore.savePattern(userData.getUserInfo()
					.getMobileNo(), "");
			gesturePasswordStore.setFailCount(userData.getUserInfo()
					.getMobileNo(), 0);
			userData.logout(activity);
			break;
		case R.id.title_left:
			finish();
			break;
		}
	}

	Runnable lockOutRunnable  = new Runnable() {
		@Override
		public void run() {
			mLockPatternView.clearPattern();
			mLockPatternView.setEnabled(false);
		}
	};

	@Override public void onBackPressed() {
		// Only backType 1 lets the default back handling run; every other value swallows the key.
		switch (backType) {
		default:
			break;
		case 1:
			super.onBackPressed();
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop discards this screen when the user leaves it, so it is not kept in the
		// back stack.
		finish();
	}
}

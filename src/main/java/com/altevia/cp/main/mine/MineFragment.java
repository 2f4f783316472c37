/*
 * Shows the user's profile screen. When signed in, it shows the name, mobile number, round avatar
 * and three counters (card count, limit and collections). When signed out, it shows a login prompt
 * and zeros. updateByUserInfo does all the drawing. onResume calls it first with the cached
 * mUserData. Then, if the user is signed in, onResume fetches fresh counters from "my/init",
 * writes them into the shared UserInfo and draws again. EventBus can also call updateByUserInfo
 * with new UserData while the fragment is started. When signed out, a tap on an entry that needs
 * an account starts login with a request code, and onActivityResult reads that code to open the
 * page first tapped.
 */
package com.altevia.cp.main.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.altevia.base.AbsBaseFragment;
import com.altevia.cp.R;
import com.altevia.cp.entities.UserData;
import com.altevia.cp.entities.UserInfo;
import com.altevia.cp.main.common.AddBillBlueWebViewActivity;
import com.altevia.cp.main.credit.loan.LifeNoteActivity;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.cp.main.mine.setting.SettingActivity;
import com.altevia.cp.share.ShareManager;
import com.altevia.cp.view.ValueTitleView;
import com.altevia.global.App;
import com.altevia.global.GlobalConfig;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends AbsBaseFragment {
	public static String defaultValue = "";

	public final static String TYPE_KEY = "type";
	@BindView(R.id.tv_mine_userName)
	TextView tvMineUserName;
	@BindView(R.id.tv_mine_userID)
	TextView tvMineUserID;
	@BindView(R.id.vtv_collet)
	ValueTitleView vtvCollet;
	@BindView(R.id.vtv_card_package)
	ValueTitleView vtvCardPackage;
	@BindView(R.id.vtv_white_note)
	ValueTitleView vtvWhiteNote;

	@BindView(R.id.iv_mine_userHead)
	ImageView ivhead;// 头像
	private boolean hasLoaded = false;

	@Override
	protected int getLayoutId() {
		return R.layout.main_mine_fragment;
	}

	@Override
	protected void checkNetwork() {
		if (!ApiUrls.isNetworkConnected()) {
			DialogUtils.showMessage(mContext, getString(R.string.net_no_connection));
		}
	}

	@Override
	public void onStart() {
		// Registering here and unregistering in onStop means UserData events reach
		// updateByUserInfo only between start and stop, and the fragment is never registered twice
		// at once.
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Drawing the cached data first fills the screen before any network reply; when signed out
		// this is the only update onResume makes.
		updateByUserInfo(mUserData);
		if (App.isLogined) {
			httpUtil.request(ApiUrls.getUrl("my/init"), ApiUrls.getBaseParams(false), new BaseRequestCallback(mContext) {
				@Override
				public void onSuccess(String result) {
					// Empty fields become "0" below. NumberUtils.toInt also falls back to 0 for
					// text that is not an integer, so "" gives "0" and then 0, and "12a" gives 0.
					// The limit and collection counts are stored as the server's text.
					String cardNums = JsonUtils.getValue(result, "cardNums");
					String limit = JsonUtils.getValue(result, "limit");
					String collections = JsonUtils.getValue(result, "myCollections");
					// The counters are written into the same UserInfo that mUserData holds, so the
					// redraw below and any later reader see the new values.
					UserInfo userInfo = mUserData.getUserInfo();
					// 信用卡数
					userInfo.setCardNum(NumberUtils.toInt(TextUtils.isEmpty(cardNums) ? "0" : cardNums, 0));
					// 白条总额度
					userInfo.setLimit(TextUtils.isEmpty(limit) ? "0" : limit);
					// 我的收藏数
					userInfo.setCollet(TextUtils.isEmpty(collections) ? "0" : collections);

					updateByUserInfo(mUserData);
				}

                @Override
                public void onReqStart() {
                    // The loading indicator covers the whole request and is cleared in
                    // onReqFinish, which runs whatever the outcome.
                    MineFragment.this.showLoading(true);
                }
                @Override
                public void onReqFinish() {
                    MineFragment.this.showLoading(false);

                }
			});
		}

	}

	/**
	 * This receives UserData posted on EventBus and runs on the main thread because it touches
	 * views. onResume and onActivityResult also call it directly with mUserData.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateByUserInfo(@NonNull UserData data) {
        if (App.isLogined) {
			UserInfo userInfo = data.getUserInfo();
			tvMineUserID.setText(data.getUserInfo().getMobileNo());
			// The nickname is preferred and the id is the fallback: an empty nickname with id
			// "1024" shows "1024".
			String name = TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getId() : userInfo.getNickName();
			tvMineUserName.setText(name);
			// Concatenating with "" turns the int card count into the text the view expects.
			vtvCardPackage.setValue("" + userInfo.getCardNum());
			vtvWhiteNote.setValue(userInfo.getLimit());
			vtvCollet.setValue(userInfo.getCollet());
			String imgUrl = userInfo.getHeadPath();
			if (TextUtils.isEmpty(imgUrl)) {
				// With no avatar URL, the bundled icon is shown without the circular crop used for
				// remote images.
				Glide.with(mContext).load(R.mipmap.icon_mf).placeholder(R.mipmap.icon_mf).into(ivhead);
			} else {
				DrawableTypeRequest<String> request = Glide.with(mContext).load(imgUrl);
				request.placeholder(R.mipmap.icon_mf).error(R.mipmap.icon_mf);
				// The remote image is loaded as a bitmap, center-cropped to the view, then wrapped
				// below in a circular drawable instead of being set directly.
				request.asBitmap().centerCrop().into(new BitmapImageViewTarget(ivhead) {
					@Override
					protected void setResource(Bitmap resource) {
						RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
						circularBitmapDrawable.setCircular(true);
						ivhead.setImageDrawable(circularBitmapDrawable);
					}
				});
			}
		} else {
			// Signed out: every label is reset, so values from a previous account do not stay on
			// screen.
			tvMineUserName.setText("登录/注册");
			tvMineUserID.setText("");
			vtvCardPackage.setValue("0");
			vtvWhiteNote.setValue("0");
			vtvCollet.setValue("0");
			Glide.with(mContext).load(R.mipmap.icon_mf).placeholder(R.mipmap.icon_mf).into(ivhead);
		}
	}

	@OnClick({ R.id.iv_mine_userHead, R.id.tv_mine_userName, R.id.vtv_card_package, R.id.vtv_white_note,
            R.id.vtv_collet, R.id.sv_mine_shebao, R.id.sv_mine_gongjijin, R.id.sv_mine_zhengxin,
            R.id.sv_mine_tuijian, R.id.sv_mine_shezhi })
	@Override
	public void onClick(View v) {
		// Entries that need an account branch on App.isLogined. Share, settings and collections
		// open without any check.
		switch (v.getId()) {
		case R.id.sv_mine_shebao:
			if (App.isLogined) {
				AddBillBlueWebViewActivity.launchShebao(mContext);
			} else {
				// Each code passed here has a matching case in onActivityResult, which opens the
				// same page once the user comes back signed in.
				toLogin(128);
			}
			break;
		case R.id.sv_mine_gongjijin:
			if (App.isLogined) {
				AddBillBlueWebViewActivity.launchGongjijin(mContext);
			} else {
				toLogin(129);
			}
			break;
		case R.id.sv_mine_zhengxin:
			if (App.isLogined) {
				AddBillBlueWebViewActivity.launchBankCredit(mContext);
			} else {
				toLogin(130);
			}
			break;
		case R.id.sv_mine_tuijian:
			ShareManager.getInstance().showShareDialog(mContext);
			break;
		case R.id.sv_mine_shezhi:
			SettingActivity.launch(mContext, SettingActivity.class);
			break;
		case R.id.iv_mine_userHead:
			if (App.isLogined) {
				// The name passed on is the label's current text, which is the nickname or the id.
				PersonalCenterActivity.launch(mContext, "username",
						tvMineUserName.getText().toString(), PersonalCenterActivity.class);
			} else {
				Intent tiao = new Intent(mContext, LoginActivity.class);
				// Code 137 makes onActivityResult redraw and then open the personal center after
				// login.
				startActivityForResult(tiao, 137);
			}
			break;
		case R.id.tv_mine_userName:
			// Tapping the name does nothing when signed in. Code 226 has no case in
			// onActivityResult, so the screen refreshes only through onResume.
			if (!App.isLogined) {
				Intent tiao = new Intent(mContext, LoginActivity.class);
				startActivityForResult(tiao, 226);
			}
			break;
		case R.id.vtv_card_package:
			// Code 132 maps to BankPakageActivity in onActivityResult.
			launchAfterLogin(BankPakageActivity.class, 132);
			break;
		case R.id.vtv_collet:
			MyCollectActivity.launch(mContext, MyCollectActivity.class);
			break;
		case R.id.vtv_white_note:
			// While GlobalConfig.CREDIT_LIFE_CLOSED is set, the limit entry only shows a hint.
			if (GlobalConfig.CREDIT_LIFE_CLOSED) {
				DialogUtils.showMessage(mContext, "敬请期待");
			} else {
				launchAfterLogin(LifeNoteActivity.class, 133);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Nothing happens unless the user is now signed in, so a cancelled login just leaves this
		// screen as it was.
		if (App.isLogined) {
			switch (requestCode) {
			case 128:
				AddBillBlueWebViewActivity.launchShebao(mContext);
				break;
			case 129:
				AddBillBlueWebViewActivity.launchGongjijin(mContext);
				break;
			case 130:
				AddBillBlueWebViewActivity.launchBankCredit(mContext);
				break;
			case 132:
				BankPakageActivity.launch(mContext, BankPakageActivity.class);
				break;
			case 133:
				LifeNoteActivity.launch(mContext, LifeNoteActivity.class);
				break;
			case 137:
				// This comes before onResume, so the name is drawn for the user just logged in.
				updateByUserInfo(mUserData);
				// The name is read from the label after the redraw above, so it belongs to the new
				// account.
				PersonalCenterActivity.launch(mContext, "username", tvMineUserName
						.getText().toString(), PersonalCenterActivity.class);
				break;
			default:
				break;
			}
		}

	}
}

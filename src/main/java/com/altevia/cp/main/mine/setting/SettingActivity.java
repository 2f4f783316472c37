/*
 * Handles taps on the settings screen by view id. The targets are gesture password setup, a
 * repayment-reminder toggle stored in SharedPrefs under "remind", two web pages, feedback, a
 * version dialog and logout. initView shows the reminder's current state, and onClick keeps the
 * stored flag and its label in step. Ids that are not in the switch are ignored.
 */
package com.altevia.cp.main.mine.setting;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.main.bill.detail.FeedbackActivity;
import com.altevia.cp.main.common.ShowBlueWebViewActivity;
import com.altevia.cp.pattern.CreateGesturePasswordActivity;
import com.altevia.cp.main.common.ShowWithWebViewActivity;
import com.altevia.cp.view.SelectView;
import com.altevia.global.NetworkConfig;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.SharedPrefs;

/**
 * Settings: security, repayment reminders, FAQ, contact, feedback, about, and log out.
 */
public class SettingActivity extends AbsBaseActivity {
    SelectView svSettingAnquan;
    /**
     * Shows the reminder state as 已开启 (on) or 已关闭 (off); initView and onClick both write to it.
     */
    SelectView svSettingTixing;
    Button btnButtom;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_setting_activity;
    }

    @Override
    protected void initView() {
        // A missing "remind" key counts as on, the same default that onClick uses when toggling.
        svSettingTixing.setResult(SharedPrefs.getInstance().getBoolean("remind", true) ? "已开启" : "已关闭");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sv_setting_anquan:
                launch(this, CreateGesturePasswordActivity.class);
                break;
            case R.id.sv_setting_tixing:
                // Flips the stored flag using the same true default. On a fresh install, the first
                // tap reads true, negates it to false, saves false and shows 已关闭.
                boolean remind = !SharedPrefs.getInstance().getBoolean("remind", true);
                SharedPrefs.getInstance().putBoolean("remind", remind);
                svSettingTixing.setResult(remind ? "已开启" : "已关闭");
                break;
            case R.id.sv_setting_changjian:
                ShowWithWebViewActivity.launch(this, "常见问题", NetworkConfig.WebLinkUrls.QUESTION_QUERY_URL,
                        ShowBlueWebViewActivity.class);
                break;
            case R.id.sv_setting_lianxi:
                ShowWithWebViewActivity.launch(this, "联系我们",
                        NetworkConfig.WebLinkUrls.BBS_URL + userData.getUserInfo().getMobileNo(), ShowBlueWebViewActivity.class);
                break;
            case R.id.sv_setting_dianping:
                launch(this, FeedbackActivity.class);
                break;
            case R.id.sv_setting_guanyu:
                try {
                    DialogUtils.showDialog(this, getString(R.string.app_name),
                            "版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName, null, null, "确定", null);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case R.id.btn_setting_tuichu:
                // Logs out through userData before this screen finishes.
                userData.logout(this);
                finish();
                break;
        }
    }
}

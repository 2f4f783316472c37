/*
 * Lets the user change their nickname. The title bar's right-hand text runs titleListener. It
 * sends non-empty text from edite_delete to the update endpoint through the current nikeListener,
 * and with empty text it closes the screen without a request. On success, nikeListener shows the
 * server's message, stores the field text as the nickname in userData, hides the keyboard and
 * finishes.
 */
package com.altevia.cp.main.mine;

import android.text.TextUtils;
import android.view.View;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.view.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

public final class SettingNameActivity extends AbsBaseActivity {
    /**
     * Created on first use by findCachedViewById; maps a view id to the view found for it.
     */
    private HashMap<Integer, View> findViewCache;
    /**
     * With empty input, nothing is sent; the keyboard is hidden and the screen closes.
     */
    private final View.OnClickListener titleListener = new View.OnClickListener() {
        public void onClick(View view) {
            String nickName = ((EditTextWithDel) findCachedViewById(R.id.edite_delete)).getText().toString();
            if (!TextUtils.isEmpty(nickName)) {
                Map<String, Object> params = new HashMap<>();
                params.put("nickName", nickName);
                // Goes through the getter, so a callback set with setNikeListener is the one used
                // for the next request.
                httpUtil.request(ApiUrls.getUrl("user/updateNickName"), params, getNikeListener());
            } else {
                hideInput();
                finish();
            }
        }
    };
    private BaseRequestCallback nikeListener = new BaseRequestCallback(this) {
        public void onReqStart() {
            showLoading(true);
        }

        public void onReqFinish() {
            showLoading(false);
        }

        public void onSuccess(String result) {
            ResultInfo info = JsonUtils.fromJson(result, ResultInfo.class);
            DialogUtils.showMessage(mActivity, info.getDisplayInfo());
            // The nickname is read again from the field when the response arrives, not taken from
            // the value that was sent. It is stored on every success, whatever the ResultInfo
            // contains.
            userData.getUserInfo().setNickName(((EditTextWithDel) findCachedViewById(R.id.edite_delete)).getText().toString());
            hideInput();
            finish();
        }
    };

    public final View.OnClickListener getTitleListener() {
        return this.titleListener;
    }

    public final BaseRequestCallback getNikeListener() {
        return this.nikeListener;
    }

    /**
     * Replaces the callback that titleListener passes with its next request.
     */
    public final void setNikeListener(BaseRequestCallback listener) {
        this.nikeListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_setting_name_activity;
    }

    /**
     * Sets the back icon and the right text "完成", and makes that text run titleListener.
     */
    @Override
    protected void initView() {
        ((TitleBar) findCachedViewById(R.id.title_bar)).setLeftIcon(R.mipmap.back_white).setRightText("完成").setRightTextListener(this.titleListener);
    }

    public void clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }

    }

    /**
     * Returns the cached view, or calls findViewById and stores the result. A null result is not
     * reused, so that id is looked up again on every call.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }

        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }

        return view;
    }
}

package com.altevia.cp.main.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.HttpUtil;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.view.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits the user's nickname and submits it from the title bar's right-hand text.
 */
public final class SettingNameActivity extends AbsBaseActivity {
    private HashMap findViewCache;
    private final View.OnClickListener titleListener = (View.OnClickListener)(new View.OnClickListener() {
        public final void onClick(View it) {
            String nickName = ((EditTextWithDel)SettingNameActivity.this._$_findCachedViewById(R.id.edite_delete)).getText().toString();
            // An empty name sends no request and simply closes the screen.
            if (!TextUtils.isEmpty((CharSequence)nickName)) {
                HashMap params = new HashMap();
                params.put("nickName", nickName);
                HttpUtil http = SettingNameActivity.this.httpUtil;
                String url = ApiUrls.getUrl("user/updateNickName");
                Map requestParams = (Map)params;
                http.request(url, requestParams, (RequestCallback)SettingNameActivity.this.getNikeListener());
            } else {
                SettingNameActivity.this.hideInput();
                SettingNameActivity.this.finish();
            }
        }
    });
    /**
     * Any successful response shows its display text, updates the cached nickname and closes the
     * screen.
     */
    private BaseRequestCallback nikeListener = (BaseRequestCallback)(new BaseRequestCallback((Context)this) {
        public void onReqStart() {
            SettingNameActivity.this.showLoading(true);
        }

        public void onReqFinish() {
            SettingNameActivity.this.showLoading(false);
        }

        public void onSuccess(String result) {
            ResultInfo info = JsonUtils.fromJson(result, ResultInfo.class);
            DialogUtils.showMessage((Context)SettingNameActivity.this.mActivity, info.getDisplayInfo());
            // Reads the field again at response time, which matches the sent value unless it was
            // edited during the request.
            SettingNameActivity.this.userData.getUserInfo().setNickName(((EditTextWithDel)SettingNameActivity.this._$_findCachedViewById(R.id.edite_delete)).getText().toString());
            SettingNameActivity.this.hideInput();
            SettingNameActivity.this.finish();
        }
    });

    public final View.OnClickListener getTitleListener() {
        return this.titleListener;
    }

    public final BaseRequestCallback getNikeListener() {
        return this.nikeListener;
    }

    public final void setNikeListener(BaseRequestCallback listener) {
        this.nikeListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_setting_name_activity;
    }

    @Override
    protected void initView() {
        ((TitleBar)this._$_findCachedViewById(R.id.title_bar)).setLeftIcon(R.mipmap.back_white).setRightText("完成").setRightTextListener(this.titleListener);
    }

    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    /**
     * Views are cached by id. An id that finds no view caches null and is looked up again on every
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View)this.findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.findViewCache.put(id, view);
        }

        return view;
    }
}

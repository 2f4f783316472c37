/*
 * Builds a discovery tab that shows a banner carousel, a paged discount strip, a news list, a top
 * advert and a marquee of bill reminders, all loaded over HTTP. Each request goes through httpUtil
 * with a callback whose onReqStart and onReqFinish toggle the loading indicator and whose
 * onSuccess updates the matching view. The fields selectedCity, defaultCity and locationCity are
 * shared by the city picker result, the location prompts and the request builders, so a change to
 * the city must keep all three and the saved "city_name" preference in step. Order matters:
 * initView sets up city state before the first location check, onStart registers for location
 * events, onResume starts the banner and reloads the index data and reminders, and onStop undoes
 * the registration and the banner turning.
 */
package com.altevia.cp.main.discover;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.Logger;
import com.altevia.utils.SharedPrefs;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.base.AbsBaseFragment;
import com.altevia.cp.R;
import com.altevia.cp.entities.ActivetInfo;
import com.altevia.cp.entities.AdvertInfo;
import com.altevia.cp.entities.CityInfoBean;
import com.altevia.cp.entities.CreditSetting;
import com.altevia.cp.entities.DiscoverInfo;
import com.altevia.cp.entities.NewsInfo;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.entities.SpeakInfo;
import com.altevia.cp.entities.kotlin.Discount;
import com.altevia.cp.entities.kotlin.RemindInfo;
import com.altevia.cp.main.bill.add.SelectCityFixActivity;
import com.altevia.cp.main.bill.detail.CardDetailActivity;
import com.altevia.cp.main.bill.detail.JDWhiteBillPeriodActivity;
import com.altevia.cp.main.bill.detail.LousDetailActivity;
import com.altevia.cp.main.bill.detail.ManualDetailActivity;
import com.altevia.cp.main.bill.detail.PhoneDetailActivity;
import com.altevia.cp.main.bill.detail.WhiteNoteLifeActivity;
import com.altevia.cp.main.bill.detail.periodwater.BillPeriodActivity;
import com.altevia.cp.main.bill.detail.periodwater.BillWaterBeforeActivity;
import com.altevia.cp.main.bill.detail.periodwater.DouDouDetailActivity;
import com.altevia.cp.main.common.AddBillBlueWebViewActivity;
import com.altevia.cp.main.common.BannerHolder;
import com.altevia.cp.main.common.BlueWithShareWebViewActivity;
import com.altevia.cp.main.common.ShareActivActivity;
import com.altevia.cp.main.common.ShowBlueWebViewActivity;
import com.altevia.cp.main.common.adapter.NewsAdapter;
import com.altevia.cp.main.credit.loan.kk.CreditLoanKaKaActivity;
import com.altevia.cp.main.discover.discount.DiscountActivity;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.cp.utils.Navigator;
import com.altevia.cp.view.MarqueeTextView;
import com.altevia.cp.view.page.PageIndicatorView;
import com.altevia.global.App;
import com.altevia.global.CityHelper;
import com.altevia.global.GlobalConfig;
import com.altevia.liveness.LivenessResultKeys;
import com.altevia.service.LocationSvc;
import com.altevia.view.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves two click sources through two onItemClick overloads: the four-argument one for the news
 * ListView and the int-position one for the banner carousel.
 */
public class DiscoverFragment extends AbsBaseFragment
        implements AdapterView.OnItemClickListener,
        OnItemClickListener {

    @BindView(R.id.marquee_layout)
    protected MarqueeTextView mMarqueeLayout;
    @BindView(R.id.convenientBanner)
    protected ConvenientBanner convenientBanner;
    @BindView(R.id.sv_content)
    protected ScrollView scrollView;
    @BindView(R.id.indicator)
    protected PageIndicatorView indicator;
    @BindView(R.id.pageView)
    protected RecyclerView pageView;
    @BindView(R.id.news_list)
    NoScrollListView newsList;
    @BindView(R.id.banner_top)
    protected ImageView adImageView;
    @BindView(R.id.layout_credit_top)
    protected View layoutCreditTop;
    @BindView(R.id.tv_discover_city)
    protected TextView tvCity;
    /**
     * Assigned only in initView, so the location dialogs and onActivityResult rely on initView
     * having run before they write preferences.
     */
    private SharedPrefs sharedPrefs;

    /**
     * Created lazily on the first non-null promo list and bound to discountList, so that list is
     * cleared and refilled in place rather than replaced.
     */
    private DiscountAdapter discountAdapter;
    protected List<Discount> discountList = new ArrayList<>();
    /**
     * City name from the latest location, cut at the suffix character in onLocationUpdate; empty
     * or null means no usable location yet.
     */
    private String locationCity;
    /**
     * The saved or confirmed city; it is the baseline isCityChanged compares against and the value
     * selectedCity falls back to.
     */
    private String defaultCity;
    /**
     * The city sent as "city" in the index and discount requests.
     */
    private String selectedCity;
    /**
     * Filled from the first advert by advertCallback; the top image opens its page only when both
     * this and advertTitle are non-empty.
     */
    private String advertPageUrl;
    private String advertImageUrl;
    private String advertTitle;

    /**
     * Reads the operation result first and only then parses the "data" array; only the first
     * advert is used, and its image is loaded with Glide into the top banner, which needs mContext
     * to be an Activity.
     */
    private RequestCallback advertCallback = new BaseRequestCallback(mContext) {
        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);
        }

        @Override
        public void onSuccess(String json) {
            ResultInfo resultInfo = JsonUtils.fromJson(json, ResultInfo.class);
            if (resultInfo.isOperationResult()) {
                String dataJson = JsonUtils.getValue(json, "data");
                List<AdvertInfo> adverts = JsonUtils.fromJsonList(dataJson, AdvertInfo.class);
                if (adverts.size() > 0) {
                    AdvertInfo adv = adverts.get(0);
                    advertImageUrl = adv.getImageUrl();
                    advertPageUrl = adv.getPageUrl();
                    advertTitle = adv.getTitle();
                    Glide.with((Activity) DiscoverFragment.this.mContext)
                            .load(advertImageUrl)
                            .into(adImageView);

                }
            }
        }
    };
    private NewsAdapter newsAdapter;

    /**
     * Replaces the reminder list with the "data" array, shows the marquee's parent row when at
     * least one reminder came back and hides it otherwise, then hands the same list to the
     * marquee.
     */
    private RequestCallback remindCallback = new BaseRequestCallback(mContext) {
        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);

        }

        @Override
        public void onSuccess(String s) {
            remindList.clear();
            remindList.addAll(JsonUtils.fromJsonList(JsonUtils.getValue(s, "data"), RemindInfo.class));
            if (remindList.size() > 0) {
                ((View) mMarqueeLayout.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) mMarqueeLayout.getParent()).setVisibility(View.GONE);
            }
            mMarqueeLayout.setContentList(remindList);

        }
    };
    private List<NewsInfo> newsInfoList = new ArrayList<>();
    private List<ActivetInfo> activeList = new ArrayList<>();
    /**
     * The same list object is given to the marquee, and closeRemindCallback reads its size right
     * after mMarqueeLayout.removeItem() to decide whether to hide the row.
     */
    private ArrayList<RemindInfo> remindList = new ArrayList<>();
    /**
     * Set from the credit setting response; true hides the top credit layout.
     */
    private boolean creditTopHidden = false;
    /**
     * Intent extra key under which handleRemindClick passes the reminder to each detail screen.
     */
    public static final String KEY_BILL_INFO = "key_billinfo";

    /**
     * Used only for reminder order type "18": the response's "data" field is a URL that is opened
     * in a web view with a fixed title.
     */
    private RequestCallback blueWebCallback = new BaseRequestCallback(mContext) {
        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);

        }

        @Override
        public void onSuccess(String json) {
            String url = JsonUtils.getValue(json, "data");
            Logger.log(getClass(), url);
            ShowBlueWebViewActivity.launch(DiscoverFragment.this.mContext, "信用卡代还", url, ShowBlueWebViewActivity.class);
        }
    };
    /**
     * Removes the current marquee item only when the server reports success, so a failed close
     * leaves the reminder shown.
     */
    private RequestCallback closeRemindCallback = new BaseRequestCallback(mContext) {
        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);

        }

        @Override
        public void onSuccess(String s) {
            ResultInfo info = JsonUtils.fromJson(s, ResultInfo.class);
            if (info.isOperationResult()) {
                mMarqueeLayout.removeItem();
                if (remindList.size() == 0) {
                    ((View) mMarqueeLayout.getParent()).setVisibility(View.GONE);
                }
            }

        }
    };

    /**
     * One response feeds three sections in order: banners, discounts, then news; a response that
     * does not parse to DiscoverInfo leaves all three untouched.
     */
    private RequestCallback indexDataCallback = new BaseRequestCallback(mContext) {
        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);

        }

        @Override
        public void onSuccess(String s) {
            DiscoverInfo info = JsonUtils.fromJson(s, DiscoverInfo.class);
            if (info != null) {
                refreshBanners(info.getActivList());
                refreshDiscounts(info.getPromoList());
                refreshNews(info.getAdInfoList());
            }
        }
    };
    /**
     * Passed to the city picker as a Serializable extra, so the list must stay serializable.
     */
    List<CityInfoBean> cityList = new ArrayList<>();
    /**
     * Comma-separated bank codes built by saveSelectedBanks and sent as "speBank" by
     * updateFragmentsStatus; empty until initView calls saveSelectedBanks.
     */
    protected String speBank = "";


    @Override
    protected int getLayoutId() {
        return R.layout.main_discover_fragment;
    }

    @Override
    protected void initView() {
        // Preferences and defaultCity are loaded before the location check below, because
        // onLocationUpdate compares the located city against defaultCity.
        sharedPrefs = SharedPrefs.getInstance();
        cityList = CityHelper.getInstance().getCityList(mContext);
        defaultCity = sharedPrefs.getString("city_name", "上海市");
        selectedCity = defaultCity;
        tvCity.setText(defaultCity);

        tvCity.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SelectCityFixActivity.class);
            intent.putExtra("citys", (Serializable) cityList);
            intent.putExtra("local_city", locationCity);
            intent.putExtra("select_from", true);
            // Request code 1003 is read back in onActivityResult, where a picked city replaces
            // both selectedCity and defaultCity.
            startActivityForResult(intent, 1003);

        });

        // 获取定位城市
        LocationSvc locationSvc = LocationSvc.getInstance();
        // The current location is checked once here; later fixes arrive through the EventBus
        // subscription.
        if (locationSvc != null) {
            onLocationUpdate(locationSvc.getLocation());
        }

        Map<String, Object> params = ApiUrls.getBaseParams(true);
        params.put("channel", App.channel);

        // The switches are applied only when the returned versionCode equals 206, the same number
        // sent as appVersion elsewhere: a zero vmoney hides the top credit layout, and zero
        // applyCreditCard or creditLife set the matching global flags. Any other version code
        // leaves the view and the globals untouched and only clears creditTopHidden.
        httpUtil.request(ApiUrls.getUrl("version/creditSetting"), params, new BaseRequestCallback(mContext) {

            @Override
            public void onReqStart() {
                showLoading(true);
            }

            @Override
            public void onReqFinish() {
                showLoading(false);

            }

            @Override
            public void onSuccess(String json) {
                CreditSetting creditSetting = JsonUtils.fromJson(json, CreditSetting.class);
                if (creditSetting != null) {
                    if (creditSetting.getVersionCode() == 206) {
                        creditTopHidden = (creditSetting.getVmoney() == 0);
                        layoutCreditTop.setVisibility(creditTopHidden ? View.GONE : View.VISIBLE);
                        GlobalConfig.HOT_BANKS_HIDDEN = (creditSetting.getApplyCreditCard() == 0);
                        GlobalConfig.CREDIT_LIFE_CLOSED = (creditSetting.getCreditLife() == 0);
                    } else {
                        creditTopHidden = false;
                    }
                }
            }
        });

        newsList.setOnItemClickListener(this);
        // The null check keeps an existing adapter bound to newsInfoList if initView runs again.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter(getActivity(), newsInfoList);
            newsList.setAdapter(newsAdapter);
        }
        Map<String, Object> advertParams = new HashMap<>();
        // Asks for adverts of type "1"; advertCallback uses the first one for the top image.
        advertParams.put("type", "1");

        httpUtil.request(ApiUrls.getUrl("content/adListByType"),
                advertParams, advertCallback, false);

        // Fills speBank from the stored subscription choice before onResume sends the first index
        // request.
        saveSelectedBanks(null);

    }


    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages turn every 3000 ms while the fragment is resumed; onStop stops it.
        convenientBanner.startTurning(3000);

        // Reloading on each resume picks up a city changed by the picker or a changed bank
        // subscription.
        updateFragmentsStatus();

        // Reminders are fetched only for logged-in users who keep them on in the settings (remind).
        if (App.isLogined && SharedPrefs.getInstance().getBoolean("remind", true))
            httpUtil.request(ApiUrls.getUrl("bill/remindMsg"), ApiUrls.getBaseParams(false), remindCallback);
        else
            ((View) mMarqueeLayout.getParent()).setVisibility(View.GONE);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Later location updates arrive from LocationSvc through EventBus while the tab shows.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // 停止翻页
        convenientBanner.stopTurning();
    }


    @Override
    @OnClick({R.id.iv_remind_close,
            R.id.ll_item_remind,R.id.ll_yongka_title, R.id.ll_youhui_title,
            R.id.rl_creditcard, R.id.rl_myLoan, R.id.tv_discover_sub, R.id.banner_top})
    public void onClick(View v) {
        // Login-gated actions use request codes that onActivityResult reuses: 134 opens the credit
        // loan screen after login and 136 opens the loan page after login.
        switch (v.getId()) {
            case R.id.rl_creditcard:
                launchAfterLogin(CreditLoanKaKaActivity.class, 134);
                break;
            case R.id.rl_myLoan:
                if (App.isLogined) {
                    // The page URL carries the logged-in user's mobile number, so this branch is
                    // only taken when App.isLogined is true.
                    ShareActivActivity.launch(mContext, "极速贷款", "https://app.company.example/data/rapidLoan/html/rapidLoan.html?channel=android&mobile=" + userData.getUserInfo().getMobileNo(),
                            ShareActivActivity.class);
                } else {
                    startActivityForResult(new Intent(mContext, LoginActivity.class), 136);
                }

                break;
            case R.id.tv_discover_sub:
                SubscripActivity.launch(mContext, SubscripActivity.class);
                break;
            case R.id.ll_item_remind:
            case R.id.iv_remind_close:
                // With one reminder, index 0 is used directly; otherwise the marquee's current
                // index picks the reminder on screen.
                RemindInfo remindInfo = remindList.size() == 1 ? remindList.get(0) : remindList.get(mMarqueeLayout.getCurrnetIndex());
                Map<String, Object> params = new HashMap<>();
                params.put("msgId", remindInfo.getMsgId());
                // Both the row and the close icon report the reminder closed; only a click on the
                // row also opens its detail screen.
                httpUtil.request(ApiUrls.getUrl("bill/closeRemind"), params, closeRemindCallback);
                if (v.getId() == R.id.ll_item_remind) {
                    handleRemindClick(remindInfo);
                }
                break;
            case R.id.ll_yongka_title:
                Intent intent1 = new Intent(mContext, AddBillBlueWebViewActivity.class);
                intent1.putExtra(AddBillBlueWebViewActivity.KEY_TITLE, "全部攻略");
                intent1.putExtra(AddBillBlueWebViewActivity.KEY_RETURN, AddBillBlueWebViewActivity.RETURN_TYPE_BACK);
                intent1.putExtra(AddBillBlueWebViewActivity.KEY_URL, "http://bbs.company.example/portal.php?mod=list&catid=1&os=mobile&phone=000****0000");
                startActivity(intent1);
                break;
            case R.id.ll_youhui_title:
                // An empty special number asks the discount screen for the general list for the
                // selected city and position.
                DiscountActivity.launchDisc(mContext, buildParams(""));
                break;
            case R.id.banner_top:
                // isNoneEmpty needs both title and URL to be non-empty, so the banner does nothing
                // until an advert with both has loaded.
                if (StringUtils.isNoneEmpty(advertTitle, advertPageUrl))
                    ShareActivActivity.launch(mContext, advertTitle, advertPageUrl, ShareActivActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the discount query: fixed fallback coordinates are replaced by the current location
     * when one is returned, and any exception while reading it keeps the fallback. Numbers are
     * turned into strings, so a latitude of 30.5 is sent as "30.5", and appVersion is always
     * "206".
     */
    @NonNull
    public HashMap<String, String> buildParams(String disSpecNo) {
        double lat = 31.245105d;
        double lng = 121.506377d;
        try {
            AMapLocation aMapLocation = LocationSvc.getInstance().getLocation();
            lng = aMapLocation.getLongitude();
            lat = aMapLocation.getLatitude();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("speNo", disSpecNo);
        params.put("city", selectedCity);
        params.put("lng", "" + lng);
        params.put("lat", "" + lat);
        params.put("appVersion", String.valueOf(206));
        return params;
    }

    /**
     * Runs on the main thread, both from EventBus and directly from initView; a null location
     * keeps the previous locationCity, which then drives the prompts below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationUpdate(AMapLocation location) {
        if (location != null) {
            locationCity = location.getCity();
        }

        // LOCATION_PROMPT_PENDING is cleared by both buttons, so this location-off dialog is offered only until
        // the user answers it once.
        if (TextUtils.isEmpty(locationCity) && GlobalConfig.LOCATION_PROMPT_PENDING) {//选择过后不再提示
            DialogUtils.showDialog(mContext, "定位服务未开启", "请进入到系统【设置】中打开开关，允许示例应用使用定位服务",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both dialog buttons clear the flag, so the same global value stops
                            // later location-off prompts.
                            GlobalConfig.LOCATION_PROMPT_PENDING = false;
                            Intent setting = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(setting);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GlobalConfig.LOCATION_PROMPT_PENDING = false;
                        }
                    }, "确定", "取消");
        }

        // StringUtils.indexOf returns -1 for a null or suffix-free name, and -1 or 0 leaves the
        // name unchanged; a suffix at index 2 keeps only the first two characters.
        int index = StringUtils.indexOf(locationCity, "市");

        if (index > 0 && index < locationCity.length())
            locationCity = locationCity.substring(0, index);

        // 如果城市变化，提示用户是否切换
        if (!TextUtils.isEmpty(locationCity) && isCityChanged() && GlobalConfig.CITY_SWITCH_PROMPT_PENDING) {
            // Confirming adopts the located city as both selected and default, saves it, clears
            // the saved city code and reloads the index data; cancelling keeps the default city
            // and also reloads. Either answer clears the global flag, so the switch is offered
            // once.
            DialogUtils.showDialog(mContext, "", "主人，是否切换到当前城市-" + locationCity, (dialog, which) -> {
                GlobalConfig.CITY_SWITCH_PROMPT_PENDING = false;
                selectedCity = locationCity;
                defaultCity = selectedCity;
                tvCity.setText(selectedCity);
                sharedPrefs.putString("city_name", selectedCity);
                sharedPrefs.putString("city_code", "");
                updateFragmentsStatus();
            }, (dialog, which) -> {
                GlobalConfig.CITY_SWITCH_PROMPT_PENDING = false;
                selectedCity = defaultCity;
                updateFragmentsStatus();
            }, "确定", "取消");
        } else
            selectedCity = defaultCity;
    }

    /**
     * Compares only the first two characters of the located and default cities: different prefixes
     * mean changed, equal prefixes mean unchanged, except for the two listed prefixes, where the
     * first three characters decide. Both names need at least two characters, or three for those
     * prefixes; the caller only passes a non-empty located name.
     */
    public boolean isCityChanged() {
        String subLocal = locationCity.substring(0, 2);
        String subDefault = defaultCity.substring(0, 2);
        if (subLocal.equalsIgnoreCase(subDefault)) {
            if ("张家".equalsIgnoreCase(subDefault) || "阿拉".equalsIgnoreCase(subDefault)) {
                if (!locationCity.substring(0, 3).equalsIgnoreCase(defaultCity.substring(0, 3))) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the reminder's order type string to a detail screen and passes the reminder under
     * KEY_BILL_INFO; several codes can share one screen. Type "18" opens no screen directly: it
     * first requests a URL, and blueWebCallback opens it. Unknown types are only logged.
     */
    private void handleRemindClick(RemindInfo bill) {
        switch (bill.getOrderType()) {
            case "WY00":
            case "YX00":
                CardDetailActivity.launch(mContext, KEY_BILL_INFO, bill, CardDetailActivity.class);
                break;
            case "4":
                PhoneDetailActivity.launch(mContext, KEY_BILL_INFO, bill, PhoneDetailActivity.class);
                break;
            case "5":
            case "SG00":
                ManualDetailActivity.launch(mContext, KEY_BILL_INFO, bill, ManualDetailActivity.class);
                break;
            case "HB00":
                LousDetailActivity.launch(mContext, KEY_BILL_INFO, bill, LousDetailActivity.class);
                break;
            case "JD00":
                JDWhiteBillPeriodActivity.launch(mContext, KEY_BILL_INFO, bill, JDWhiteBillPeriodActivity.class);
                break;
            case "BT00":
                WhiteNoteLifeActivity.launch(mContext, KEY_BILL_INFO, bill, WhiteNoteLifeActivity.class);
                break;
            case "17":
                DouDouDetailActivity.launch(mContext, KEY_BILL_INFO, bill, DouDouDetailActivity.class);
                break;
            case "2":
                // This case calls LousDetailActivity.launch but passes BillPeriodActivity as the
                // target class.
                LousDetailActivity.launch(mContext, KEY_BILL_INFO, bill, BillPeriodActivity.class);
                break;
            case "SH00":
                BillWaterBeforeActivity.launch(mContext, KEY_BILL_INFO, bill, BillWaterBeforeActivity.class);
                break;
            case "18":
                Map<String, Object> params = ApiUrls.getBaseParams(false);
                httpUtil.request(ApiUrls.getUrl("kakadai/initUrl"), params, blueWebCallback);
                break;
            default:
                Logger.log(getClass(), "info :%s", bill);

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // News rows carry their NewsInfo as a view tag under cb_item_tag; a row without one is
        // ignored.
        Object tag = view.getTag(R.id.cb_item_tag);
        if (tag == null || !(tag instanceof NewsInfo)) {
            return;
        }
        NewsInfo mNewsInfo = (NewsInfo) tag;
        BlueWithShareWebViewActivity.launch(getActivity(), mNewsInfo.getTitle(), mNewsInfo.getContentUrl(),
                BlueWithShareWebViewActivity.class);

    }

    /**
     * Results are read by request code. 1003 applies a city picked in the picker only on RESULT_OK
     * and does not reload here, since onResume runs afterwards and reloads the index data. 134,
     * 135 and 136 open their page only if the login succeeded, and 1001 shows the liveness result
     * flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            if (Activity.RESULT_OK == resultCode) {
                // The picker returns a CityInfoBean under "key_city"; the saved city code is
                // cleared in the same way as the location-switch path.
                CityInfoBean city = (CityInfoBean) data.getSerializableExtra("key_city");
                selectedCity = city.getName();
                defaultCity = selectedCity;
                sharedPrefs.putString("city_name", selectedCity);
                sharedPrefs.putString("city_code", "");
                tvCity.setText(selectedCity);
            }
        } else if (requestCode == 134) {
            if (App.isLogined)
                CreditLoanKaKaActivity.launch(mContext, CreditLoanKaKaActivity.class);
        } else if (requestCode == 135) {
            if (App.isLogined)
                ShareActivActivity.launch(mContext, "导账单抢50元话费", "https://app.company.example/yaoyiyao/html/shakeRule.html?token=" + ApiUrls.token,
                        ShareActivActivity.class);
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            boolean result = data.getBooleanExtra(LivenessResultKeys.statusKey, false);
            DialogUtils.showMessage(mContext, "活体检测结果" + result);
        } else
        if (136 == requestCode) {
            if (App.isLogined)
                ShareActivActivity.launch(mContext, "极速贷款", "https://app.company.example/data/rapidLoan/html/rapidLoan.html?channel=android&mobile=" + userData.getUserInfo().getMobileNo(),
                        ShareActivActivity.class);
        }

    }

    /**
     * Callback method to be invoked when an item in this view has been
     * clicked.
     *
     * @param position Number of the item that was clicked.
     */
    @Override
    public void onItemClick(int position) {//BannerHolder点击
        // The position is bounds-checked against activeList, which refreshBanners also gives to
        // the carousel, so an index out of range is ignored.
        if (activeList != null)
            if (position >= 0 && position < activeList.size()) {
                ActivetInfo content = activeList.get(position);
                String url = content.getUrl();
                String title = content.getTitle();
                Navigator.getInstance().openUrl(mContext, url, title);
            }
    }

    /**
     * Sends the index query with the selected city, the current or fallback coordinates,
     * appVersion 206, newsType "1" and the subscribed banks; it also refreshes locationCity from
     * the current location when one is available.
     */
    @Override
    public void updateFragmentsStatus() {
        double longitude = 121.506377;
        double latitude = 31.245105;
        try {
            AMapLocation aMapLocation = LocationSvc.getInstance().getLocation();
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            // This stores the name as the location gives it, without the trimming done in
            // onLocationUpdate.
            locationCity = aMapLocation.getCity();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("city", selectedCity);
        params.put("lng", "" + longitude);
        params.put("lat", "" + latitude);
        params.put("appVersion", String.valueOf(206));
        params.put("newsType", "1");
        params.put("speBank", speBank);

        httpUtil.request(ApiUrls.getUrl("spe/activity/queryIndexData"), params, indexDataCallback);
    }


    /**
     * A null SpeakInfo leaves the current news untouched but still scrolls to the top; otherwise
     * the list is refilled in place and the adapter is created once or notified.
     */
    private void refreshNews(SpeakInfo obj) {
        if (obj != null) {
            newsInfoList.clear();
            newsInfoList.addAll(obj.getBodyList());
            // An empty body returns here, once a shown list knows its rows are gone.
            if (null == newsInfoList || newsInfoList.size() <= 0) {
                if (newsAdapter != null)
                    newsAdapter.notifyDataSetChanged();
                return;
            }
            if (newsAdapter == null) {
                newsAdapter = new NewsAdapter(mContext, newsInfoList);
                newsList.setAdapter(newsAdapter);
            } else {
                newsAdapter.notifyDataSetChanged();
            }
        }
        // Runs after every index response, so each reload returns the page to the top.
        scrollView.scrollTo(0, 0);

    }

    /**
     * The first non-null list sets up the page indicator (sized from that first count), a snap
     * helper and the adapter exactly once; later lists only notify the adapter, and a null list
     * changes nothing.
     */
    private void refreshDiscounts(List<Discount> newSeckillList) {
        if (newSeckillList != null) {
            discountList.clear();
            discountList.addAll(newSeckillList);
            if (discountAdapter == null) {
                discountAdapter = new DiscountAdapter(mContext, discountList);
                indicator
                        .initIndicator(discountList.size(), 5, 1)
                        .setRcv(pageView);
                new LinearSnapHelper().attachToRecyclerView(pageView);
                pageView.setAdapter(discountAdapter);
            } else
                discountAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Refills activeList in place and rebuilds the carousel pages on every call, with a
     * right-aligned indicator, this fragment as the click listener and an 800 ms page animation.
     */
    private void refreshBanners(List<ActivetInfo> activetInfos) {
        activeList.clear();
        activeList.addAll(activetInfos);
        convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public BannerHolder createHolder() {
                        return new BannerHolder();
                    }
                }, activeList)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this)
                .setScrollDuration(800);
    }

    /**
     * A null or empty set falls back to the banks stored by SubscripActivity. The set is turned
     * into a string and the brackets are stripped, so a set of A and B becomes "A, B", in HashSet
     * iteration order. The result is stored in speBank and also returned.
     */
    private String saveSelectedBanks(HashSet<String> bankCodes) {
        HashSet<String> codes;
        if (bankCodes == null || bankCodes.isEmpty()) {
            codes = SubscripActivity.getCheckBanks();
        } else {
            codes = bankCodes;
        }
        speBank = codes.toString().replace("[", "").replace("]", "");

        return speBank;
    }
}

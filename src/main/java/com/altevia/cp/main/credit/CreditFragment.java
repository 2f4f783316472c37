/*
 * Builds the credit tab: a pull-down frame around a scroll view, a paged strip of hot-bank offers,
 * a grid menu, a row of shortcut views and a news list. initData wires adapters and listeners onto
 * the bound views and then requests the news page. The request callback refills the shared
 * newsItems list and scrolls back to the top. Clicks arrive by three routes: the bound methods
 * onMenuClick and onClick, the grid's menuItemClickListener, and this class's onItemClick for news
 * rows. Each handler only starts another screen and keeps no state of its own.
 */
package com.altevia.cp.main.credit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.base.AbsBaseFragment;
import com.altevia.cp.R;
import com.altevia.cp.entities.NewsInfo;
import com.altevia.cp.entities.SpeakInfo;
import com.altevia.cp.entities.kotlin.HotBank;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.common.AddBillBlueWebViewActivity;
import com.altevia.cp.main.common.BanKaWebViewActivity;
import com.altevia.cp.main.common.BlueWithShareWebViewActivity;
import com.altevia.cp.main.common.adapter.NewsAdapter;
import com.altevia.cp.main.credit.func.BankListActivity;
import com.altevia.cp.main.credit.func.BankListDataProvider;
import com.altevia.cp.main.credit.limit.CreditLimitAcitivity;
import com.altevia.cp.main.credit.loan.HuiTouZhiActivity;
import com.altevia.cp.main.credit.loan.LifeNoteActivity;
import com.altevia.cp.main.credit.loan.kk.CreditLoanKaKaActivity;
import com.altevia.cp.main.discover.DiscoverFragment;
import com.altevia.cp.main.discover.discount.DiscountActivity;
import com.altevia.cp.view.page.PageIndicatorView;
import com.altevia.global.GlobalConfig;
import com.altevia.view.NoScrollListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditFragment extends AbsBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Created on the first initData only, and later calls reuse it so the six entries are not
     * appended to hotBanks again.
     */
    HotBankAdapter hotBankAdapter;

    private NewsAdapter newsAdapter;
    /**
     * Handed to NewsAdapter by reference. The request callback clears and refills this same list,
     * so notifyDataSetChanged is enough to show the new rows.
     */
    private List<NewsInfo> newsItems = new ArrayList<NewsInfo>();
    /**
     * Filled once by initData with six fixed offers, each an icon, a name, a tagline and an
     * application URL.
     */
    List<HotBank> hotBanks = new ArrayList<>();

    @BindView(R.id.sv_content)
    ScrollView mScrollView;
    @BindView(R.id.fragment_rotate_header_with_view_group_frame)
    PtrClassicFrameLayout rotateView;
    @BindView(R.id.card_news_list)
    NoScrollListView newsList;

    @BindView(R.id.pageView)
    protected RecyclerView pageView;
    @BindView(R.id.indicator)
    protected PageIndicatorView indicator;

    @BindView(R.id.ll_hot_bank)
    protected View hotView;
    @BindView(R.id.gv_credit_menu)
    GridView menuGrid;

    @Override
    protected int getLayoutId() {
        return R.layout.main_credit_fragment;
    }

    @Override
    protected void initData() {
        // With no connection only a message is shown; the setup and the news request below still
        // run.
        if (!ApiUrls.isNetworkConnected()) {
            DialogUtils.showMessage(mActivity, getString(R.string.net_no_connection));
        }

        // The pull header is an empty View, so nothing is drawn while the frame is pulled.
        rotateView.setHeaderView(new View(getActivity()));
        // Horizontal swipes, such as paging the hot-bank strip, stay with the child instead of
        // starting a pull.
        rotateView.disableWhenHorizontalMove(true);
        rotateView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when mScrollView can move no further up. The check uses
                // the scroll view, not the content view the frame passes in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mScrollView, header);
            }
        });

        // Guards both the list fill and the indicator setup. A second initData on the same
        // instance would otherwise add the six banks again, giving twelve entries.
        if (hotBankAdapter == null) {
            hotBanks.add(new HotBank(R.mipmap.icon_yh_zhongxin, "中信银行", "新户送拉杆箱",
                    "http://creditcard.ecitic.com/h5/shenqing/shanghu/index.html?sid=SJUSHLX3"));
            hotBanks.add(new HotBank(R.mipmap.icon_yh_xinye, "兴业银行", "5分钟极速下卡",
                    "https://ccshop.cib.com.cn:8010/application/cardapp/newfast/ApplyCard/toSelectCard?id=574c8c421c534a69b48b94700122f52b"));
            hotBanks.add(new HotBank(R.mipmap.icon_yh_guangda, "光大银行", "赠百元京东E卡",
                    "https://xyk.cebbank.com/cebmms/apply/ps/card-list.htm?level=124&pro_code=FHTG067632SJ89SHCY"));
            hotBanks.add(new HotBank(R.mipmap.icon_yh_minsheng, "民生银行", "商圈扫码最高立减100",
                    "https://creditcard.cmbc.com.cn/wsv2/?enstr=Jknd08fRiu7oIMgMMUq80FwX%2bFfx%2fIV2Oho8F3rwAdSJ9%2bL7%2fbuTd5DGMyx76hCtlucZ%2bBMm6uaH8LQVckHaAN%2feFScZHhfcyqSD2QaVk3CxdTHG%2bflA23ZUEZGo1uauurv0rFF8Le4ZnY701mJ0F1VeyZjhII116%2bQce60T37OFLyB%2bGdHQqT7n16raQ%2fMBUgpsU3nPUbvxvyaVccxFvoidUY7zw5Om%2bVD0TiOAJJeIKEXNxUZgm2vK8EL8Ts12JtFiB6TVt0h7czFlVfPIgVUbfGVrUHMx2D%2bB6ZKtRPMBALWb%2f%2bw1Uymyj8%2f7X6iZzPobLZxecBVr7jstrvJrcw%3d%3d"));
            hotBanks.add(new HotBank(R.mipmap.icon_yh_pufa, "浦发银行", "网申当天下卡",
                    "https://ecentre.spdbccc.com.cn/creditcard/indexActivity.htm?data=P1780937&itemcode=hzsb000042"));
            hotBanks.add(new HotBank(R.mipmap.icon_yh_shanghai, "上海银行", "周六美食半价",
                    "https://mbank.bankofshanghai.com/Latte/#/CreditHot?YLLink=720054"));
            hotBankAdapter = new HotBankAdapter(mActivity, hotBanks);

            // The indicator gets the entry count, six here, together with the constants 4 and 2,
            // and is tied to pageView.
            indicator.initIndicator(hotBanks.size(), 4, 2).setRcv(pageView);
        }
        // Set on every call, so a newly bound RecyclerView also gets the kept adapter.
        pageView.setAdapter(hotBankAdapter);

        // The grid gets a fresh adapter each time. Its row clicks go to menuItemClickListener,
        // while news rows go to onItemClick below.
        menuGrid.setAdapter(new CreditMenuAdapter(mActivity));
        menuGrid.setOnItemClickListener(menuItemClickListener);
        newsList.setOnItemClickListener(this);
        // Built only once, over the newsItems list that the callback later refills.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter(getActivity(), newsItems);
            newsList.setAdapter(newsAdapter);
        }

        // Sends page number "0" of news type "3" with caching enabled. The response goes to
        // newsRequestCallback, which shows a loading state for the duration of the request.
        Map<String, Object> map = new HashMap<>();
        map.put("needCache", true);
        map.put("newsType", "3");
        map.put("pageNum", "0");
        httpUtil.request(ApiUrls.getUrl("creditManual/queryList"), map, newsRequestCallback, false);

    }

    /**
     * Parses the JSON into SpeakInfo, replaces the contents of newsItems with its body list and
     * refreshes the list view. onReqStart and onReqFinish show and hide the loading indicator
     * around the request.
     */
    private RequestCallback newsRequestCallback = new BaseRequestCallback(getActivity()) {
        @Override
        public void onSuccess(String json) {
            SpeakInfo speakInfo = JsonUtils.fromJson(json, SpeakInfo.class);
            // A null parse result skips the list update but still reaches the scroll reset at the
            // end.
            if (speakInfo != null) {
                // Clear followed by addAll keeps the same list instance the adapter holds, so the
                // adapter sees the new rows without being rebuilt.
                newsItems.clear();
                newsItems.addAll(speakInfo.getBodyList());
                // An empty body returns here, before the scroll reset below, once the list shows it.
                if (newsItems == null || newsItems.size() <= 0) {
                    newsAdapter.notifyDataSetChanged();
                    return;
                } else {
                    // initData normally has already set the adapter; this branch builds one only
                    // if it has not.
                    if (newsAdapter == null) {
                        newsAdapter = new NewsAdapter(CreditFragment.this.mActivity, newsItems);
                        newsList.setAdapter(newsAdapter);
                    } else {
                        newsAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Reached after a non-empty load or a null parse result, and returns the page to its
            // top.
            mScrollView.scrollTo(0, 0);
        }

        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);
        }
    };

    @Override
    protected void updateViews() {
        super.updateViews();
        // Called on every updateViews. The hot-bank block is hidden while
        // GlobalConfig.HOT_BANKS_HIDDEN is set and shown otherwise.
        hotView.setVisibility(GlobalConfig.HOT_BANKS_HIDDEN ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.horizontal_menu_1, R.id.horizontal_menu_2, R.id.horizontal_menu_3,
            R.id.horizontal_menu_4, R.id.horizontal_menu_5, R.id.horizontal_menu_6})
    public void onMenuClick(View view) {
        // Menus 1, 2, 4 and 5 open the same bank-list screen with the same bank data. They differ
        // only in the mode value, 1 to 4, passed along.
        switch (view.getId()) {
            case R.id.horizontal_menu_1:
                BankListActivity.launch(mActivity, BankListDataProvider.getBanks(), 1, BankListActivity.class);
                break;
            case R.id.horizontal_menu_2:
                BankListActivity.launch(mActivity, BankListDataProvider.getBanks(), 2, BankListActivity.class);
                break;
            case R.id.horizontal_menu_3:
                // The host must be MainActivity with its discover tab fragment available. The
                // discount screen starts with that fragment's parameters built from an empty
                // string.
                DiscoverFragment discoverFragment = (DiscoverFragment) ((MainActivity) mActivity).getFragment(R.id.main_tabDiscover);
                DiscountActivity.launchDisc(mActivity, discoverFragment.buildParams(""));
                break;
            case R.id.horizontal_menu_4:
                BankListActivity.launch(mActivity, BankListDataProvider.getBanks(), 3, BankListActivity.class);
                break;
            case R.id.horizontal_menu_5:
                BankListActivity.launch(mActivity, BankListDataProvider.getBanks(), 4, BankListActivity.class);
                break;
            case R.id.horizontal_menu_6:
                CreditLifeActivity.launch(mActivity, CreditLifeActivity.class);
                break;
        }
    }

    /**
     * The binding class attaches this method to banner_top, ll_gonglve_more and the three credit
     * entries.
     */
    @OnClick({R.id.banner_top, R.id.ll_gonglve_more, R.id.credit_dial_view, R.id.tv_credit_fragment_paiHang,
            R.id.ll_credit_fragment_tishen})
    @Override
    public void onClick(View view) {
        // Each case opens one screen; an id outside the five bound ones does nothing.
        switch (view.getId()) {
            // The banner opens the same card-application page as the banka entry in the grid menu.
            case R.id.banner_top:
                //banner
                BanKaWebViewActivity.launch(mActivity, getString(R.string.get_credit_card),
                        "https://ccshop.cib.com.cn:8010/application/cardapp/newfast/ApplyCard/toSelectCard?id=574c8c421c534a69b48b94700122f52b", BanKaWebViewActivity.class);
                break;
            case R.id.credit_dial_view:
                MyCreditActivity.launch(mActivity, MyCreditActivity.class);
                break;
            case R.id.tv_credit_fragment_paiHang:
                //排行榜
                RPTopActivity.launch(mActivity,RPTopActivity.class);
                break;
            // Unlike the other cases, this builds the Intent by hand with title, return type and
            // URL extras, and starts it from the fragment.
            case R.id.ll_gonglve_more:
                //更多攻略
                Intent intent = new Intent(mActivity,AddBillBlueWebViewActivity.class);
                intent.putExtra(AddBillBlueWebViewActivity.KEY_TITLE,"全部攻略");
                intent.putExtra(AddBillBlueWebViewActivity.KEY_RETURN,AddBillBlueWebViewActivity.RETURN_TYPE_BACK);
                intent.putExtra(AddBillBlueWebViewActivity.KEY_URL,"http://bbs.example/portal.php?mod=list&catid=1&os=mobile&phone=130****0000");
                startActivity(intent);
                break;
            case R.id.ll_credit_fragment_tishen:
                //信用卡提升
                CreditLimitAcitivity.launch(mActivity,CreditLimitAcitivity.class);
                break;
        }
    }


    AdapterView.OnItemClickListener menuItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tag is read from the clicked row view, so a row without a MenuItem tag is
            // ignored.
            Object obj = view.getTag(R.id.cb_item_tag);
            if (obj == null || !(obj instanceof CreditMenuAdapter.MenuItem)) return;
            int resId = ((CreditMenuAdapter.MenuItem) obj).titleRes;
            // Dispatches on the item's title string resource, so the grid order does not matter.
            // Three different titles open the same loan screen, and titles not listed do nothing.
            switch (resId) {
                case R.string.credit_menu_kaka_loan:
                    //卡卡贷款
                    CreditLoanKaKaActivity.launch(mActivity, CreditLoanKaKaActivity.class);
                    break;
                case R.string.credit_menu_kakatest_title:
                    //卡卡测试
                    CreditLoanKaKaActivity.launch(mActivity, CreditLoanKaKaActivity.class);
                    break;
                case R.string.credit_menu_mifenbaitiao_title:
                    //米粉白条
                    LifeNoteActivity.launch(mActivity, LifeNoteActivity.class);
                    break;
                case R.string.credit_menu_huitouzhi_title:
                    HuiTouZhiActivity.launch(mActivity, HuiTouZhiActivity.class);
                    break;
                case R.string.credit_menu_xykdh_title:
                    CreditLoanKaKaActivity.launch(mActivity, CreditLoanKaKaActivity.class);
                    break;
                case R.string.credit_menu_report_title:
                    AddBillBlueWebViewActivity.launchBankCredit(mActivity);
                    break;
                case R.string.credit_menu_banka_title:
                    BanKaWebViewActivity.launch(mActivity, getString(R.string.get_credit_card),
                            "https://ccshop.cib.com.cn:8010/application/cardapp/newfast/ApplyCard/toSelectCard?id=574c8c421c534a69b48b94700122f52b", BanKaWebViewActivity.class);
                    break;
            }

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // News rows carry their NewsInfo as a tag; a row without one, or with another type, is
        // ignored.
        Object obj = view.getTag(R.id.cb_item_tag);
        if (obj == null || !(obj instanceof NewsInfo)) return;
        NewsInfo info = (NewsInfo) obj;
        // Opens the item's content URL in a web view titled with the item's title.
        BlueWithShareWebViewActivity.launch(getActivity(), info.getTitle(), info.getContentUrl(), BlueWithShareWebViewActivity.class);


    }

}

/*
 * Runs the bill screen: it loads a bill summary from "bill/index" on pull-to-refresh or on resume,
 * then fills three header figures, the bill list, two popup lists and a tip for one unpaid bill.
 * billResult holds the latest parsed response and is read by header taps, sync events and clicks.
 * billInfos, cardInfos and monthNotBills are owned by this fragment and handed to adapters, so
 * they are cleared and refilled in place rather than replaced. Row, header and button clicks meet
 * in onClick, onItemClick and onHeaderClick, which branch on view id or order type to open detail
 * screens, show payment dialogs or send requests. Bill sync progress arrives over EventBus only
 * between onStart and onStop; it is written into the shared BillInfo objects and the visible row
 * is redrawn through refreshOrderItem. showBillData expects initView to have created billAdapter
 * and initData to have created the popup adapters.
 */
package com.altevia.cp.main.bill;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.ImageUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.Logger;
import com.altevia.base.AbsBaseFragment;
import com.altevia.base.ViewHolderAdapter;
import com.altevia.base.ViewHolderAdapter.ViewHolder;
import com.altevia.cp.R;
import com.altevia.cp.entities.AdvertInfo;
import com.altevia.cp.entities.BaseOrder;
import com.altevia.cp.entities.BillInfo;
import com.altevia.cp.entities.BillResult;
import com.altevia.cp.entities.CardInfo;
import com.altevia.cp.entities.MonthNotBill;
import com.altevia.cp.entities.PhoneDetail;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.bill.add.menu.AddMainActivity;
import com.altevia.cp.main.bill.detail.CardDetailActivity;
import com.altevia.cp.main.bill.detail.JDWhiteBillPeriodActivity;
import com.altevia.cp.main.bill.detail.LousDetailActivity;
import com.altevia.cp.main.bill.detail.ManualDetailActivity;
import com.altevia.cp.main.bill.detail.PhoneDetailActivity;
import com.altevia.cp.main.bill.detail.WhiteNoteLifeActivity;
import com.altevia.cp.main.bill.detail.periodwater.BillPeriodActivity;
import com.altevia.cp.main.bill.detail.periodwater.BillWaterBeforeActivity;
import com.altevia.cp.main.bill.detail.periodwater.DouDouDetailActivity;
import com.altevia.cp.main.bill.paymoney.PayBackCallback;
import com.altevia.cp.main.bill.viewpagercards.FindAdapter;
import com.altevia.cp.main.bill.viewpagercards.PagerCardInfo;
import com.altevia.cp.main.bill.viewpagercards.ShadowTransformer;
import com.altevia.cp.main.common.ActionDialog;
import com.altevia.cp.main.common.ItemClickDispatcher.ItemClickListener;
import com.altevia.cp.main.common.ShowBlueWebViewActivity;
import com.altevia.cp.main.common.ShowCancleBlueWebViewActivity;
import com.altevia.cp.main.common.TypeDialog;
import com.altevia.cp.main.credit.loan.kk.CreditLoanKaKaActivity;
import com.altevia.cp.main.credit.withenote.WhiteNoteActivity;
import com.altevia.cp.main.discover.AnalyseActivity;
import com.altevia.cp.main.lifepay.PhonePayActivity;
import com.altevia.cp.main.lifepay.helper.LifePayHelper;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.cp.syc.BillSycService;
import com.altevia.cp.syc.entities.BillMessage;
import com.altevia.cp.syc.entities.SyncEnum;
import com.altevia.cp.syc.entities.SyncTaskResult.TaskStatus;
import com.altevia.cp.utils.FullyLinearLayoutManager;
import com.altevia.cp.utils.Navigator;
import com.altevia.cp.view.BillHeaderView;
import com.altevia.cp.view.MixVerfifyDialog;
import com.altevia.cp.view.TipsView;
import com.altevia.cp.view.TitleBar;
import com.altevia.global.App;
import com.altevia.global.GlobalConfig;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账单Fragment
 */
public class BillFragment extends AbsBaseFragment implements AdapterView.OnItemSelectedListener,
        OnItemClickListener, TypeDialog.PayTypeListener, ItemClickListener {

    /**
     * Intent extra key under which the chosen BillInfo goes to the detail screens and to
     * PhonePayActivity.
     */
    public static final String BILL_INFO_KEY = "key_billinfo";

    /**
     * Filled by updateFragmentsStatus from the MainActivity ad list; onItemClick(int) indexes into
     * it by position. The 4 is only an initial capacity, not a limit.
     */
    public List<AdvertInfo> adverts = new ArrayList<>(4);
    /**
     * Header figures filled by showBillData: this one shows the current month amount, bhvOutBill
     * the next month amount and bhvMaxFree the longest interest-free days. A tap on any of the
     * three goes to onHeaderClick.
     */
    @BindView(R.id.bhv_bill)
    protected BillHeaderView bhvBill;
    @BindView(R.id.bhv_max_free)
    protected BillHeaderView bhvMaxFree;
    @BindView(R.id.bhv_out_bill)
    protected BillHeaderView bhvOutBill;
    /**
     * Row data for billAdapter. initData creates it only when null, and showBillData clears and
     * refills it in place, so the adapter built in initView keeps a valid reference across
     * reloads.
     */
    List<BillInfo> billInfos;
    /**
     * Pull-to-refresh container. Starting a refresh calls loadBillData through the PtrHandler set
     * in initData, and refreshComplete is called on success, on error, on pause and at the start
     * of every load.
     */
    @BindView(R.id.fragment_rotate_header_with_view_group_frame)
    PtrClassicFrameLayout mRefreshView;
    /**
     * Shows pagerCards through findAdapter. ShadowTransformer receives this pager together with
     * selectorBill.
     */
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;
    @BindView(R.id.selector_bill)
    protected RadioGroup selectorBill;
    /**
     * Bill rows bound to billAdapter. refreshOrderItem and updateBillStatus look up its view
     * holders by adapter position.
     */
    @BindView(R.id.lv_content)
    RecyclerView lvContent;
    /**
     * Created together with billAdapter in initView. refreshOrderItem and updateBillStatus read
     * its first and last visible positions.
     */
    FullyLinearLayoutManager layoutManager;
    /**
     * 账单列表
     */
    BillAdapter billAdapter;
    /**
     * 最长免息卡片
     */
    CardInfoAdapter cardInfoAdapter;
    /**
     * 未出账单
     */
    MonthNotBillAdapter monthNotBillAdapter;
    /**
     * Backing list of cardInfoAdapter. showBillData refills it only when the response has a
     * non-empty card list, so an empty or missing list in a later response leaves the old entries
     * in place.
     */
    List<CardInfo> cardInfos = new ArrayList<>();
    /**
     * Backing list of monthNotBillAdapter, refilled under the same rule as cardInfos.
     */
    List<MonthNotBill> monthNotBills = new ArrayList<>();
    /**
     * Last parsed bill/index response. It stays null until the first success, and header clicks
     * and sync events check for that before reading it.
     */
    BillResult billResult = null;
    @BindView(R.id.sv_content)
    protected ScrollView scrollView;
    /**
     * Message 0x80 scrolls the content back to the top. onResume posts it with a 200 ms delay, and
     * setContentVisible posts it when the bill layout first appears. The no-argument Handler binds
     * to the Looper of the thread that creates the fragment.
     */
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x80:
                    scrollView.scrollTo(0, 0);
                    break;
                // Any message code other than 0x80 goes to the default Handler behaviour.
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };
    /**
     * Its right icon is routed to onClick in initTitleBar and handled under title_right and
     * title_left.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * 无账单时显示
     */
    @BindView(R.id.layout_bill_null)
    View layoutNull;
    /**
     * 有账单时显示
     */
    @BindView(R.id.layout_bill_all)
    View layoutAll;
    /**
     * Shown by showBillData for at most one unpaid bill. The bill is stored as the view tag, and
     * the button click reaches onClick under tips_button.
     */
    @BindView(R.id.tips_view)
    TipsView tipsView;
    /**
     * Recreated on each sync-status tap while a task waits for validation. It is kept in a field
     * so the dialog callbacks can dismiss it.
     */
    MixVerfifyDialog verifyDialog;
    /**
     * Sent as "readCache": true only with the first request loadBillData makes, and false with
     * every later request.
     */
    private boolean cacheEnabled = true;
    /**
     * Handles bill/index. billResult is replaced even when the new response has no orders. In that
     * case the empty-state layout is shown and the header figures and rows keep their old values.
     */
    RequestCallback billCallback = new BaseRequestCallback(activity) {

        @Override
        public void onSuccess(String data) {
            // Closes the pull header before the UI is updated, whatever the response holds.
            mRefreshView.refreshComplete();
            billResult = JsonUtils.fromJson(data, BillResult.class);
            if (billResult.getOrders() != null
                    && billResult.getOrders().size() > 0) {
                showBillData();
                setContentVisible(true);
            } else {
                setContentVisible(false);
            }
        }

        // The pull header must also close on failure, otherwise the refresh spinner would stay
        // open. The base callback then handles the error message.
        @Override
        public void onError(String message) {
            mRefreshView.refreshComplete();
            super.onError(message);
        }

        // Shows the loading indicator for the length of the request; onReqFinish hides it.
        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);
        }
    };
    /**
     * viewpager
     */
    private FindAdapter findAdapter;
    /**
     * pagerCards and the transformer are created once, under the findAdapter null check in
     * initView, so a rebuilt view reuses the same adapter and page list.
     */
    private ShadowTransformer shadowTransformer;
    /**
     * Three pages are added in initView, each with a background and zero to two button labels.
     */
    private List<PagerCardInfo> pagerCards = new ArrayList<>();
    /**
     * 白条代付
     */
    private RequestCallback payCallback = new BaseRequestCallback(activity) {
        // Handles the bill/life/payment response sent from the jiaoFei dialog. When
        // operationResult is true, the raw response goes to LifePayHelper.pay and a finish
        // callback reloads the bill list. When it is false, displayInfo is shown. A null parse
        // result does nothing.
        @Override
        public void onSuccess(String data) {
            ResultInfo resultInfo = JsonUtils.fromJson(
                    data,
                    ResultInfo.class);
            if (resultInfo != null) {
                if (resultInfo.isOperationResult()) {
                    LifePayHelper lifePayHelper = new LifePayHelper(BillFragment.this);

                    lifePayHelper.pay(data);
                    lifePayHelper
                            .setFinishCallback(new LifePayHelper.FinishCallback() {

                                @Override
                                public void finish(String orderId) {
                                    loadBillData();
                                }
                            });
                } else {
                    DialogUtils.showMessage(activity, resultInfo.getDisplayInfo());
                }
            }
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
    /**
     * 白条还款
     */
    private RequestCallback payMoneyCallback;
    /**
     * Handles kakadai/initUrl, sent from openBillDetail for order type "18". The "data" field of
     * the response is used as the page URL and opened in ShowBlueWebViewActivity.
     */
    private RequestCallback kakaInitCallback = new BaseRequestCallback(activity) {
        @Override
        public void onSuccess(String data) {
            String url = JsonUtils.getValue(data, "data");
            Logger.log(getClass(), url);
            ShowBlueWebViewActivity.launch(activity,
                    "信用卡代还", url,
                    ShowBlueWebViewActivity.class);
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

    /**
     * Called by a TypeDialog created with this fragment as listener in onClick. data is the object
     * passed to showFor, always a BillInfo on that path, so the cast holds there.
     */
    @Override
    public void onPayTypeClick(TypeDialog dialog, TypeDialog.PayType payType,
                               Object data) {
        handlePayType(dialog, payType, (BillInfo) data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_bill_fragment;
    }

    /**
     * The title bar's right icon and the empty-state add button both reach onClick, which opens
     * the add-bill flow or login for those ids.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleBar.setRightIconListener(this);
        titleBar.setTitleBackgroundResource(R.color.white);
        layoutNull.findViewById(R.id.btn_add_bill).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // When offline only a message is shown; setup continues, so a later refresh can still run.
        if (!ApiUrls.isNetworkConnected()) {
            DialogUtils.showMessage(activity, getString(R.string.net_no_connection));
        }
        if (billInfos == null)
            billInfos = new ArrayList<>(3);
        // Both popup adapters wrap the fragment's own lists, so showBillData refilling those lists
        // is enough for the next notifyDataSetChanged in onHeaderClick to show the new data.
        cardInfoAdapter = new CardInfoAdapter(activity, cardInfos);
        // payMoneyCallback is only assigned here, so handlePayType needs initData to have run
        // before its white-note repay branch.
        payMoneyCallback = new PayBackCallback(activity);
        monthNotBillAdapter = new MonthNotBillAdapter(activity, monthNotBills);
        // Keeps horizontal ViewPager swipes from starting a pull-to-refresh.
        mRefreshView.disableWhenHorizontalMove(true);
        mRefreshView.setLastUpdateTimeRelateObject(this);
        mRefreshView.setPtrHandler(new PtrHandler() {

            // A pull is allowed only when scrollView, not the content view passed in, is scrolled
            // to its top. Without this, pulling down in the middle of the list would start a
            // refresh.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                return PtrDefaultHandler
                        .checkContentCanBePulledDown(frame, scrollView,
                                header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadBillData();
            }
        });
    }

    /**
     * Closes any open pull header first. When the user is not logged in no request is sent and
     * billCallback never runs, so without this the header would stay open. Example: the first call
     * sends readCache true and clears cacheEnabled, so the second and later calls send false.
     */
    private void loadBillData() {
        mRefreshView.refreshComplete();
        if (App.isLogined) {
            Map<String, Object> map = ApiUrls.getBaseParams(true);
            map.put("readCache", cacheEnabled);
            // Stores the client in the httpUtil field, which the payment, repayment and detail
            // requests in this fragment also use.
            httpUtil = ApiUrls.getClient(activity);
            httpUtil.request(ApiUrls.getUrl("bill/index"), map, billCallback, false);
            cacheEnabled = false;
        }
    }

    /**
     * Formats both amounts with GlobalConfig.MONEY_FORMAT and passes true to setTextColor when a
     * value is zero. The max-day text is shown as received, then parsed with the 天 suffix removed
     * to check for zero: "45天" becomes 45. Text with any other non-digit character makes parseInt
     * throw NumberFormatException.
     */
    public void showBillData() {
        String money = GlobalConfig.MONEY_FORMAT.format(billResult
                .getCurMonthAmt());
        bhvBill.setBillAllCoun(money);
        bhvBill.setTextColor(billResult.getCurMonthAmt() == 0);

        money = GlobalConfig.MONEY_FORMAT.format(billResult
                .getNextMonthAmt());
        bhvOutBill.setBillAllCoun(money);
        bhvOutBill
                .setTextColor(billResult.getNextMonthAmt() == 0f);
        bhvMaxFree.setBillAllCoun(billResult.getMaxDay());
        int maxFree = Integer.parseInt(billResult.getMaxDay().replace(
                "天", ""));
        bhvMaxFree.setTextColor(maxFree == 0);

        // Rows are replaced only when the response has orders. billCallback only calls this method
        // in that case, so the list always matches the latest non-empty response.
        if (billResult.hasOrder()) {
            billInfos.clear();
            billInfos.addAll(billResult.getOrders());
            billAdapter.notifyDataSetChanged();
        }
        // Popup lists are refilled without a notify call. onHeaderClick notifies their adapters
        // when a popup is shown again.
        List<MonthNotBill> bills = billResult.getMonthNotBills();
        if (bills != null && bills.size() > 0) {
            monthNotBills.clear();
            monthNotBills.addAll(bills);
        }
        List<CardInfo> cards = billResult.getCardInfos();
        if (cards != null && cards.size() > 0) {
            cardInfos.clear();
            cardInfos.addAll(cards);
        }
        // The tip offers to mark the first unpaid bill as paid, until the user closes it.
        tipsView.setVisibility(View.GONE);
        // The tip is hidden just before this loop, so it stays hidden when App.hideTips is set or
        // every bill has status "1". Otherwise the first bill whose status is not "1" wins.
        // Example: statuses "1", "0", "0" show the second bill's title, due date and amount, and
        // the loop breaks.
        for (BillInfo bill : billInfos)
            if (!App.hideTips && !"1".equals(bill.getBillStatus())) {
                tipsView.setText(bill.getTitle() + " " + bill.getRepayDate() + " 到期，应还 ¥" + bill.getAmount());
                tipsView.setBtnText("设为已还");
                tipsView.setTag(bill);
                tipsView.setBtnClickListener(this);
                tipsView.setVisibility(View.VISIBLE);
                break;
            }
        // Brings the view back to the top after new data is shown.
        scrollView.smoothScrollTo(0, 0);
    }


    /**
     * The pager adapter and bill adapter are built only once and reused when the view is
     * recreated; on later calls only notifyDataSetChanged runs. billAdapter takes billInfos, so
     * initData must already have created that list.
     */
    @Override
    protected void initView() {
        if (findAdapter == null) {
            pagerCards.add(new PagerCardInfo(R.mipmap.find_bg1,
                    "邮箱导入",
                    "网银导入"));
            pagerCards.add(new PagerCardInfo(R.mipmap.find_bg2));
            pagerCards.add(new PagerCardInfo(R.mipmap.find_bg3,
                    "点击申请"));
            shadowTransformer = new ShadowTransformer(activity,
                    mViewPager, selectorBill);
            findAdapter = new FindAdapter(activity, pagerCards);
            findAdapter.setOnItemClickListener(this);
            findAdapter.setClickListener(this);
        }
        mViewPager.setAdapter(findAdapter);
        mViewPager.setPageTransformer(false, shadowTransformer);
        // With the three pages added above, a limit of 3 keeps every page alive off-screen.
        mViewPager.setOffscreenPageLimit(3);
        // Refreshes adverts from the host activity each time the view is set up.
        updateFragmentsStatus();
        if (billAdapter == null) {
            billAdapter = new BillAdapter(activity, billInfos);
            billAdapter.setItemClickListener(this);
            layoutManager = new FullyLinearLayoutManager(activity);
            // Row button clicks come back to onClick and row taps to onItemClick. A reload
            // request from a row calls loadBillData.
            billAdapter.setClickListener(this);
            // Lets a row ask for a full reload without knowing about the fragment.
            billAdapter.setBillAdapterListener(new BillAdapter.BillAdapterListener() {
                @Override
                public void onReload() {
                    loadBillData();
                }
            });
            lvContent.setLayoutManager(layoutManager);
            lvContent.setAdapter(billAdapter);
        } else {
            billAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches between the bill layout and the empty-state layout. The scroll-to-top message is
     * posted only when the bill layout was not showing before, so a reload while bills are on
     * screen does not move the scroll position. isShown also reports false when an ancestor is
     * hidden.
     */
    public void setContentVisible(boolean show) {
        if (show) {
            boolean wasAllShown = layoutAll.isShown();
            layoutAll.setVisibility(View.VISIBLE);
            layoutNull.setVisibility(View.GONE);
            if (!wasAllShown) {
                scrollHandler.sendEmptyMessageDelayed(0x80, 200);
            }
        } else {
            layoutNull.setVisibility(View.VISIBLE);
            layoutAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for sync events only while started, and onStop unregisters. The subscriber is
        // not sticky, so events posted while stopped are not delivered later.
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
        // Scrolls to the top after 200 ms and starts a refresh. The refresh reaches loadBillData
        // through the PtrHandler, so every resume reloads the bills.
        scrollHandler.sendEmptyMessageDelayed(0x80, 200);
        mRefreshView.autoRefresh(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the pull header so no refresh spinner is left open while paused.
        mRefreshView.refreshComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 账单同步更新
     *
     * @param result sync
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillSyc(List<TaskStatus> result) {
        // Delivered on the main thread, so rows can be refreshed directly. These BillInfo objects
        // are the same ones copied into billInfos, so setting a task status here also changes what
        // the adapter binds. Each status updates only the first order with equal orderId and
        // orderType. Statuses with no matching order are dropped.
        // A status that comes before the first load, or with no orders, has no row to update.
        if (billResult == null || billResult.getOrders() == null)
            return;
        // A status matches an order only when both orderId and orderType are equal. The inner loop
        // breaks at the first match, so duplicate orders after it keep their old status.
        List<BillInfo> orders = billResult.getOrders();
        for (TaskStatus taskStatus : result) {
            for (BillInfo info : orders) {
                if (taskStatus.getBillMessage().getOrderId().equals(info.getOrderId()) &&
                        taskStatus.getBillMessage().getOrderType().equals(info.getOrderType())) {
                    info.setTaskStatus(taskStatus);
                    refreshOrderItem(info);
                    break;
                }
            }
        }
    }

    /**
     * Each figure reacts only when there is something to show: the calendar needs a current month
     * amount above zero, the card popup needs more than zero free days, and the unpaid popup needs
     * a next month amount above zero.
     */
    @OnClick({R.id.bhv_bill, R.id.bhv_out_bill, R.id.bhv_max_free})
    protected void onHeaderClick(View view) {
        switch (view.getId()) {
            case R.id.bhv_bill:
                if (billResult != null && billResult.getCurMonthAmt() > 0f) {
                    BillCalendarActivity.launch(activity, "key_billcalendar", billResult.getBillCalendar(), BillCalendarActivity.class);
                }
                break;
            case R.id.bhv_max_free:
                if (billResult != null) {
                    int maxFree = Integer.parseInt(billResult.getMaxDay().replace(
                            "天", ""));
                    if (maxFree > 0) {
                        // The popup is built once and keeps cardInfoAdapter. Later taps only
                        // notify it, because showBillData refilled cardInfos in place.
                        if (maxFreePopWindow == null) {
                            maxFreePopWindow = new BillPopWindow(activity);
                            maxFreePopWindow.setTitle("最长免息");
                            maxFreePopWindow.setAdapter(cardInfoAdapter);
                        } else {
                            cardInfoAdapter.notifyDataSetChanged();
                        }
                        maxFreePopWindow.show();
                    }
                }
                break;
            case R.id.bhv_out_bill:
                if (billResult != null &&
                        billResult.getNextMonthAmt() > 0f) {
                    // Built once like the card popup. Later taps notify monthNotBillAdapter, whose
                    // list showBillData refills.
                    if (outBillPopWindow == null) {
                        outBillPopWindow = new BillPopWindow(activity);
                        outBillPopWindow.setTitle("未出账单");
                        outBillPopWindow.setAdapter(monthNotBillAdapter);
                    } else {
                        monthNotBillAdapter.notifyDataSetChanged();
                    }
                    outBillPopWindow.show();
                }
                break;
        }
    }

    /**
     * 最大免息弹出框
     */
    protected BillPopWindow maxFreePopWindow;
    /**
     * 未出账单弹出框
     */
    protected BillPopWindow outBillPopWindow;

    /**
     * Shared click handler for row buttons, title bar icons, pager and empty-state buttons, the
     * tip button and the sync-status label. It branches on view id, and ids not listed below go to
     * the base fragment.
     */
    @OnClick(2131230811)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right_recharge:
            case R.id.btn_right_pay:
                // Row pay buttons carry their BillInfo as view tag; clicks without one do nothing.
                // Order type "4" asks for confirmation and then loads phone bill details, "BT00"
                // goes straight to white-note repay, and any other type opens a pay-type dialog.
                Object tag = view.getTag();
                if (tag != null && tag instanceof BillInfo) {
                    final BillInfo info = (BillInfo) tag;
                    String billType = info.getOrderType();
                    if ("4".equalsIgnoreCase(billType)) {
                        new ActionDialog(activity, new ActionDialog.ActionDialogListener() {

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                Map<String, Object> params = new HashMap<>();
                                params.put("orderId", info.getOrderId());
                                params.put("orderType", info.getOrderType());
                                // After confirmation the phone bill detail is fetched.
                                // PhonePayActivity receives it under key "4" and the BillInfo
                                // under BILL_INFO_KEY. A null parse result opens nothing.
                                httpUtil.request(ApiUrls.getUrl("bill/mobile/getBillDetail"),
                                        params, new BaseRequestCallback(activity) {

                                            @Override
                                            public void onSuccess(String data) {
                                                PhoneDetail phoneDetail = JsonUtils
                                                        .fromJson(data, PhoneDetail.class);
                                                if (phoneDetail != null) {
                                                    Intent intent = new Intent(activity,
                                                            PhonePayActivity.class);
                                                    intent.putExtra("4",
                                                            phoneDetail);
                                                    intent.putExtra(BILL_INFO_KEY,
                                                            info);
                                                    // FLAG_ACTIVITY_NO_USER_ACTION keeps the current
                                                    // activity from getting onUserLeaveHint for this
                                                    // launch.
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                                    startActivity(intent);
                                                }
                                            }

                                            @Override
                                            public void onReqStart() {
                                                showLoading(true);
                                            }

                                            @Override
                                            public void onReqFinish() {
                                                showLoading(false);
                                            }
                                        });

                            }
                        }).showDialog();
                    } else if ("BT00".equalsIgnoreCase(billType)) {//白条还款
                        // Builds a PayType by hand. Its name must equal the matching case string
                        // in handlePayType for anything to happen; no dialog exists here, so null
                        // is passed.
                        handlePayType(null, new TypeDialog.PayType("白条还款", R.mipmap.ic_launcher), info);
                    } else {
                        // The dialog reports the chosen type back through onPayTypeClick with the
                        // bill as data.
                        new TypeDialog<>(activity,
                                this).setDialogTitle("还款方式")
                                .showFor(info);
                    }
                }
                break;
            case R.id.btn_right_jiaoFei:
                final Object tag1 = view.getTag();
                if (tag1 != null && tag1 instanceof BillInfo) {
                    final BillInfo info = (BillInfo) tag1;

                    // The fee dialog has its own listener and acts on only two type names; any
                    // other choice does nothing. The white-note payment asks for confirmation and
                    // then sends the order id and detail id to bill/life/payment, handled by
                    // payCallback.
                    new TypeDialog<>(activity, new TypeDialog.PayTypeListener() {
                                @Override
                                public void onPayTypeClick(TypeDialog dialog, TypeDialog.PayType payType,
                                                           @Nullable Object data) {
                                    switch (payType.name) {
                                        case "设为已还":
                                            markAsPaid(info);
                                            break;
                                        case "白条代付":
                                            new ActionDialog(activity,
                                                    new ActionDialog.ActionDialogListener() {

                                                        @Override
                                                        public void onCancel() {

                                                        }

                                                        @Override
                                                        public void onConfirm() {
                                                            Map<String, Object> params = new HashMap<>();
                                                            params.put("id", info.getOrderId());
                                                            params.put("billId", info.getOrderDetailId());
                                                            httpUtil.request(ApiUrls
                                                                            .getUrl("bill/life/payment"), params,
                                                                    payCallback);
                                                        }
                                                    }).showDialog();
                                            break;
                                        default:
                                            break;
                                    }

                                }
                            }).setDialogTitle("还款方式")
                            .showFor(info);
                }
                break;
            // The add-bill entry points share one path. When logged out, login starts with request
            // code 127 and onActivityResult opens the add screen if login succeeded.
            case R.id.btn_add_bill:
            case R.id.btnMail:
            case R.id.btnBank:
            case R.id.title_right:
                if (App.isLogined) {
                    AddMainActivity.launch(activity, AddMainActivity.class);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivityForResult(intent, 127);
                }
                break;
            // Same pattern as the add-bill ids, with request code 134, which leads to
            // CreditLoanKaKaActivity.
            case R.id.btnAdd:
                if (App.isLogined) {
                    CreditLoanKaKaActivity.launch(activity, CreditLoanKaKaActivity.class);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivityForResult(intent, 134);
                }
                break;
            case R.id.title_left:
                AnalyseActivity.launch(activity, AnalyseActivity.class);
                break;
            // The row set-paid button and the tip button both carry the BillInfo as tag and go
            // through the same confirmation.
            case R.id.btn_set_paid:
            case R.id.tips_button:
                Object tag2 = view.getTag();
                if (tag2 != null && tag2 instanceof BillInfo)
                    markAsPaid((BillInfo) tag2);
                break;
            // The sync label carries its BillInfo. A task waiting for validation opens a
            // verification dialog. Any other state, including no task, asks the server to start a
            // new sync.
            case R.id.tv_update_status://账单同步
                final BillInfo billInfo = (BillInfo) view.getTag();
                TaskStatus taskStatus = billInfo.getTaskStatus();
                // getStatus is compared with equals, so a task status that exists with a null
                // status would throw here.
                if (taskStatus != null && taskStatus.getStatus().equals(SyncEnum.SyncStatus.VALIDATE.getStatus())) {

                    final String taskId = taskStatus.getTaskID();
                    verifyDialog = new MixVerfifyDialog(activity);
                    verifyDialog.setCanceledOnTouchOutside(false);
                    verifyDialog.setVerifyDialogListener(new MixVerfifyDialog.VerifyDialogListener() {
                        @Override
                        public void onSmsRefresh() {
                            verifyDialog.dismiss();
                        }

                        @Override
                        public void onGraphRefresh() {
                            verifyDialog.dismiss();
                        }

                        // Sends the entered codes with the waiting task id. The row is set to
                        // START and redrawn right away, without waiting for the response.
                        @Override
                        public void onSubmitClick(String smsCode, String verCode, String indepCode) {

                            Map<String, Object> params = new HashMap<>();
                            params.put("orderId", billInfo.getOrderId());
                            params.put("verCode", verCode);
                            params.put("indepCode", indepCode);
                            params.put("smsCode", smsCode);
                            params.put("myTaskId", taskId);

                            ApiUrls.getClient(activity).request(ApiUrls.getUrl("bill/billSync"), params,
                                    new BaseRequestCallback(activity) {

                                        @Override
                                        public void onSuccess(String data) {
                                            Logger.log(getClass(), data);
                                        }

                                        @Override
                                        public void onReqStart() {
                                            showLoading(true);
                                        }

                                        @Override
                                        public void onReqFinish() {
                                            showLoading(false);
                                        }
                                    });

                            verifyDialog.dismiss();
                            billInfo.getTaskStatus().setStatus(SyncEnum.SyncStatus.START.getStatus());
                            refreshOrderItem(billInfo);
                        }

                        // Closing the dialog cancels the task in BillSycService and shows the row
                        // as failed.
                        @Override
                        public void onCloseClick() {
                            BillSycService.getInstance().cancelTask(taskId);
                            billInfo.getTaskStatus().setStatus(SyncEnum.SyncStatus.FAIL.getStatus());
                            refreshOrderItem(billInfo);
                        }
                    });

                    // The validation type picks the dialog mode; SMS maps to TYPE_MAIL_VERIFY as
                    // written. An unmatched type leaves the dialog in its default mode.
                    if (taskStatus.getValidateType().equals(SyncEnum.ValidateType.GRAPH.getType())) {
                        verifyDialog.setVerifyType(MixVerfifyDialog.TYPE_GRAPH_VERIFY);
                    } else if (taskStatus.getValidateType().equals(SyncEnum.ValidateType.SMS.getType())) {
                        verifyDialog.setVerifyType(MixVerfifyDialog.TYPE_MAIL_VERIFY);
                    }else if (taskStatus.getValidateType().equals(SyncEnum.ValidateType.INDEP.getType())) {
                        verifyDialog.setVerifyType(MixVerfifyDialog.TYPE_NORMAL_PASSWORD);
                    }
                    // A picture is decoded from base64 and shown only when baseCode is non-empty.
                    if (taskStatus.getBaseCode() != null && !"".equals(taskStatus.getBaseCode())) {
                        Bitmap bitmap = ImageUtils.base64ToBitmap(taskStatus.getBaseCode());
                        verifyDialog.setGraphBitmap(bitmap);
                    }
                    verifyDialog.show();
                } else {
                    // A fresh sync sends empty codes and an empty task id.
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderId", billInfo.getOrderId());
                    params.put("verCode", "");
                    params.put("indepCode", "");
                    params.put("smsCode", "");
                    params.put("myTaskId", "");

                    ApiUrls.getClient(activity).request(ApiUrls.getUrl("bill/billSync"), params,
                            new BaseRequestCallback(activity) {

                                @Override
                                public void onSuccess(String data) {
                                    Logger.log(getClass(), data);
                                    // taskId is read from data.myTaskId. If the response lacks it,
                                    // the exception is printed, taskId stays null and the task is
                                    // still started with a null id.
                                    String taskId = null;
                                    try {
                                        JSONObject jsonObject = new JSONObject(data);
                                        JSONObject dataJSON = jsonObject.getJSONObject("data");
                                        taskId = dataJSON.getString("myTaskId");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    BillMessage billMessage = new BillMessage();
                                    billMessage.setOrderId(billInfo.getOrderId());
                                    billMessage.setOrderType(billInfo.getOrderType());
                                    billMessage.setTaskId(taskId);
                                    BillSycService.getInstance().startTask(billMessage);

                                    // A new START status with progress "0" is attached to the row
                                    // so it redraws as in progress until sync events replace it.
                                    TaskStatus status = new TaskStatus();
                                    status.setStatus(SyncEnum.SyncStatus.START.getStatus());
                                    status.setProgress("0");
                                    billInfo.setTaskStatus(status);
                                    refreshOrderItem(billInfo);
                                }

                                @Override
                                public void onReqStart() {
                                    showLoading(true);
                                }

                                @Override
                                public void onReqFinish() {
                                    showLoading(false);
                                }
                            });
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * 处理还款类型选择的回调
     *
     * @param dialog   TypeDialog对象
     * @param payType  还款方式 Model
     * @param billInfo 账单对象
     */
    public void handlePayType(TypeDialog<BillInfo> dialog,
                              final TypeDialog.PayType payType,
                              final BillInfo billInfo) {
        // Closes the chooser when one was passed; the BT00 shortcut in onClick passes null. The
        // switch matches on the PayType display name, so names with no case, and the two empty
        // cases, do nothing. White-note repay sends the bill's detail id under the key "orderId".
        if (dialog != null) {
            dialog.dismiss();
        }
        switch (payType.name) {
            case "白条还款":
                Map<String, Object> params = new HashMap<>();
                params.put("orderId",
                        billInfo.getOrderDetailId());
                httpUtil.request(
                        ApiUrls
                                .getUrl(
                                        "baitiao/repay/unionpay/pay"
                                ),
                        params,
                        payMoneyCallback);
                break;
            // Only shows a message; no request is sent for this choice.
            case "银行卡代扣":
                DialogUtils.showMessage(activity,
                        "走服务器代扣...");
                break;
            case "设为已还":
                markAsPaid(billInfo);
                break;
            case "信用卡代还":
                CreditLoanKaKaActivity.launch(activity, CreditLoanKaKaActivity.class);
                break;
            case "白条代付":
                WhiteNoteActivity.launch(activity, WhiteNoteActivity.class);
                break;
            case "银行卡还款":
                ShowCancleBlueWebViewActivity.payCreditCardfuyou(activity);
                break;
            case "微信支付":
                break;
            case "支付宝支付":
                break;
        }
    }

    /**
     * Asks for confirmation first. Only the positive button submits; the negative button has no
     * listener and just closes the dialog.
     */
    private void markAsPaid(final BaseOrder billInfo) {
        DialogUtils.showDialog(activity,
                "设为已还",
                "设为已还后，将不再提醒",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        submitRepayment(billInfo);
                    }
                },
                null,
                "确定", "取消");
    }

    /**
     * Posts the order id and detail id, merged into the base parameters, to bill/repayment. The
     * list reloads only when operationResult is true, but showResult runs in every case, including
     * a null parse result.
     */
    private void submitRepayment(BaseOrder order) {
        Map<String, Object> params = ApiUrls.getBaseParams(true);
        params.put("id", order.getOrderId());
        params.put("billId", order.getOrderDetailId());
        httpUtil.request(
                ApiUrls.getUrl("bill/repayment"),
                params,
                new BaseRequestCallback(activity) {
                    @Override
                    public void onSuccess(String data) {
                        ResultInfo resultInfo = JsonUtils.fromJson(
                                data,
                                ResultInfo.class);
                        if (resultInfo != null
                                && resultInfo.isOperationResult()) {
                            loadBillData();
                        }
                        DialogUtils.showResult(activity, resultInfo);
                    }

                    @Override
                    public void onReqStart() {
                        showLoading(true);
                    }

                    @Override
                    public void onReqFinish() {
                        showLoading(false);
                    }
                });
    }

    /**
     * Redraws the visible row that shows this order. It returns early when the list is not bound
     * or when either id is null or empty, since isNoneEmpty needs both. Only visible positions are
     * scanned; off-screen rows pick up the change when rebound, because they share the BillInfo
     * object. Example: visible 3 to 7 with a match at 5 calls notifyItemChanged(5).
     */
    private void refreshOrderItem(@NonNull BaseOrder order) {
        String orderId = order.getOrderId();
        String orderType = order.getOrderType();
        if (lvContent == null || !StringUtils.isNoneEmpty(orderId, orderType)) {
            return;
        }

        int fvPos = layoutManager.findFirstVisibleItemPosition();
        int lvPos = layoutManager.findLastVisibleItemPosition();
        BillAllHelper billAllHelper;
        BillInfo billInfo;
        for (int i = fvPos; i <= lvPos; i++) {
            billAllHelper = (BillAllHelper) lvContent
                    .findViewHolderForAdapterPosition(i);
            // Each row's view keeps its BillInfo under cb_item_tag, which is how a position is
            // tied back to an order.
            billInfo = (BillInfo) billAllHelper.getItemView().getTag(
                    R.id.cb_item_tag);
            if (StringUtils.equals(orderId, billInfo.getOrderId()) && StringUtils.equals(orderType, billInfo.getOrderType())) {
                billAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Uses the same visible-row lookup as refreshOrderItem, but first writes "1" for true or "0"
     * for false into the row's BillInfo. showBillData treats "1" as paid when picking the tip.
     */
    private void updateBillStatus(
            @NonNull BaseOrder order, boolean billStatus) {
        String orderId = order.getOrderId();
        String orderType = order.getOrderType();
        if (lvContent == null
                || !StringUtils.isNoneEmpty(orderId, orderType)) {
            return;
        }
        int fvPos = layoutManager.findFirstVisibleItemPosition();
        int lvPos = layoutManager.findLastVisibleItemPosition();
        BillAllHelper billAllHelper;
        BillInfo billInfo;
        for (int i = fvPos; i <= lvPos; i++) {
            billAllHelper = (BillAllHelper) lvContent
                    .findViewHolderForAdapterPosition(i);
            billInfo = (BillInfo) billAllHelper.getItemView().getTag(
                    R.id.cb_item_tag);
            if (StringUtils.equals(orderId,
                    billInfo.getOrderId())
                    && StringUtils.equals(orderType,
                    billInfo.getOrderType())) {
                billInfo.setBillStatus(billStatus ? "1" : "0");
                billAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Copies the home-page ad list only when hosted by MainActivity; in any other host adverts
     * keeps its current entries.
     */
    @Override
    public void updateFragmentsStatus() {
        if (activity instanceof MainActivity) {
            adverts.clear();
            adverts.addAll(MainActivity.adListResult
                    .getHomePageList());
        }
    }

    /**
     * Pager click by position. Positions outside adverts are ignored; otherwise the ad's page URL
     * and title are opened through Navigator.
     */
    @Override
    public void onItemClick(int position) {
        if (adverts != null && position >= 0
                && position < adverts.size()) {
            AdvertInfo info = adverts.get(position);
            String url = info.getPageUrl();
            String title = info.getTitle();
            Navigator.getInstance().openUrl(activity, url, title);
        }
    }

    /**
     * Row holder for item_sample_bill_layout, used by both popup adapters: icon, two titles, two
     * hints and a date.
     */
    public class SampleBillHolder extends ViewHolder {

        @BindView(R.id.item_iv_icon)
        ImageView ivIcon;
        @BindView(R.id.item_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_tv_title_center)
        TextView tvTitleCenter;
        @BindView(R.id.item_tv_hint)
        TextView tvHint;
        @BindView(R.id.item_tv_hint_center)
        TextView tvHintCenter;
        @BindView(R.id.item_tv_date)
        TextView tvDate;

        public SampleBillHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Rows for the longest interest-free popup, one per CardInfo in cardInfos.
     */
    public class CardInfoAdapter extends ViewHolderAdapter {

        public CardInfoAdapter(Context context, List<CardInfo> items) {
            super(context, items);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public SampleBillHolder createHolder(ViewGroup parent, int viewType) {
            return new SampleBillHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_sample_bill_layout, parent, false));
        }

        /**
         * The convert view remembers its last bound item under glide_image_id. The icon is cleared
         * only when the holder now shows a different item, so a rebind of the same card does not
         * blank its icon before Glide loads it. The limit is printed with two decimals, so 1234.5
         * shows as 1234.50, and %d needs getCount to return an integral type.
         */
        public void bindCardHolder(SampleBillHolder holder, int position) {
            CardInfo info = (CardInfo) getItem(position);
            Object tag = holder.getConvertView().getTag(R.id.glide_image_id);
            if (tag == null || !tag.equals(info)) {
                holder.ivIcon.setImageDrawable(null);
            }
            Glide.with(context).load(info.getIconUrl()).into(holder.ivIcon);
            holder.tvTitle.setText(info.getBankName());
            holder.tvTitleCenter.setText(info.getNameOnCard());
            holder.tvHint.setText(String.format("刷卡%d次", info.getCount()));
            holder.tvHintCenter.setText(String.format("可用约: ￥%.2f", info.getAvailableLimit()));
            holder.tvDate.setText(info.getInterestDay() + "天");
            holder.getConvertView().setTag(R.id.glide_image_id, info);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindCardHolder((SampleBillHolder) holder, position);
        }
    }

    /**
     * Row tap from billAdapter; the tapped view carries the bill under cb_item_tag.
     */
    @Override
    public void onItemClick(View view, int position) {
        openBillDetail(view);
    }

    /**
     * Opens the detail screen for the tagged bill, chosen by order type. Views without a BillInfo
     * tag are ignored.
     */
    private void openBillDetail(View view) {
        Object tag = view.getTag(R.id.cb_item_tag);
        if (tag != null && tag instanceof BillInfo) {
            BillInfo info = (BillInfo) tag;
            //查询详情的时候清空账单同步的数据
            info.setTaskStatus(null);
            // A string switch, so a null order type throws. Unknown types are only logged. Type
            // "18" fetches a URL first and opens it in kakaInitCallback.
            switch (info.getOrderType()) {
                case "4":
                    PhoneDetailActivity.launch(activity, BILL_INFO_KEY, info, PhoneDetailActivity.class);
                    break;
                case "SG00":
                case "5":
                    ManualDetailActivity.launch(activity, BILL_INFO_KEY, info, ManualDetailActivity.class);
                    break;
                case "2":
                    LousDetailActivity.launch(activity, BILL_INFO_KEY, info, BillPeriodActivity.class);
                    break;
                case "BT00":
                    WhiteNoteLifeActivity.launch(activity, BILL_INFO_KEY, info, WhiteNoteLifeActivity.class);
                    break;
                case "SH00":
                    BillWaterBeforeActivity.launch(activity, BILL_INFO_KEY, info, BillWaterBeforeActivity.class);
                    break;
                case "WY00":
                case "YX00":
                    CardDetailActivity.launch(activity, BILL_INFO_KEY, info, CardDetailActivity.class);
                    break;
                case "JD00":
                    JDWhiteBillPeriodActivity.launch(activity, BILL_INFO_KEY, info, JDWhiteBillPeriodActivity.class);
                    break;
                case "HB00":
                    LousDetailActivity.launch(activity, BILL_INFO_KEY, info, LousDetailActivity.class);
                    break;
                case "17":
                    DouDouDetailActivity.launch(activity, BILL_INFO_KEY, info, DouDouDetailActivity.class);
                    break;
                case "18"://卡卡贷
                    httpUtil.request(ApiUrls.getUrl("kakadai/initUrl"), ApiUrls.getBaseParams(false), kakaInitCallback);
                    break;
                default:
                    Logger.log(getClass(), "info :%s", info);
                    break;
            }
        }
    }

    /**
     * AdapterView selection takes the same path as a row tap.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        openBillDetail(view);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * 未出账单
     */
    public class MonthNotBillAdapter extends ViewHolderAdapter {

        /**
         * Rows for the unpaid-bill popup, one per MonthNotBill in monthNotBills.
         */
        public MonthNotBillAdapter(
                Context context, List<MonthNotBill> items) {
            super(context, items);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public SampleBillHolder createHolder(ViewGroup parent, int viewType) {
            return new SampleBillHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_sample_bill_layout, parent, false));
        }

        /**
         * Uses the same icon tag check as bindCardHolder. The amount is shown with two decimals
         * and the date column is always blank for these rows.
         */
        public void bindMonthHolder(SampleBillHolder holder, int position) {
            MonthNotBill info = (MonthNotBill) getItem(position);
            Object tag = holder.getConvertView().getTag(
                    R.id.glide_image_id);
            if (tag == null || !tag.equals(info)) {
                holder.ivIcon.setImageDrawable(null);
            }
            Glide.with(context)
                    .load(info.getIconUrl())
                    .into(holder.ivIcon);
            holder.tvTitle.setText(info.getBankName());
            holder.tvTitleCenter.setText(info.getNameOnCard());
            holder.tvHint.setText(info.getUpdateMsg());
            holder.tvHintCenter.setText(String.format("未出账单: ￥%.2f", info.getAmount()));
            holder.tvDate.setText("");
            holder.getConvertView().setTag(R.id.glide_image_id, info);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindMonthHolder((SampleBillHolder) holder, position);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login results: 127 continues to the add-bill screen and 134 to CreditLoanKaKaActivity,
        // and only when the login flag is now set, so backing out of login opens nothing.
        if (requestCode == 127) {
            if (App.isLogined) {
                AddMainActivity.launch(activity, AddMainActivity.class);
            }
        } else if (requestCode == 134) {
            if (App.isLogined) {
                CreditLoanKaKaActivity.launch(activity, CreditLoanKaKaActivity.class);
            }
        } else if (requestCode == LifePayHelper.REQUEST_PAY) {
            // A payment reloads bills only when the launched screen returns RESULT_OK. Requests
            // 127 and 134 check the login flag instead of the result code.
            if (resultCode == Activity.RESULT_OK) {
                // Reload after a payment that returned RESULT_OK, so paid bills update in the
                // list.
                loadBillData();
            }
        }
    }

}

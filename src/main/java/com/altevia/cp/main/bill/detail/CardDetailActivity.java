/*
 * Shows one credit card bill: a header with limits, a footer with repayment state, and a three-tab
 * pager of bill, analysis and bank service pages. initView takes the inherited currentOrder from
 * the "key_billinfo" extra. Each onResume then sends a bill/detail request for it, and
 * detailCallback stores cardInfo, fills the header and footer through bindCardInfo and rebuilds
 * the pager pages. cardInfo stays null until the first reply, so editing and deletion do nothing
 * before then. The repayment dialog reports the user's choice to onPayTypeClick, and a confirmed
 * "设为已还" posts bill/repayment, whose success reloads the detail through the same callback. The tab
 * text views, the page listener and currentPage are kept in step so the indicator line and the
 * highlighted tab follow the visible page.
 */
package com.altevia.cp.main.bill.detail;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.Logger;
import com.altevia.cp.R;
import com.altevia.cp.entities.BankServiceInfo;
import com.altevia.cp.entities.BaseOrder;
import com.altevia.cp.entities.CreditAnalyzeInfo;
import com.altevia.cp.entities.CreditDataBillInfo;
import com.altevia.cp.entities.CreditDataInfo;
import com.altevia.cp.entities.CreditDatailCardInfo;
import com.altevia.cp.entities.ResultInfo;
import com.altevia.cp.main.bill.PaymentHistoryActivity;
import com.altevia.cp.main.bill.detail.adapters.FragmentAdapter;
import com.altevia.cp.main.bill.detail.fragments.DetailAnalyzeFragment;
import com.altevia.cp.main.bill.detail.fragments.DetailBillFragment;
import com.altevia.cp.main.bill.detail.fragments.DetailServiceFragment;
import com.altevia.cp.main.common.ShowCancleBlueWebViewActivity;
import com.altevia.cp.main.common.TypeDialog;
import com.altevia.cp.main.credit.loan.kk.CreditLoanKaKaActivity;
import com.altevia.cp.utils.PopWindowHelper;
import com.altevia.cp.view.BillDetailFooterView;
import com.altevia.cp.view.BillDetailHeadView;
import com.altevia.cp.view.TitleBar;
import com.altevia.global.StatusFragmentClickListener;
import com.altevia.view.NoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardDetailActivity extends SyncWithDeleteActivity implements View.OnClickListener,
        TypeDialog.PayTypeListener<BaseOrder>,StatusFragmentClickListener{



    @BindView(R.id.view_DetailHead)
    BillDetailHeadView viewDetailHead;
    @BindView(R.id.view_DetailFooter)
    BillDetailFooterView viewDetailFooter;
    @BindView(R.id.tv_detail_pager_bill)
    TextView tvDetailPagerBill;//账单
    @BindView(R.id.tv_analyze_pager_bill)
    TextView tvAnalyzePagerBill;//账单分析
    @BindView(R.id.tv_detail_pager_service)
    TextView tvDetailPagerService;//银行服务
    @BindView(R.id.id_tab_line_iv)
    View mTabLineView;
    @BindView(R.id.vp_detail_pager)
    NoScrollViewPager mPageVp;
    @BindView(R.id.title_bar)
    TitleBar mDetialTitle;

    private DetailBillFragment billFragment;
    private DetailAnalyzeFragment analyzeFragment;
    private DetailServiceFragment serviceFragment;


    /**
     * Index of the visible page, updated only in onPageSelected. The indicator math and the tab
     * click guards both read it, and detail reloads restore it.
     */
    private int currentPage;

    /**
     * Display width in pixels, read once in initView; each tab slot is taken to be a third of it.
     */
    private int screenWidth;
    private CreditDatailCardInfo cardInfo;
    private FragmentAdapter pagerAdapter;
    /**
     * Extra key under which cardInfo is handed to EditCardActivity.
     */
    public static final String CREDIT_INFO="creditInfo";

    //首次进入该界面时加载缓存，onResume时不加载缓存
    private boolean firstLoad=true;

    @Override
    protected int getLayoutId() {
        return R.layout.bill_detail_card_activity;
    }

    @Override
    protected void initView() {
        mDetialTitle.setRightIcon(R.mipmap.gengduo).
                setRightIconListener(moreClickListener)
                .setTitleBackgroundResource(R.drawable.circle_half_blue);
        mDetialTitle.setTextColor(getResources().getColor(R.color.bg_white))
                .setLeftIcon(R.mipmap.back_white);
        // Must run before any page scroll callback, because the indicator offsets are computed
        // from screenWidth.
        initTabLineWidth();
        // Without this extra, currentOrder stays null, loadData returns early and the page keeps
        // only its static views.
        Serializable serializable = getIntent().getSerializableExtra("key_billinfo");
        if (serializable != null) {
            currentOrder = (BaseOrder) serializable;
            setViewDetailFooter(viewDetailFooter);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次重新resume时都重新加载数据，以保证更新页面数据
       loadData();
        checkSyncStatus();
    }

    /**
     * Rebuilds the whole page from a bill/detail reply; loadData and repaymentCallback both send
     * their requests here. A reply that does not parse changes nothing. The header and footer are
     * filled only when baseInfo is present, but the pages are rebuilt in either case.
     */
    private RequestCallback detailCallback=new BaseRequestCallback(this) {



        @Override
        public void onSuccess(String responseString) {
            CreditDataInfo creditDataInfo = JsonUtils.fromJson(responseString, CreditDataInfo.class);
           if (creditDataInfo!=null){
               cardInfo=creditDataInfo.getBaseInfo();
               if (cardInfo!=null){
                   bindCardInfo(cardInfo);
               }
               // Pages are added in the fixed order bill, analysis, service. A section missing
               // from the response is an empty list (CreditDataInfo's default), so each tab keeps
               // its page index.
               List fragmentList = new ArrayList<>();
               List<CreditDataBillInfo> billInfoList = creditDataInfo.getBillList();
               if (billInfoList!=null){
                   billFragment = DetailBillFragment.newInstance(billInfoList);
                   fragmentList.add(billFragment);
               }
               List<CreditAnalyzeInfo> billAnalyzeList = creditDataInfo.getBillAnalyze();
               if (billAnalyzeList!=null){
                   analyzeFragment = DetailAnalyzeFragment.newInstance(billAnalyzeList);
                   fragmentList.add(analyzeFragment);
               }
               List<BankServiceInfo> bankServiceList = creditDataInfo.getBankService();
               if (bankServiceList!=null){
                   serviceFragment = DetailServiceFragment.newInstance(bankServiceList);
                   fragmentList.add(serviceFragment);
               }
               // The first reply creates the adapter. Later replies, such as the one on every
               // onResume, swap in fresh fragments so the ViewPager keeps a single adapter.
               if(pagerAdapter == null) {
                   pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
                   mPageVp.setAdapter(pagerAdapter);
               } else {
                   pagerAdapter.setFragments(fragmentList);
               }
               // Restores the tab the user was on before the reload. ViewPager does not report the
               // page that is already current as newly selected, so on page 0 the first tab is
               // highlighted by hand.
               mPageVp.setCurrentItem(currentPage);
               if (currentPage == 0) tvDetailPagerBill.setSelected(true);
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
     * firstLoad is cleared before the request goes out. Because of that, even a first request that
     * fails makes every later call send readCache as false.
     */
    @Override
    protected  void loadData() {
        // Without the "key_billinfo" extra there is no bill to load.
        if (currentOrder == null)
            return;
        Map<String, Object> params = ApiUrls.getBaseParams(true);
        params.put("id", currentOrder.getOrderId());
        params.put("billId", currentOrder.getOrderDetailId());
        params.put("readCache",firstLoad);
        firstLoad=false;
        httpUtil.request(ApiUrls.getUrl("bill/detail"), params, detailCallback);
    }

    /**
     * Overrides the default to send the server id of the loaded card instead of the order id;
     * order is only null-checked. Before the first detail reply, cardInfo is null and a confirmed
     * deletion sends nothing.
     */
    @Override
    protected void deleteBill(BaseOrder order) {
        if (cardInfo != null && order != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("id",cardInfo.getId());
            httpUtil.request(ApiUrls.getUrl("bill/delBill"), map, delBillCallback);
        }
    }

    /**
     * Called from detailCallback whenever the reply carries baseInfo. It fills the header with the
     * title, name, total limit, available limit and interest-free days, and adds an edit button.
     */
    private void bindCardInfo(CreditDatailCardInfo cardInfo) {
        viewDetailHead.setFistLable(cardInfo.getBillTitle()).setSecondLable(cardInfo.getBillName())
                .setLine1Raw1(cardInfo.getTotalLimit() + "", "").setLine1Raw2("额度")
                .setLine2Raw1(cardInfo.getAvailableLimit()).setLine2Raw2("可用额度")
                .setLine3Raw1(cardInfo.getFreeDay(), "天").setLine3Raw2("免息天数").
                setButton("编辑卡片", editClickListener)
                .setButtonVisible(true)
                .setIcon(cardInfo.getIconUrl());
        // The footer depends on the bill state string. States "-2" and "-1" wire the button to the
        // refresh icon, and "1" wires it to the payment dialog. All three of these disable and
        // grey out the button and leave the paid and minimum amounts blank. Only "0" shows the new
        // balance and minimum payment, and it leaves the button as setButton configured it. Any
        // other state leaves the footer unchanged.
        switch(cardInfo.getBillState()) {
            case "-2":
                viewDetailFooter.setButton("还款", refreshClickListener, true)
                        .setPaid("").setLowest("")
                        .setCenterPartVisbile(true)
                        .setUpDate(cardInfo.getUpdateMsg());
                viewDetailFooter.getButton().setEnabled(false);
                viewDetailFooter.getButton().setBackgroundColor(getResources().getColor(R.color.btn_gray));
                break;
            case "-1":
                viewDetailFooter.setButton("还款", refreshClickListener, true)
                        .setPaid("").setLowest("")
                        .setCenterPartVisbile(true)
                        .setUpDate(cardInfo.getUpdateMsg());
                viewDetailFooter.getButton().setEnabled(false);
                viewDetailFooter.getButton().setBackgroundColor(getResources().getColor(R.color.btn_gray));
                break;
            case "1":
                viewDetailFooter.setButton("还款", payClickListener, true)
                        .setPaid("").setLowest("")
                        .setCenterPartVisbile(true)
                        .setUpDate(cardInfo.getUpdateMsg());
                viewDetailFooter.getButton().setEnabled(false);
                viewDetailFooter.getButton().setBackgroundColor(getResources().getColor(R.color.btn_gray));
                break;
            case "0":
                viewDetailFooter.setButton("还款", payClickListener, true)
                        .setPaid(cardInfo.getNewBalance())
                        .setLowest(cardInfo.getMinPayment())
                        .setCenterPartVisbile(true)
                        .setUpDate(cardInfo.getUpdateMsg());
                break;
        }
        //设置刷新信息
        Map<String, Object> params = new HashMap<>();
        // The footer's sync request carries the order id, and its verification code fields start
        // empty.
        params.put("orderId", currentOrder.getOrderId());
        params.put("verCode", "");
        params.put("indepCode", "");
        params.put("smsCode", "");
        params.put("myTaskId", "");
        // Refresh responses go to syncCallback, which this class inherits.
        viewDetailFooter.setReflush(httpUtil, "bill/billSync", params, syncCallback, false);
    }

    /**
     * Opens the repayment type dialog for currentOrder; this activity receives the choice in
     * onPayTypeClick.
     */
    View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new TypeDialog<>(CardDetailActivity.this, CardDetailActivity.this)
                    .setDialogTitle("还款方式").showFor(currentOrder);
        }
    };

    /**
     * Lets the footer button trigger the same refresh as the footer's own refresh icon.
     */
    View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewDetailFooter.ivRefresh.performClick();
        }
    };

    View.OnClickListener editClickListener =new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            if (cardInfo!=null){
                EditCardActivity.launch(CardDetailActivity.this,CREDIT_INFO,cardInfo,EditCardActivity.class);
            }
        }
    };
    /**
     * Title bar overflow menu offering delete card and feedback. Both items are handled by the
     * inherited popMenuClickListener, so a deletion goes through the confirm dialog and then
     * through this class's deleteBill. The menu list is rebuilt on every click.
     */
    private View.OnClickListener moreClickListener=new View.OnClickListener(){
        public View.OnClickListener historyClickListener=new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                PaymentHistoryActivity.launch(context,"key_billinfo",
                        currentOrder, PaymentHistoryActivity.class);
            }
        };
        @Override
        public void onClick(View v) {
            List<PopWindowHelper.MenuItem> list=new ArrayList<>();
            list.add(new PopWindowHelper.MenuItem()
                    .setTextRes(R.string.tab_bill_detail_delete_card).setClickListener(popMenuClickListener));
            list.add(new PopWindowHelper.MenuItem()
                    .setTextRes(R.string.tab_bill_detail_feed_back).setClickListener(popMenuClickListener));
            PopWindowHelper.showPopMenu(CardDetailActivity.this, v, list);
        }
    };

    @Override
    protected void initListener() {
        tvDetailPagerBill.setOnClickListener(this);
        tvAnalyzePagerBill.setOnClickListener(this);
        tvDetailPagerService.setOnClickListener(this);
        // Swiping is turned off, so pages change only through tab clicks, which the listener below
        // still tracks.
        mPageVp.setNoScroll(true);
        mPageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Slides the indicator line between tab slots while the page changes. Slot i starts at
            // i times a third of the width, and adding screenWidth/12 centres a line one sixth
            // wide inside a slot one third wide. With screenWidth 1080, the line at rest on page 1
            // has a margin of 360 + 90 = 450. Moving from page 0 with positionOffset 0.5 gives
            // 0.5*360 + 0 + 90 = 270. Moving back from page 1 with position 0 and offset 0.25
            // gives -0.75*360 + 360 + 90 = 180. The branches cover only moves to a neighbouring
            // page.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineView.getLayoutParams();
                //根据当前页和滑动方向移动指示线
                if (currentPage == 0 && position == 0) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 3.0)
                            + currentPage * (screenWidth / 3)) + screenWidth / 12;
                } else if (currentPage == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1.0f - positionOffset) * (screenWidth * 1.0 / 3.0)
                            + currentPage * (screenWidth / 3)) + screenWidth / 12;
                } else if (currentPage == 1 && position == 1) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 3.0)
                            + currentPage * (screenWidth / 3)) + screenWidth / 12;
                } else if (currentPage == 2 && position == 1) {
                    lp.leftMargin = (int) (-(1.0f - positionOffset) * (screenWidth * 1.0 / 3.0)
                            + currentPage * (screenWidth / 3)) + screenWidth / 12;
                }
                mTabLineView.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // All three tabs are cleared before the new one is marked. currentPage is updated
                // last, so the scroll math above used the old page throughout the move.
                resetTabSelection();
                switch (position) {
                    case 0:
                        tvDetailPagerBill.setSelected(true);
                        break;
                    case 1:
                        tvAnalyzePagerBill.setSelected(true);
                        break;
                    case 2:
                        tvDetailPagerService.setSelected(true);
                        break;
                }
                currentPage = position;
            }
        });
    }



    /**
     * 重置tab按钮设置
     */
    private void resetTabSelection() {
        tvDetailPagerBill.setSelected(false);
        tvDetailPagerService.setSelected(false);
        tvAnalyzePagerBill.setSelected(false);
    }

    private void initTabLineWidth() {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineView.getLayoutParams();
        // A sixth of the width, which is half of one tab slot; the scroll offsets rely on this
        // ratio.
        lp.width = screenWidth / 6;
        mTabLineView.setLayoutParams(lp);
    }

    /**
     * The dialog is dismissed before any choice is handled. Choices are matched by their display
     * name; "支付宝支付" and "白条代付" only close the dialog, and so does any unknown name.
     */
    @Override
    public void onPayTypeClick(TypeDialog<BaseOrder> payDialog, TypeDialog.PayType type,
                               BaseOrder billInfo) {
        payDialog.dismiss();
        switch(type.name) {
            case "微信支付":
                DialogUtils.showMessage(this, "微信支付开通中...");
                break;
            case "支付宝支付":
                break;
            case "银行卡还款":
                ShowCancleBlueWebViewActivity.payCreditCardfuyou(this);
                break;
            case "信用卡代还":
                CreditLoanKaKaActivity.launch(context,CreditLoanKaKaActivity.class);
                break;
            case "白条代付":
                break;
            case "设为已还":
                // The bill is marked repaid only after the user confirms; the reply goes to
                // repaymentCallback.
                DialogUtils.showDialog(this, "设为已还",
                        "设为已还后，系统将不再提醒",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, Object> params = ApiUrls.getBaseParams(false);
                                params.put("id", currentOrder.getOrderId());
                                params.put("billId", currentOrder.getOrderDetailId());
                                httpUtil.request(ApiUrls.getUrl("bill/repayment"), params, repaymentCallback);
                            }
                        }, null, "确定", "取消");
                break;
        }
    }

    /**
     * A tab click moves the pager only when a different page is picked; the highlighting then
     * follows from onPageSelected.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_detail_pager_bill:
                if (currentPage != 0) mPageVp.setCurrentItem(0);
                break;
            case R.id.tv_analyze_pager_bill:
                if (1 != currentPage) mPageVp.setCurrentItem(1);
                break;
            case R.id.tv_detail_pager_service:
                if (2 != currentPage) mPageVp.setCurrentItem(2);
                break;
        }
    }

    /**
     * After a successful repayment, the footer button is reset to open the payment dialog and the
     * detail is requested again with detailCallback, so the header, footer and pages show the new
     * state. A failed or unparsed reply shows nothing here.
     */
    private RequestCallback repaymentCallback=new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String responseString) {
            ResultInfo resultInfo= JsonUtils.fromJson(responseString, ResultInfo.class);
            if (resultInfo!=null&&resultInfo.isOperationResult()){
                DialogUtils.showMessage(CardDetailActivity.this.context, resultInfo.getDisplayInfo());
                viewDetailFooter.setButton("还款", payClickListener, false);
                //获取详情数据
                Map<String, Object> params = new HashMap<>();
                params.put("id", currentOrder.getOrderId());
                params.put("billId", currentOrder.getOrderDetailId());
                httpUtil.request(ApiUrls.getUrl("bill/detail"), params, detailCallback);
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
     * Only the branch location view is handled, and it only logs the card title; clicks on other
     * views are ignored.
     */
    @Override
    public void onStatusFragmentClick(View v, Map<String, Object> params) {
        switch(v.getId()) {
            case  R.id.layout_bank_location:
                //分行
                if (cardInfo!=null){
                    Logger.log(getClass(),cardInfo.getBillTitle());
                }
                break;
        }
    }
}

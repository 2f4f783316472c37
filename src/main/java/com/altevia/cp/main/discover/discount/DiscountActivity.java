/*
 * Shows a city's promotional offers as a banner carousel, a row of top-level tags, a grid of
 * sub-categories and a paged list of offers. initData reads the city and coordinates from the
 * launch intent. initView then wires the adapters and listeners, requests the banners, resolves
 * the bank filter and loads the first page. Tag, category, date, dialog and subscription changes
 * update shared fields such as typeOne, typeTwo, date, city, area and bank, then call
 * updateDiscount, which builds the query from those fields. A reload goes to promoCallback, which
 * replaces the list; a next-page request goes to loadMoreCallback, which appends to it. The three
 * adapters are backed by the tags, promoTypes and promos lists, so the callbacks change those
 * lists and then notify.
 */
package com.altevia.cp.main.discover.discount;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lovejjfg.powerrefresh.PowerRefreshLayout;
import com.lovejjfg.powerrefresh.OnRefreshListener;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.JsonUtils;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.ActivetInfo;
import com.altevia.cp.main.common.BannerHolder;
import com.altevia.cp.main.discover.SubscripActivity;
import com.altevia.cp.main.discover.discount.entities.DiscountTag;
import com.altevia.cp.main.discover.discount.entities.Promo;
import com.altevia.cp.main.discover.discount.entities.PromoData;
import com.altevia.cp.main.discover.discount.view.FootView;
import com.altevia.cp.main.discover.discount.view.TimeFilterView;
import com.altevia.cp.utils.ImageLoader;
import com.altevia.cp.utils.Navigator;
import com.altevia.cp.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/*
    优惠活动
* **/
public class DiscountActivity extends AbsBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, FilterDialog.OnSureListener, TimeFilterView.OnFilterChanger {

    /**
     * The bound views are filled in by DiscountActivity_ViewBinding and set back to null by its
     * unbind, so they can be used only while bound.
     */
    @BindView(R.id.discount_title)
    TitleBar titleBar;//标题栏

    @BindView(R.id.rv_classify)
    RecyclerView pagerClassify;//优惠分类

    @BindView(R.id.rv_content)
    RecyclerView pageContent;//优惠列表

    @BindView(R.id.timeFilter)
    TimeFilterView mFilterTime;//时间筛选

    /**
     * Shows the picked day of the month after a custom date is chosen, and is cleared and
     * unchecked when any other time option is picked.
     */
    @BindView(R.id.rb_time3)
    CheckedTextView rbTimeAll;//选择日期

    @BindView(R.id.rcv_filter_header)
    RecyclerView rcvFilterHeader;//头标签

    /**
     * Made visible after a reply leaves promos empty, and hidden otherwise.
     */
    @BindView(R.id.layout_discount_null)
    RelativeLayout rlDiscountNull;//优惠活动为空

    @BindView(R.id.refresh_layout)
    PowerRefreshLayout refreshLayout;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * bannerCallback refills this list in place rather than replacing it, and then notifies the
     * carousel.
     */
    private List<ActivetInfo> banners = new ArrayList<>();

    /**
     * Intent extra key for the HashMap of launch parameters, written by launchDisc and read in
     * initData.
     */
    protected static final String KEY_PARAM = "key_param";

    private RequestCallback bannerCallback = new BaseRequestCallback(this) {
        @Override
        public void onSuccess(String result) {
            List<ActivetInfo> infos = JsonUtils.fromJsonList(result, ActivetInfo.class);
            // If the reply fails to parse, the old banners stay, but the carousel is still
            // notified.
            if (infos != null) {
                banners.clear();
                banners.addAll(infos);
            }
            convenientBanner.notifyDataSetChanged();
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
    protected int getLayoutId() {
        return R.layout.credit_discount_activity;
    }

    @Override
    protected void initData() {
        super.initData();

        // The KEY_PARAM map must be present, because get is called on it directly. launchDisc
        // supplies it.
        HashMap<String, String> serializableExtra = (HashMap) getIntent().getSerializableExtra(KEY_PARAM);
        city = serializableExtra.get("city");
        // A missing or empty city falls back to 上海. lat and lng stay null when their keys are
        // absent, because HashMap.get returns null.
        if (TextUtils.isEmpty(city)) {
            city = "上海";
        }
        lat = serializableExtra.get("lat");
        lng = serializableExtra.get("lng");
    }

    @Override
    protected void initView() {
        titleBar.setRightText("订阅", this);
        // The filter dialog (city, area, subscribed banks only) opens from the title's icon.
        titleBar.setRightIcon(R.mipmap.filter).setRightIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // It opens on the list's own city, area and subscription.
                filterDialog = new FilterDialog(DiscountActivity.this, DiscountActivity.this)
                        .setCity(city).setArea(area).setSubscribed(filterByBank);
                filterDialog.show();
            }
        });
        // banners is created with the field, so the carousel is always set up here, and it stays
        // empty until bannerCallback fills it.
        if (banners != null) {
            showBanner(banners);
        }

        rcvFilterHeader.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // With no item animator, the notifyItemChanged calls that toggle a tag's checked state
        // redraw at once, without the default change fade.
        rcvFilterHeader.setItemAnimator(null);
        rcvFilterHeader.setAdapter(headerAdapter);

        // Sub-categories are laid out four to a row.
        pagerClassify.setLayoutManager(new GridLayoutManager(this, 4));
        pagerClassify.setItemAnimator(null);
        pagerClassify.setAdapter(categoryAdapter);

        pageContent.setLayoutManager(new LinearLayoutManager(this));
        pageContent.setAdapter(promoAdapter);

        // Time choices come back through onFilter.
        mFilterTime.setFilterChanger(this);

        FootView footView = new FootView(this);
        // Pull-to-refresh and the footer's load-more come back through onRefresh and onLoadMore.
        refreshLayout.setFooterView(footView);
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setOnRefreshListener(this);

        getDiscAd();
        // joinBanks must run before updateDiscount, because updateDiscount copies the bank field
        // into speBank.
        joinBanks(null);
        updateDiscount(false);
    }

    private void showBanner(List<ActivetInfo> entities) {
        // Each page is drawn by a BannerHolder, and a tap on a page goes to onItemClick. The
        // numbers passed to startTurning and setScrollDuration set the automatic paging.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder();
            }
        }, entities)
                .setPageIndicator(new int[]{R.mipmap.tab_n, R.mipmap.tab_s})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this)
                .startTurning(3000)
                .setScrollDuration(2000);
    }

    /* 获取活动广告等信息 **/
    public void getDiscAd() {
        // Sends the current city, coordinates and a fixed appVersion. The reply goes to
        // bannerCallback. httpUtil is replaced with a fresh client on each request.
        Map<String, Object> params = ApiUrls.getBaseParams(true);
        params.put("speCity", city);
        params.put("appVersion", 206);
        params.put("lng", lng);
        params.put("lat", lat);
        httpUtil = ApiUrls.getClient(this);
        httpUtil.request(ApiUrls.getUrl("spe/activity/queryActivBycity"), params, bannerCallback);
    }

    /* 城市 */
    protected String city = "上海";
    /* 区域 */
    protected String area = "全部区域";

    /* 所属银行 */
    protected String bank = "";
    /* 优惠分类 */
    protected String typeOne = "";//一级标签：头标签中的
    /**
     * Cleared on every refresh in updateDiscount, and set only by a tap on a sub-category.
     */
    protected String typeTwo = "";//二级标签：分类标签中的

    //筛选时间
    protected String date = "今天";

    //分页参数
    protected int page = 1;
    /**
     * Sent as spePageSize. page goes out as speBegin: it starts at 1 and goes up by one for each
     * load-more.
     */
    protected String pageCount = "10";

    //定位的经纬度
    protected String lng = "";
    protected String lat = "";

    /**
     * When false, speBank is left out of the query. It is set from the filter dialog's last
     * argument.
     */
    protected boolean filterByBank = true;

    /**
     * Each updateDiscount call sets this to its refresh flag, and promoCallback reads it to decide
     * whether to rebuild the category grid.
     */
    private boolean clearOnUpdate = true;

    /* 优惠数据请求回调 **/
    private RequestCallback promoCallback = new BaseRequestCallback(this) {

        @Override
        public void onSuccess(String result) {
            PromoData promoData = JsonUtils.fromJson(result, PromoData.class);
            // A reply that fails to parse keeps the shown offers, as the banner's does.
            if (promoData == null)
                return;

            // On a refresh the category grid is replaced from the reply. A sub-category tap sends
            // refresh=false, so the grid and its selection stay while only the offers change. For
            // example, a header tag tap calls updateDiscount(false), so the grid is reloaded,
            // while a category tap calls updateDiscount(false, false), so it is kept.
            if (clearOnUpdate) {
                promoTypes.clear();
                promoTypes.addAll(promoData.getPromoTypeList());
                clearOnUpdate = true;
            }

            // A reload always replaces the whole list, because page was reset to 1.
            promos.clear();
            promos.addAll(promoData.getPromoList());

            categoryAdapter.notifyDataSetChanged();
            promoAdapter.notifyDataSetChanged();

            rlDiscountNull.setVisibility(promos.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReqStart() {
            showLoading(true);
        }

        @Override
        public void onReqFinish() {
            showLoading(false);
            // The refresh animation stops here on every finish, whether or not the request
            // succeeded.
            refreshLayout.stopRefresh(true);
        }
    };

    /**
     * 优惠列表加载更多回调
     **/
    private RequestCallback loadMoreCallback = new BaseRequestCallback(this) {

        // Appends the next page after the current offers. There is no loading overlay, and a reply
        // that fails to parse leaves the list unchanged.
        @Override
        public void onSuccess(String result) {

            PromoData promoData = JsonUtils.fromJson(result, PromoData.class);
            if (promoData == null)
                return;
            promos.addAll(promoData.getPromoList());
            categoryAdapter.notifyDataSetChanged();
            promoAdapter.notifyDataSetChanged();

            rlDiscountNull.setVisibility(promos.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReqStart() {
        }

        @Override
        public void onReqFinish() {
            refreshLayout.stopRefresh(true);
        }
    };

    /**
     * A fixed set of top-level tags. Arrays.asList makes it fixed in size, and the
     * HeaderTagAdapter constructor checks the first tag, 全部.
     */
    List<DiscountTag> tags = Arrays.asList(new DiscountTag("全部"), new DiscountTag("电影"), new DiscountTag("咖啡"),
            new DiscountTag("西点"), new DiscountTag("美食"), new DiscountTag("娱乐"), new DiscountTag("购物"),
            new DiscountTag("商旅"), new DiscountTag("汽车"), new DiscountTag("境外"), new DiscountTag("其他"));
    protected HeaderTagAdapter headerAdapter = new HeaderTagAdapter();

    /**
     * Filled only from the server's promoTypeList on a refresh, and it backs categoryAdapter.
     */
    List<DiscountTag> promoTypes = new ArrayList<>();
    CategoryTagAdapter categoryAdapter = new CategoryTagAdapter();

    List<Promo> promos = new ArrayList<>();
    BaseQuickAdapter<Promo, BaseViewHolder> promoAdapter = new PromoAdapter();

    /**
     * A plain reload counts as a refresh; a load-more never does.
     */
    public void updateDiscount(boolean loadMore) {
        updateDiscount(loadMore, !loadMore);
    }

    /**
     * For example, load-more while on page 2 sends speBegin 3, and any other call sends 1. When
     * refresh is set, typeTwo is cleared and the category selection is forgotten before the params
     * are read, so the request goes out with an empty sub-category.
     */
    public void updateDiscount(boolean loadMore, boolean refresh) {
        Map<String, Object> params = ApiUrls.getBaseParams(true);
        if (filterByBank) {
            params.put("speBank", bank);
        }

        if (loadMore) {
            page++;
        } else {
            page = 1;
        }

        if (refresh) {
            typeTwo = "";
            categoryAdapter.reset();
        }
        clearOnUpdate = refresh;

        params.put("speCity", city);
        params.put("speArea", area);
        params.put("speTypeOne", typeOne);
        params.put("speTypeTwo", typeTwo);
        params.put("speDate", date);

        params.put("speBegin", page);
        params.put("spePageSize", pageCount);

        params.put("lng", lng);
        params.put("lat", lat);
        // Both branches hit the same endpoint with the same params; only the callback differs,
        // which decides whether to replace or append.
        if (loadMore) {
            httpUtil = ApiUrls.getClient(this);
            httpUtil.request(ApiUrls.getUrl("spe/activity/queryPromoNew"), params, loadMoreCallback);
        } else {
            httpUtil = ApiUrls.getClient(this);
            httpUtil.request(ApiUrls.getUrl("spe/activity/queryPromoNew"), params, promoCallback);
        }
    }

    @OnClick(R.id.tv_sub)
    @Override
    public void onClick(View v) {
        // Opens SubscripActivity with request code 115. Its result lands in onActivityResult,
        // which rebuilds the bank filter and reloads.
        switch (v.getId()) {
            case R.id.tv_sub://订阅
            case R.id.title_right_textview:
                startActivityForResult(new Intent(this, SubscripActivity.class), 115);
                break;
        }
    }

    /* 轮播图点击回调 **/
    @Override
    public void onItemClick(int position) {
        // Ignores taps whose position is outside the current banner list.
        if (banners == null || (position < 0 || position >= banners.size())) {
            return;
        }

        ActivetInfo entity = banners.get(position);
        String url = entity.getUrl();
        String title = entity.getTitle();
        Navigator.getInstance().openUrl(context, url, title);
    }

    private FilterDialog filterDialog;

    /**
     * 页面结果回调
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are REQUEST_CODE_AREA for area, 114 for date, 1003 for city and 115 for banks. Area and
        // city results go only to a dialog that exists. A cancelled result changes nothing.
        switch (requestCode) {
            // The picked area only updates the open dialog; the list reloads later, when the
            // dialog confirms through onSure.
            case FilterConstants.REQUEST_CODE_AREA: {
                if (resultCode == Activity.RESULT_OK && filterDialog != null) {
                    String extra = data.getStringExtra(FilterConstants.KEY_AREA);
                    filterDialog.setArea(extra);
                }
                break;
            }
            case 114: {
                if (resultCode == Activity.RESULT_OK) {
                    Date extra = (Date) data.getSerializableExtra("key_picktime");
                    // The "dd" pattern gives a two-digit day, so day 7 shows as 07. The query date
                    // uses the full yyyy-MM-dd form.
                    CharSequence day = new SimpleDateFormat("dd", Locale.CHINA).format(extra);
                    rbTimeAll.setText(day);
                    rbTimeAll.setChecked(true);

                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(extra);
                    updateDiscount(false);
                }
                break;
            }
            case 1003: {
                if (resultCode == Activity.RESULT_OK && filterDialog != null) {
                    String extra = data.getStringExtra("city_name");
                    filterDialog.setCity(extra);
                }
                break;
            }
            case 115: {
                if (resultCode == Activity.RESULT_OK) {
                    // The checked bank set becomes the new bank string. An empty set falls back to
                    // the saved subscription in joinBanks.
                    HashSet<String> extra = (HashSet) data.getSerializableExtra("check_banks");
                    joinBanks(extra);
                    updateDiscount(false);
                }
                break;
            }
        }
    }

    /**
     * 筛选回调
     **/
    @Override
    public void onFilter(int rbId, CharSequence showTime) {
        // The custom-date option opens the picker, and its result arrives as request 114. Any
        // other option sends its shown text as the date and clears the custom day.
        if (R.id.rb_time3 == rbId) {
            startActivityForResult(new Intent(this, DiscountDatePickerActivity.class), 114);
        } else {
            date = showTime.toString();
            rbTimeAll.setChecked(false);
            rbTimeAll.setText("");

            updateDiscount(false);
        }
    }

    /**
     * 分类回调
     **/
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only a checked RadioButton counts, and its label becomes the top-level type for a
        // refreshing reload.
        View checkedView = group.findViewById(checkedId);
        if (checkedView == null || (!(checkedView instanceof RadioButton))) {
            return;
        }
        RadioButton rbView = (RadioButton) checkedView;

        typeOne = rbView.getText().toString();
        updateDiscount(false);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 as a refresh, so the sub-category is cleared.
        updateDiscount(false);
    }

    @Override
    public void onLoadMore() {
        // Both load-more paths request the next page and append it through loadMoreCallback.
        updateDiscount(true);
    }

    @Override
    public void onLoadMoreRequested() {
        updateDiscount(true);
    }

    @Override
    public void onSure(String province, String district, boolean division) {
        city = province;
        area = district;
        // joinBanks(null) re-reads the saved subscription so that bank matches the dialog's choice
        // before the reload.
        filterByBank = division;
        joinBanks(null);
        updateDiscount(false);
    }

    private String joinBanks(HashSet<String> banks) {
        // A null or empty set falls back to SubscripActivity.getCheckBanks(). The string is built
        // from the set's toString, so a set holding A and B becomes "[A, B]" and then "A, B". The
        // order follows the set's own iteration. The result is stored in the bank field and also
        // returned.
        banks = banks == null || banks.isEmpty() ? SubscripActivity.getCheckBanks() : banks;
        String bank = banks.toString().replace("[", "");
        bank = bank.replace("]", "");
        return this.bank = bank;
    }

    /**
     * Sub-category grid backed by promoTypes. It allows a single selection, tracked by
     * selectedIndex, where -1 means none is selected.
     */
    class CategoryTagAdapter extends BaseQuickAdapter<DiscountTag, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {
        @Override
        protected void convert(BaseViewHolder helper, DiscountTag item) {
            bindTag(helper, item);
        }

        private CategoryTagAdapter() {
            super(R.layout.layout_discount_tag_item, promoTypes);
        }

        protected void bindTag(BaseViewHolder helper, DiscountTag tag) {
            helper.setText(R.id.discount_tag, tag.getTag());
            helper.setChecked(R.id.discount_tag, tag.getChecked());
            helper.itemView.setTag(tag);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Registers this adapter as its own item-click listener each time a holder is made.
            setOnItemClickListener(this);
            return super.onCreateViewHolder(parent, viewType);
        }

        private int selectedIndex = -1;

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A tap on the row that is already selected does nothing. For example, with 2
            // selected, a tap on 5 checks 5, unchecks 2 and redraws both.
            if (selectedIndex != position) {
                int preIndex = selectedIndex;
                selectedIndex = position;

                DiscountTag cur = mData.get(selectedIndex);
                cur.setChecked(true);

                // The bounds check covers the starting value of -1 and a grid that was replaced
                // with fewer items.
                if (preIndex >= 0 && preIndex < mData.size()) {
                    DiscountTag pre = mData.get(preIndex);
                    pre.setChecked(false);
                    notifyItemChanged(preIndex);
                }

                notifyItemChanged(selectedIndex);

                Object tag = view.getTag();
                if (tag == null || (!(tag instanceof DiscountTag))) {
                    return;
                }
                DiscountTag discountTag = (DiscountTag) tag;
                // The sub-category comes from the tapped view's tag set in bindTag, and the reload
                // keeps the grid but resets page to 1.
                typeTwo = discountTag.getTag();
                updateDiscount(false, false);
            }
        }

        /**
         * Only forgets the index; the checked flags on the items are left as they are.
         */
        public void reset() {
            selectedIndex = -1;
        }
    }

    /**
     * Top-level tag row backed by the fixed tags list. Index 0 starts selected, matching the check
     * set in the constructor.
     */
    class HeaderTagAdapter extends BaseQuickAdapter<DiscountTag, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {
        @Override
        protected void convert(BaseViewHolder helper, DiscountTag item) {
            bindHeaderTag(helper, item);
        }

        private HeaderTagAdapter() {
            super(R.layout.layout_discount_tag_header, tags);

            tags.get(0).setChecked(true);
        }

        protected void bindHeaderTag(BaseViewHolder helper, DiscountTag tag) {
            helper.setText(R.id.rb_head0, tag.getTag());
            helper.setChecked(R.id.rb_head0, tag.getChecked());
            helper.itemView.setTag(tag);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            setOnItemClickListener(this);
            return super.onCreateViewHolder(parent, viewType);
        }

        private int selectedIndex = 0;

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (selectedIndex != position) {
                int preIndex = selectedIndex;
                selectedIndex = position;

                DiscountTag cur = mData.get(selectedIndex);
                cur.setChecked(true);

                // No bounds check is needed here, because tags never changes size and
                // selectedIndex only ever holds 0 or a tapped position.
                DiscountTag pre = mData.get(preIndex);
                pre.setChecked(false);

                notifyItemChanged(preIndex);
                notifyItemChanged(selectedIndex);

                Object tag = view.getTag();
                if (tag == null || (!(tag instanceof DiscountTag))) {
                    return;
                }
                DiscountTag discountTag = (DiscountTag) tag;
                typeOne = discountTag.getTag();
                // This is a refresh, so it also clears the sub-category and rebuilds the category
                // grid.
                updateDiscount(false);
            }
        }

        public void reset() {
            selectedIndex = 0;
        }
    }

    /**
     * Offer list backed by promos. A tap opens the offer's url in a page titled 优惠详情.
     */
    class PromoAdapter extends BaseQuickAdapter<Promo, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        @Override
        protected void convert(BaseViewHolder helper, Promo item) {
            bindPromo(helper, item);
        }

        private PromoAdapter() {
            super(R.layout.layout_discount_item, promos);
        }

        /**
         * 绑定优惠信息
         */
        protected void bindPromo(BaseViewHolder helper, Promo data) {
            ImageView ivDiscount = helper.getView(R.id.discount_icon);

            //设置优惠图片
            Object imgVersion = ivDiscount.getTag(R.id.glide_image_id);
            String promoImgUrl = data.getPromoImg();
            if (imgVersion == null || !imgVersion.equals(promoImgUrl)) {
                ImageLoader.loadImage(context, ivDiscount, promoImgUrl);
            }
            ivDiscount.setTag(R.id.glide_image_id, promoImgUrl);

            helper.setText(R.id.discount_title, data.getName());
            helper.setText(R.id.discount_youhui, data.getTitle());
            helper.setText(R.id.discount_subtitle, data.getParentType());
            helper.setText(R.id.discount_bank, data.getBank());
            helper.setText(R.id.discount_time, data.getWeek());//优惠期限
            // Rows are recycled, so the label's visibility is set on every bind. An isNew value of
            // 0 shows the new icon, and any other value hides it.
            helper.setVisible(R.id.discount_label, true);
            helper.setText(R.id.discount_distance, data.getDistance());

            //新优惠标签
            switch (data.isNew()) {
                case 0:
                    helper.setImageResource(R.id.discount_label, R.mipmap.home_icon_new1);
                    break;
                default:
                    helper.setVisible(R.id.discount_label, false);
                    break;
            }

        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            setOnItemClickListener(this);

            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes mData, which is the promos list passed to the constructor.
            Promo promo = mData.get(position);

            String url = promo.getUrl();
            String title = "优惠详情";
            // Opens the page only when both the title and the url are not empty.
            if (StringUtils.isNoneEmpty(title, url)) {
                Navigator.getInstance().openUrl(context, url, title);
            }
        }
    }

    /**
     * 启动优惠活动页
     */
    public static void launchDisc(Activity activity, HashMap<String, String> map) {
        Intent intent = new Intent();
        // The map should carry the city, lat and lng keys that initData reads.
        // FLAG_ACTIVITY_NO_USER_ACTION keeps the calling activity from receiving onUserLeaveHint.
        intent.putExtra(KEY_PARAM, map);
        intent.setClass(activity, DiscountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        activity.startActivity(intent);
    }
}

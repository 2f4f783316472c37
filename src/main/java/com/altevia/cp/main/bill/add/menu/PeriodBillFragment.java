/*
 * Builds a fixed list of installment-bill providers, shows it in a RecyclerView with a side index
 * bar and section decoration, and opens a web page for the provider the user taps. One list
 * instance, mBillTypes, is shared by reference with the adapter, the decoration and the index bar,
 * so it is cleared and refilled in place rather than replaced. initView must create the adapter
 * and decoration before loadBillTypes runs, because loading notifies both of them. A tap goes from
 * the adapter's row click to onItemClick, which reads the bean from the row tag and passes it to
 * openBillPage. openBillPage builds a URL carrying the current ApiUrls.token and starts one of two
 * web view activities.
 */
package com.altevia.cp.main.bill.add.menu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.altevia.utils.ApiUrls;
import com.altevia.base.AbsBaseFragment;
import com.altevia.cp.R;
import com.altevia.cp.main.bill.add.AddInstallmentAliPayWebViewActivity;
import com.altevia.cp.main.bill.add.menu.adapter.BillTypeAdapter;
import com.altevia.cp.main.bill.add.menu.decoration.BillTypeDecoration;
import com.altevia.cp.main.bill.add.menu.entities.BillTypeBean;
import com.altevia.cp.main.common.AddBillBlueWebViewActivity;
import com.altevia.cp.main.common.ItemClickDispatcher;
import com.altevia.cp.main.common.ShowWithWebViewActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PeriodBillFragment extends AbsBaseFragment implements ItemClickDispatcher.ItemClickListener {

    /**
     * Index tag given to every pinned entry, so they all fall under this single symbol at the top
     * of the index bar instead of under a letter.
     */
    private static final String TOP_INDEX_TAG = "↑";

    @BindView(R.id.rv_content)
    RecyclerView mBillRcv;

    @BindView(R.id.indexBar)
    protected IndexBar mIndexBar;

    @BindView(R.id.tvSideBarHint)
    protected TextView mTvSideBarHint;

    private BillTypeAdapter mAdapter;

    private BillTypeDecoration mDecoration;

    private LinearLayoutManager mLayoutManager;

    /**
     * Created once and never reassigned: the adapter and decoration hold this same list, so
     * changes made in place reach them after a notify.
     */
    private List<BillTypeBean> mBillTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.bill_add_period_fragment;
    }

    @Override
    protected void initView() {

        // Recolor the index bar's text through its private paint
        Class indexBarClass = mIndexBar.getClass();
        try {
            // Reflection on a private field: if the library lacks a field of this name, the
            // exception is only printed and the bar keeps its default text color.
            Field paintField = indexBarClass.getDeclaredField("mPaint");
            Method setColor = paintField.getType().getMethod("setColor", int.class);
            paintField.setAccessible(true);
            setColor.invoke(paintField.get(mIndexBar), getResources().getColor(R.color.bg_main2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The layout manager is kept in a field because the index bar below needs the same
        // instance to scroll the list when a letter is pressed.
        mBillRcv.setLayoutManager(mLayoutManager = new LinearLayoutManager(mContext));
        mAdapter = new BillTypeAdapter(mContext, mBillTypes);
        mAdapter.setOnItemClickListener(this);
        mBillRcv.setAdapter(mAdapter);
        mBillRcv.addItemDecoration(mDecoration = new BillTypeDecoration(mContext, mBillTypes));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint).setNeedRealIndex(true)
                .setmLayoutManager(mLayoutManager);//LinearLayoutManager
        // Must come after the adapter and decoration exist, since loading the list notifies both.
        loadBillTypes();
    }

    private void loadBillTypes() {
        // Cleared first so that a second load does not duplicate every entry.
        mBillTypes.clear();
        // The first six entries are pinned: setTop(true) turns off pinyin conversion and the
        // floating header for them, and the cast is needed because setBaseIndexTag is inherited
        // and does not return BillTypeBean.
        mBillTypes.add((BillTypeBean) BillTypeBean.build("积木盒子", "jimuhezi").setTop(true).setBaseIndexTag(TOP_INDEX_TAG));
        // Only entries with setIconId get a bundled image; the rest have an icon id of 0 and the
        // adapter loads their icon URL instead.
        mBillTypes.add((BillTypeBean) BillTypeBean.build("京东白条", "jidongbaitiao").setIconId(R.mipmap.jd_jingdong).setTop(true).setBaseIndexTag(TOP_INDEX_TAG));
        mBillTypes.add((BillTypeBean) BillTypeBean.build("蚂蚁花呗", "mayihuabei").setIconId(R.mipmap.myhb).setTop(true).setBaseIndexTag(TOP_INDEX_TAG));
        mBillTypes.add((BillTypeBean) BillTypeBean.build("你我贷", "niwodai").setTop(true).setBaseIndexTag(TOP_INDEX_TAG));
        mBillTypes.add((BillTypeBean) BillTypeBean.build("拍拍贷", "paipaidai").setTop(true).setBaseIndexTag(TOP_INDEX_TAG));
        mBillTypes.add((BillTypeBean) BillTypeBean.build("闪银", "wecash").setTop(true).setBaseIndexTag(TOP_INDEX_TAG));
        // The two-argument build uses the same string as both the subtype sent in the page URL and
        // the logo file name.
        mBillTypes.add(BillTypeBean.build("爱学贷", "aixuedai"));
        mBillTypes.add(BillTypeBean.build("分期乐", "fenqile"));
        // The three-argument form separates them: the subtype "qufenqi" goes into the page URL,
        // while the icon URL uses "qudian".
        mBillTypes.add(BillTypeBean.build("趣分期", "qufenqi", "qudian"));
        mBillTypes.add(BillTypeBean.build("手机贷", "shoujidai"));
        mBillTypes.add(BillTypeBean.build("人人分期", "renrenfenqi"));
        mBillTypes.add(BillTypeBean.build("贝才网", "beicaiwang"));
        mBillTypes.add(BillTypeBean.build("贷贷红", "daidaihong"));
        mBillTypes.add(BillTypeBean.build("豆豆钱", "doudouqian"));
        mBillTypes.add(BillTypeBean.build("速溶360", "surong360"));
        mBillTypes.add(BillTypeBean.build("银湖网", "yinhuwang"));
        mBillTypes.add(BillTypeBean.build("信融财富", "xingrongcaifu"));
        mBillTypes.add(BillTypeBean.build("快贷网", "kuaidaiwang"));
        mBillTypes.add(BillTypeBean.build("发薪贷", "faxindai"));
        mBillTypes.add(BillTypeBean.build("唯品会", "weipinhui"));
        mBillTypes.add(BillTypeBean.build("靠谱鸟", "kaopuniao"));
        mBillTypes.add(BillTypeBean.build("缺钱么", "queqianme"));
        mBillTypes.add(BillTypeBean.build("信用钱包", "xinyongqianbao"));
        mBillTypes.add(BillTypeBean.build("捷信金融", "jiexinjinrong"));
        // The list was changed in place, so the adapter, index bar and decoration are each
        // refreshed or handed the same list again.
        mAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mBillTypes)//数据源
                .invalidate();
        mDecoration.setBillTypes(mBillTypes);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemClick(View v, int position) {
        // The adapter sets each row's tag to its BillTypeBean while binding, so the bean is read
        // from the view and not looked up by position.
        Object tag = v.getTag();
        if (tag != null && tag instanceof BillTypeBean) {
            BillTypeBean bill = (BillTypeBean) tag;
            // An entry without a title is ignored and opens nothing.
            if (TextUtils.isEmpty(bill.getTitle())) {
                return;
            }
            openBillPage(bill);
        }
    }

    protected void openBillPage(BillTypeBean bill) {
        String subType = bill.getSubType();
        // Without a subtype there is no provider to pass to the page, so the tap does nothing.
        if (TextUtils.isEmpty(subType))
            return;
        // Routing compares against the displayed title, so renaming an entry in loadBillTypes
        // silently moves it to the default page.
        if ("京东白条".equals(bill.getTitle())) {
            Intent intent = new Intent(mContext, AddBillBlueWebViewActivity.class);
            intent.putExtra(ShowWithWebViewActivity.KEY_TITLE, getString(R.string.credit_limit_title_jd));
            intent.putExtra(ShowWithWebViewActivity.KEY_BACK_MODE, ShowWithWebViewActivity.BACK_MODE_CLOSH);
            intent.putExtra(ShowWithWebViewActivity.KEY_RETURN, ShowWithWebViewActivity.RETURN_TYPE_MAIN);
            // The token is read at tap time, so each page gets the value current at that moment,
            // not the one from when the list was built.
            intent.putExtra(ShowWithWebViewActivity.KEY_URL, String.format("https://app.service.example/#/bill/jd/init?token=%s", ApiUrls.token));
            startActivity(intent);
            return;
        }
        if ("蚂蚁花呗".equals(bill.getTitle())) {
            Intent intent = new Intent(mContext, AddInstallmentAliPayWebViewActivity.class);
            intent.putExtra(ShowWithWebViewActivity.KEY_TITLE, getString(R.string.credit_limit_title_myhb));
            intent.putExtra(ShowWithWebViewActivity.KEY_PLATE_FORM, ShowWithWebViewActivity.ALIPAY);
            intent.putExtra("1", "2");
            intent.putExtra(ShowWithWebViewActivity.KEY_RETURN, ShowWithWebViewActivity.RETURN_TYPE_MAIN);
            intent.putExtra(ShowWithWebViewActivity.KEY_URL, String.format("https://app.service.example/#/alipay/login?type=CREDIT&token=%s", ApiUrls.token));
            startActivity(intent);
            return;
        }
        if ("豆豆钱".equals(bill.getTitle())) {
            String url = String.format("https://app.service.example/#/ddq/login?token=%s", ApiUrls.token);
            Intent intent = new Intent(mContext, AddBillBlueWebViewActivity.class);
            intent.putExtra(ShowWithWebViewActivity.KEY_TITLE, bill.getTitle());
            intent.putExtra(ShowWithWebViewActivity.KEY_RETURN, ShowWithWebViewActivity.RETURN_TYPE_MAIN);
            intent.putExtra(ShowWithWebViewActivity.KEY_URL, url);
            startActivity(intent);
            return;
        }
        // Default page for every other provider: the subtype goes in as the thirdparty parameter,
        // so "fenqile" yields thirdparty=fenqile.
        String url = String.format("https://app.service.example/#/installment/login?token=%s&thirdparty=%s", ApiUrls.token, subType);
        Intent intent = new Intent(mContext, AddBillBlueWebViewActivity.class);
        intent.putExtra(ShowWithWebViewActivity.KEY_TITLE, bill.getTitle());
        intent.putExtra(ShowWithWebViewActivity.KEY_RETURN, ShowWithWebViewActivity.RETURN_TYPE_MAIN);
        intent.putExtra(ShowWithWebViewActivity.KEY_URL, url);
        startActivity(intent);
    }

}

/*
 * Shows a screen with an advert banner and four entry views, each of which opens another screen or
 * web page. initData fills the banner from the credit-faith adverts that MainActivity holds in a
 * static field. The banner's item clicks come back to onItemClick, which opens the advert's page
 * URL with its title. The four entry views reach onClick through the binding class.
 */
package com.altevia.cp.main.credit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.altevia.utils.ApiUrls;
import com.altevia.base.AbsBaseActivity;
import com.altevia.cp.R;
import com.altevia.cp.entities.AdvertInfo;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.bill.add.AddLifeBillActivity;
import com.altevia.cp.main.credit.loan.LifeNoteActivity;
import com.altevia.cp.main.lifepay.LifeConsumptionWebViewActivity;
import com.altevia.cp.utils.ImageLoader;
import com.altevia.cp.utils.Navigator;
import com.altevia.cp.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Life-services page with four entry views and a banner of the credit-faith adverts.
 */
public class CreditLifeActivity extends AbsBaseActivity implements OnItemClickListener {

    @BindView(R.id.life_title)
    TitleBar lifeTitle;
    @BindView(R.id.life_banner)
    ConvenientBanner<AdvertInfo> lifeBanner;

    /**
     * Replaced by MainActivity's list in initData, and onItemClick reads positions from it.
     */
    private List<AdvertInfo> advertList = new ArrayList<AdvertInfo>();

    @Override
    protected int getLayoutId() {
        return R.layout.credit_credit_life_activity;
    }

    @Override
    protected void initData() {
        advertList = MainActivity.adListResult.getCreditFaithList();
        // With no adverts, the banner gets no pages and no click listener.
        if (advertList == null || advertList.size() <= 0) {
            return;
        }
        lifeBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                // Each holder makes its own ImageView in createView and reuses it in UpdateUI.
                // This relies on createView running before UpdateUI.
                return new Holder<AdvertInfo>() {
                    private ImageView image;

                    @Override
                    public View createView(Context context) {
                        return image = new ImageView(context);
                    }

                    @Override
                    public void UpdateUI(Context context, int position, AdvertInfo data) {
                        // The advert title is also used as the image's accessibility description.
                        image.setContentDescription(data.getTitle());
                        ImageLoader.loadImage(context, image, data.getImageUrl());
                    }
                };
            }
        }, advertList).setOnItemClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onItemClick(int position) {
        // A position outside the list is ignored, for example 3 when only three adverts exist.
        if (advertList == null || position < 0 || position >= advertList.size()) {
            return;
        }
        AdvertInfo info = advertList.get(position);
        String url = info.getPageUrl();
        String title = info.getTitle();
        Navigator.getInstance().openUrl(mActivity, url, title);
    }

    @OnClick({R.id.iv_life_white, R.id.life_lifebill, R.id.life_qb, R.id.life_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_life_white:
                //白条
                LifeNoteActivity.launch(this, LifeNoteActivity.class);

                break;
            case R.id.life_lifebill:
                //生活账单
                AddLifeBillActivity.launch(this, AddLifeBillActivity.class);
                break;
            case R.id.life_qb:
                //Q币充值
                LifeConsumptionWebViewActivity.launch(this, "Q币充值", "https://app.example/halfTeamMy/#/tencent/product?gameid=TXQB00&token=" + ApiUrls.token, LifeConsumptionWebViewActivity.class);
                break;
            case R.id.life_game:
                //游戏充值
                LifeConsumptionWebViewActivity.launch(this, "游戏充值", "https://app.example/halfTeamMy/#/games/list?token=" + ApiUrls.token, LifeConsumptionWebViewActivity.class);
                break;
        }
    }
}

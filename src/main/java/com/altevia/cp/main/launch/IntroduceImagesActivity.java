/*
 * A four-page image introduction shown at launch. A ViewPager shows one image per entry in
 * imageResIds. A page-change listener records the current page and moves the blue dot among the
 * four dot views. The previous and next buttons step the pager from the recorded page. The last
 * page reveals a close button that opens the subscription screen on first install, and otherwise
 * opens login or main depending on hasLogin. collectPointViews must fill the dot list before any
 * page is selected, because the indicator indexes that list by page position.
 */
package com.altevia.cp.main.launch;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.altevia.utils.SharedPrefs;
import com.altevia.cp.R;
import com.altevia.cp.main.common.BaseLoginActivity;
import com.altevia.cp.main.discover.SubscripActivity;

import java.util.ArrayList;
import java.util.List;

public class IntroduceImagesActivity extends BaseLoginActivity {

    /**
     * Dots are stored in page order, so the list index equals the pager position.
     */
    private List<View> pointViews = new ArrayList<>();
    private ImageButton closeButton;

    /**
     * There is one page per entry, and getCount reads this length, giving four pages that match
     * the four dots.
     */
    private int[] imageResIds = new int[]{R.mipmap.duce01,R.mipmap.duce02,R.mipmap.duce03,R.mipmap.duce04};
    /**
     * Starts at 0, so the first selection grays dot 0 before lighting the new one.
     */
    private int lastPosition = 0;
    private int currentPosition;

    @BindView(R.id.intr_viewpager)
    ViewPager intrViewpager;
    @BindView(R.id.point_view)
    LinearLayout llPointView;
    @BindView(R.id.intr_view1)
    View intrView1;
    @BindView(R.id.intr_view2)
    View intrView2;
    @BindView(R.id.intr_view3)
    View intrView3;
    @BindView(R.id.intr_view4)
    View intrView4;

    @Override
    protected int getLayout() {
        return R.layout.introduce_image_activity;
    }

    @Override
    protected void collectPointViews() {
        pointViews.add(intrView1);
        pointViews.add(intrView2);
        pointViews.add(intrView3);
        pointViews.add(intrView4);
    }

    @Override
    protected void initViewPager() {
        ImagePagerAdapter adapter = new ImagePagerAdapter(this);
        intrViewpager.setAdapter(adapter);
        intrViewpager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public boolean needGesture() {
        return false;
    }

    class ImagePagerAdapter extends PagerAdapter{
        private Context context;

        public ImagePagerAdapter(Context context){
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageResIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated with attachToRoot false and added explicitly further down, so
            // the same view can be returned as the key.
            View view = LayoutInflater.from(context).inflate(R.layout.introduce_activity_image_item,container,false);
            ImageView imageView = (ImageView) view.findViewById(R.id.introduce_img);
            imageView.setImageResource(imageResIds[position]);
            // the last page shows the close button
            if (position+1 == getCount()){
                // position+1 == getCount holds only for position 3 of 4. closeButton keeps the
                // button from the most recently created last page.
                closeButton = (ImageButton)view.findViewById(R.id.intr_btn_close);
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preference defaults to true when absent, so a store without the key
                        // goes to SubscripActivity. Otherwise hasLogin chooses between login and
                        // main.
                        if (SharedPrefs.getInstance().getBoolean("isFirstInstall",true)){
                            Intent intent = new Intent(activityContext,SubscripActivity.class);
                            startActivity(intent);
                        }else {
                            if (!hasLogin){
                                startLogin();
                            }else {
                               startMain();
                            }
                        }
                    }
                });
            }
            container.addView(view);
            return view;
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The old lastPosition is used before it is overwritten. For example, moving from page
            // 1 to 2 grays dot 1, lights dot 2, and then sets lastPosition to 2.
            currentPosition = position;
            updatePointIndicator(lastPosition,position);
            lastPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The parameters shadow the fields of the same names. Negative positions are skipped, and
     * positions must be below the dot count, four.
     */
    private void updatePointIndicator(int lastPosition, int currentPosition){
            if (lastPosition >= 0){
                pointViews.get(lastPosition).setBackgroundResource(R.mipmap.point_gray);
            }
            if (currentPosition >= 0){
                pointViews.get(currentPosition).setBackgroundResource(R.mipmap.point_blue);
            }
    }

    /**
     * The flag suppresses onUserLeaveHint on the activity that is currently in front when this one
     * starts.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, IntroduceImagesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_next_page, R.id.btn_pre_page})
    protected void pageChange(View view) {
        // ViewPager clamps an out-of-range item, so "previous" on page 0 or "next" on page 3
        // leaves the page unchanged.
        switch (view.getId()) {
            case R.id.btn_pre_page:
                intrViewpager.setCurrentItem(currentPosition -1);
                break;
            case R.id.btn_next_page:
                intrViewpager.setCurrentItem(currentPosition +1);
                break;
            default:
                break;
        }
    }
}

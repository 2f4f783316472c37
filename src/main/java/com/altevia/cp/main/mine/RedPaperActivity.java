/*
 * Loads the user's red envelopes and shows them in a ListView, with a use button on entries that
 * have no status string. loadData sends the query. On success it copies the envelopes into
 * paperList and then calls initView. initView creates the adapter on its first run and afterwards
 * only notifies it. The use button opens LifeNoteActivity; for the DEDUCTION type it first shows a
 * dialog, and its confirm button opens that screen.
 */
package com.altevia.cp.main.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.altevia.base.AbsBaseActivity;
import com.altevia.base.ViewHolderAdapter;
import com.altevia.cp.R;
import com.altevia.cp.entities.RedPaperInfo;
import com.altevia.cp.entities.RedpaperEnvelop;
import com.altevia.cp.main.credit.loan.LifeNoteActivity;
import com.altevia.cp.view.TitleBar;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.HttpUtil;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.ArrayList;
import java.util.List;

public class RedPaperActivity extends AbsBaseActivity {

    @BindView(R.id.lv_mine_red_paper)
    ListView lvMineRedPaper;

    @BindView(R.id.bar_mine_red_paper)
    TitleBar barRedPaper;

    @BindView(R.id.ll_nopaper)
    LinearLayout noPaperView;

    /**
     * Created once in initView over paperList; later calls only refresh it.
     */
    RedPaperAdapter adapter;
    /**
     * The list the adapter reads from; loadData refills it in place, so no new adapter is needed.
     */
    ArrayList<RedPaperInfo> paperList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_red_paper_activity;
    }

    @Override
    protected void loadData(){
        httpUtil.request(ApiUrls.getUrl("redEnvelope/queryList"),
                ApiUrls.getBaseParams(false), new BaseRequestCallback(mActivity) {
                    @Override
                    public void onSuccess(final String result) {
                        RedpaperEnvelop info = JsonUtils.fromJson(result,
                                RedpaperEnvelop.class);
                        // When operationResult is false, paperList keeps whatever it held before.
                        if (info.isOperationResult()) {
                            paperList.clear();
                            paperList.addAll(info.getRedPaperInfos());
                        }
                        // The empty view is only ever made visible here, never hidden again, so it
                        // stays shown once set, even if a later load returns envelopes.
                        if (paperList.size() == 0) {
                            noPaperView.setVisibility(View.VISIBLE);
                        }
                        initView();
                    }

                    // Left empty, so this request shows no loading indicator.
                    @Override
                    public void onReqStart() {
                    }

                    @Override
                    public void onReqFinish() {
                    }
                });

    }

    @Override
    protected void initView(){
        // The first call attaches a new adapter; later calls reuse it, because it already wraps
        // the same paperList instance.
        if (adapter == null) {
            adapter = new RedPaperAdapter(this,paperList);
            lvMineRedPaper.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * onCreateViewHolder and onBindViewHolder delegate to typed helpers, and onBindViewHolder
     * casts each holder to RedPaperViewHolder.
     */
    class RedPaperAdapter extends ViewHolderAdapter{
        public RedPaperAdapter(Context context, List<RedPaperInfo> data) {
            super(context,data);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            bindHolder((RedPaperViewHolder) viewHolder,i);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return  createHolder(viewGroup,i);
        }

        public RedPaperViewHolder createHolder(ViewGroup viewGroup, int i) {
            return new RedPaperViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_mine_red_paper, viewGroup,false));
        }

        public void bindHolder(RedPaperViewHolder viewHolder, int i) {
            currentPaper = (RedPaperInfo) data.get(i);
            viewHolder.tvCount.setText(currentPaper.getAmount());
            viewHolder.tvEffectiviewDate.setText(currentPaper
                    .getEffectiveDate());
            viewHolder.tvName.setText(currentPaper.getName());
            viewHolder.tvType.setText(currentPaper.getDescription());
            // A null status string means the envelope is usable: the use button is shown and
            // wired. Any non-null string hides the button. Visibility is set both ways because
            // list rows are reused.
            String areadyAvailable = currentPaper.getRedPaperStatueString();
            viewHolder.tvStatue.setText(areadyAvailable);
            // The plain tag carries the envelope to useClickListener, and it is reset on every
            // bind so a reused row points at its current item.
            viewHolder.btUse.setTag(currentPaper);
            if (areadyAvailable == null) {
                viewHolder.btUse.setOnClickListener(useClickListener);
                viewHolder.btUse.setVisibility(View.VISIBLE);
            }else{
                viewHolder.btUse.setVisibility(View.GONE);
            }
        }

        /**
         * Holds only the most recently bound item, so it is overwritten on every bind.
         */
        private RedPaperInfo currentPaper;


    }

    static class RedPaperViewHolder extends ViewHolderAdapter.ViewHolder{

        public RedPaperViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.tv_red_paper_amount)
        TextView tvCount;
        @BindView(R.id.tv_red_paper_effective)
        TextView tvEffectiviewDate;
        @BindView(R.id.tv_red_paper_name)
        TextView tvName;
        @BindView(R.id.tv_red_paper_type)
        TextView tvType;
        @BindView(R.id.tv_red_paper_statue)
        TextView tvStatue;
        @BindView(R.id.btn_red_paper_use)
        Button btUse;

    }

    /**
     * Ignores views whose tag is not a RedPaperInfo. The type is compared without regard to case,
     * so "deduction" also takes the dialog path.
     */
    View.OnClickListener useClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object object = view.getTag();
            // The instanceof test already rejects null, so the null check adds nothing.
            if(object != null && object instanceof RedPaperInfo) {
                if("DEDUCTION".equalsIgnoreCase(((RedPaperInfo) object).getType())) {
                    DialogUtils.showDialog(mActivity, "白条红包只在用信用白条支付时抵扣使用", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    LifeNoteActivity.launch(mActivity, LifeNoteActivity.class);
                                }
                            }, null, "确定", null);
                }else{
                    LifeNoteActivity.launch(mActivity, LifeNoteActivity.class);
                }
            }
        }
    };
}

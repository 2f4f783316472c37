/*
 * Lists credit cards for the bank passed in the launch intent and lets the user narrow the list by
 * bank, level and type through one popup grid. loadData puts the intent's bank name into the
 * shared filters map, requests the card list and fills the list right away. It builds the popup
 * once, handing it the same options list that onClick later refills for each header. onClick
 * records which filter the popup serves in filterMode before it toggles the popup. onItemClick
 * stores the picked option under that filter's key and requests the list again, and cardsCallback
 * replaces cards in place. Pressing a card's apply button posts that card's bank name and shows
 * the server's message.
 */
package com.altevia.cp.main.credit.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;
import com.altevia.utils.net.RequestCallback;
import com.altevia.base.AbsBaseActivity;
import com.altevia.base.ViewHolderAdapter;
import com.altevia.cp.R;
import com.altevia.global.NetworkConfig;
import com.altevia.cp.entities.ApplyCardInfo;
import com.altevia.cp.entities.CardBankItemInfo;
import com.altevia.cp.entities.ResultInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity also acts as the item-click listener for the popup grid, so every filter pick
 * arrives in onItemClick.
 */
public class HanldCreditDetailActivity extends AbsBaseActivity implements AdapterView.OnItemClickListener{

	@BindView(R.id.tv_handle_card_location)
	TextView tvHandleCardLocation;
	@BindView(R.id.iv_hot_bank_detail_bank)
	ImageView ivHotBankDetailBank;
	@BindView(R.id.iv_hot_bank_detail_level)
	ImageView ivHotBankDetailLevel;
	@BindView(R.id.iv_hot_bank_detail_type)
	ImageView ivHotBankDetailType;
	@BindView(R.id.lv_hot_bank_detail_cards)
	ListView lvHotBankDetailCards;
	@BindView(R.id.iv_hot_bank_devider)
	ImageView ivDevider;
	@BindView(R.id.tv_hot_bank_detail_bankName)
	TextView tvHotBankDetailBankName;
	@BindView(R.id.tv_hot_bank_detail_bankLevel)
	TextView tvHotBankDetailBankLevel;
	@BindView(R.id.tv_hot_bank_detail_bankVIP)
	TextView tvHotBankDetailBankVIP;

	private PopAdapter popAdapter;

	/**
	 * Request code that onActivityResult matches to recognise the reply from SelectCityActivity.
	 */
	protected static final int requestCodeCity = 16;
	/**
	 * The three filterMode values pick which label and which filters key onItemClick updates.
	 */
	protected static final int filterModeBank = 1;
	protected static final int filterModeLevel = 2;
	protected static final int filterModeType = 3;
	private CardBankItemInfo bankInfo;
	/** The bank, level and type the cards are filtered by. */
	private final Map<String, Object> filters = new HashMap<>();
	private CardListAdapter cardAdapter;
	/**
	 * This same list object is handed to CardListAdapter, so it is always cleared and refilled in
	 * place rather than replaced, and the adapter is then notified.
	 */
	private List<ApplyCardInfo> cards = new ArrayList<>();
	/**
	 * This list object is shared with PopAdapter through setupPopup and setupGrid. onClick refills
	 * it in place, and showPop's notifyDataSetChanged makes the grid show the new entries.
	 */
	private List<String> options = new ArrayList<>();
	/**
	 * After any updateArrows call, at most one of these three flags is true.
	 */
	boolean bankExpanded = false;
	boolean levelExpanded = false;
	boolean typeExpanded = false;
	private int filterMode = filterModeBank;
	/**
	 * Overwritten by every row bind and every apply click, so it holds only the last card touched.
	 */
	private ApplyCardInfo currentCard;

	@Override
	protected int getLayoutId() {
		return R.layout.credit_credit_hot_bank_detail;
	}

	/**
	 * 处理信用卡详情
	 */

	private RequestCallback cardsCallback = new BaseRequestCallback(this) {
		@Override
		public void onSuccess(String t) {
			// A null or empty parse leaves the current cards on screen; only a non-empty result
			// clears and replaces them.
			List<ApplyCardInfo> cardInfos = JsonUtils.fromJsonList(t, ApplyCardInfo.class);
			if (cardInfos != null && cardInfos.size() > 0) {
				cards.clear();
				cards.addAll(cardInfos);
				// The adapter is built here only if this response arrives before loadData has
				// created one; otherwise the shared list is refreshed in place.
				if (cardAdapter == null) {
					cardAdapter = new CardListAdapter(HanldCreditDetailActivity.this.mContext, cards);
					lvHotBankDetailCards.setAdapter(cardAdapter);
				} else {
					cardAdapter.notifyDataSetChanged();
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

	@Override
	protected void loadData() {
		// Without a "bankInfo" extra, nothing is requested and setupPopup never runs. popupWindow
		// then stays null, and showPop does nothing.
		Serializable serializable = getIntent().getSerializableExtra("bankInfo");
		if (serializable != null) {
			bankInfo = (CardBankItemInfo) serializable;
			// Seeding bankName means later level and type picks are sent together with the bank.
			filters.put("bankName", bankInfo.getBankName());
			httpUtil.request(ApiUrls.getUrl(NetworkConfig.CreditApiPaths.APPLY_CARD_LIST_API), filters, cardsCallback);
			// 示例卡片数据
			cards.add(new ApplyCardInfo().setIconUrl("http://img2.imgtn.bdimg.com/it/u=3356447025,564545171&fm=21&gp=0.jpg").setBankName("中信艺龙信用卡 (银联+VISA)").setBankDesri("国家银行"));
			cards.add(new ApplyCardInfo().setIconUrl("http://img2.imgtn.bdimg.com/it/u=3356447025,564545171&fm=21&gp=0.jpg").setBankName("中国银行").setBankDesri("国家银行"));
			cards.add(new ApplyCardInfo().setIconUrl("http://img2.imgtn.bdimg.com/it/u=3356447025,564545171&fm=21&gp=0.jpg").setBankName("中国银行").setBankDesri("国家银行"));
			cards.add(new ApplyCardInfo().setIconUrl("http://img2.imgtn.bdimg.com/it/u=3356447025,564545171&fm=21&gp=0.jpg").setBankName("中国银行").setBankDesri("国家银行"));
			cards.add(new ApplyCardInfo().setIconUrl("http://img2.imgtn.bdimg.com/it/u=3356447025,564545171&fm=21&gp=0.jpg").setBankName("中国银行").setBankDesri("国家银行"));
			cards.add(new ApplyCardInfo().setIconUrl("http://img2.imgtn.bdimg.com/it/u=3356447025,564545171&fm=21&gp=0.jpg").setBankName("中国银行").setBankDesri("国家银行"));

			if (cardAdapter == null) {
				cardAdapter = new CardListAdapter(this, cards);
				lvHotBankDetailCards.setAdapter(cardAdapter);
			} else {
				cardAdapter.notifyDataSetChanged();
			}

			// options is still empty at this point. The popup's grid keeps a reference to this
			// list and shows whatever onClick puts into it later.
			setupPopup(options);
			
		}
	}

	@Override
	protected void initView() {
		
	}

	private RequestCallback applyCallback = new BaseRequestCallback(this) {

		@Override
		public void onSuccess(String t) {
			// If the reply does not parse, no message is shown and the loading state is still
			// cleared through onReqFinish.
			ResultInfo resultInfo = JsonUtils.fromJson(t, ResultInfo.class);
			if (resultInfo != null) {
				DialogUtils.showMessage(HanldCreditDetailActivity.this.mContext, resultInfo.getDisplayInfo());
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
	 * Each header toggles its own flag, points its arrow up while turning the others down, refills
	 * options for its filter, and toggles the popup. For example, tapping the bank header while
	 * closed makes bankExpanded true, fills 10 options and shows the popup. A second tap sets the
	 * flag false and dismisses the popup.
	 */
	@OnClick({R.id.iv_handle_card_back,R.id.ll_handle_card_location,R.id.rl_hot_bank_detail_bank,R.id.rl_hot_bank_detail_level,R.id.rl_hot_bank_detail_type})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_handle_card_back:
			finish();
			break;
		case R.id.ll_handle_card_location:
			// The chosen city comes back to onActivityResult under requestCodeCity, in the
			// "key_city" extra.
			SelectCityActivity.launchWithResult(mContext, "key_city", "上海", SelectCityActivity.class, requestCodeCity);
			break;
		case R.id.rl_hot_bank_detail_bank:
			bankExpanded = !bankExpanded;
			filterMode = filterModeBank;
			updateArrows(bankExpanded, false, false);
			options.clear();
			options.add("建设银行");
			options.add("交通银行");
			options.add("浦发银行");
			options.add("中信银行");
			options.add("农业银行");
			options.add("平安银行");
			options.add("招商银行");
			options.add("中国人民银行");
			options.add("广发银行");
			// Inserting at index 0 after the nine banks puts this entry first, so the grid shows
			// 10 cells.
			options.add(0, "全部银行");
			showPop();
			break;
		case R.id.rl_hot_bank_detail_level:
			levelExpanded = !levelExpanded;
			filterMode = filterModeLevel;
			updateArrows(false, levelExpanded,false);
			options.clear();
			options.add("商业");
			options.add("农业");
			options.add("小额贷款");
			options.add("大额贷款");
			options.add("非商业");
			options.add("非农业");
			options.add("单纯的卡");
			showPop();
			break;
		case R.id.rl_hot_bank_detail_type:
			typeExpanded = !typeExpanded;
			filterMode = filterModeType;
			updateArrows(false, false,typeExpanded);
			options.clear();
			options.add("VIP白金会员");
			options.add("VIP会员");
			options.add("会员");
			options.add("年费会员");
			options.add("超级会员");
			showPop();
			break;
		default:
			break;
		}
	}

	/**
	 * Sets each arrow icon and overwrites all three flags, so the header passed true is the only
	 * one marked expanded.
	 */
	private void updateArrows(boolean bank, boolean level,boolean type) {
		ivHotBankDetailBank.setImageResource(bank ? R.mipmap.up_blue_arrow : R.mipmap.down_blue_arrow);
		ivHotBankDetailLevel.setImageResource(level ? R.mipmap.up_blue_arrow : R.mipmap.down_blue_arrow);
		ivHotBankDetailType.setImageResource(type ? R.mipmap.up_blue_arrow : R.mipmap.down_blue_arrow);
		bankExpanded = bank;
		levelExpanded = level;
		typeExpanded = type;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result that carries "key_city" updates the location label. Replies with other
		// request codes go to the superclass.
		if (requestCode == requestCodeCity) {
			if (resultCode == RESULT_OK) {
				if (data.hasExtra("key_city")) {
					String city = data.getStringExtra("key_city");
					tvHandleCardLocation.setText(city);
					DialogUtils.showMessage(mContext, city);
				}
			}
		}else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private PopupWindow popupWindow;


	/**
	 * Whenever the popup closes, whether from a pick, a background tap or a second header tap, all
	 * arrows return to down and all flags to false.
	 */
	private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			updateArrows(false, false, false);
		}
	};

	/**
	 * Builds the popup once, covering the full screen below its anchor. It is focusable and closes
	 * on outside touches; the empty BitmapDrawable background is what lets older platform versions
	 * deliver those outside touches.
	 */
	private void setupPopup(List<String> options) {
		View popView = LayoutInflater.from(this).inflate(R.layout.pop_credit_hanld_card, null);
		setupGrid(popView, options);
		popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		// An animation style of 0 shows and hides the popup with no animation.
		popupWindow.setAnimationStyle(0);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(dismissListener);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}



	/**
	 * Acts as a toggle: it shows the popup under the divider when it is hidden and dismisses it
	 * when it is showing. In both cases it then refreshes the grid from the options list.
	 */
	public void showPop() {
		if (popupWindow != null) {
			if (!popupWindow.isShowing()) {
				popupWindow.showAsDropDown(ivDevider);
			} else {
				popupWindow.dismiss();
			}
			if (popAdapter != null) {
				popAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Tapping the popup's background area closes it without choosing an option.
	 */
	private View.OnClickListener popClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	};
	
	/**
	 * The grid adapter wraps the list passed in, which is the activity's options field, so
	 * refilling that list is what changes the grid's cells.
	 */
	private void setupGrid(View popView, List<String> options) {
		GridView gridView = (GridView) popView.findViewById(R.id.gv_card_condition);
		popView.findViewById(R.id.pop_view).setOnClickListener(popClickListener);
		if (popAdapter == null) {
			popAdapter = new PopAdapter(this, options);
			gridView.setAdapter(popAdapter);
		} else {
			popAdapter.notifyDataSetChanged();
		}
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// bindPopHolder sets this tag to the option text. Without a string tag, no filter changes
		// and no request is made, but the popup is still dismissed below.
		Object tag = view.getTag(R.id.cb_item_tag);
		if (tag != null && tag instanceof String) {
			String opt = (String) tag;
			DialogUtils.showMessage(this, opt);
			// For example, with filterMode set to filterModeLevel, picking "农业" sets the level
			// label and sends filters holding both bankName and level="农业". Picks already made for
			// other keys stay in the map.
			switch (filterMode) {
				case filterModeBank:
					tvHotBankDetailBankName.setText(opt);
					filters.put("bankName", opt);
					break;
				case filterModeLevel:
					tvHotBankDetailBankLevel.setText(opt);
					filters.put("level", opt);
					break;
				case filterModeType:
					tvHotBankDetailBankVIP.setText(opt);
					filters.put("type", opt);
					break;
				default:
					break;
			}
			// The cards are asked for again with every pick so far.
			httpUtil.request(ApiUrls.getUrl(NetworkConfig.CreditApiPaths.APPLY_CARD_LIST_API), filters, cardsCallback);
		}
		// Every cell tap closes the popup, which also resets the arrows through dismissListener.
		popupWindow.dismiss();
	}

	/**
	 * Shows one row per ApplyCardInfo. The adapter itself is the click listener for every row's
	 * apply button.
	 */
	class CardListAdapter extends ViewHolderAdapter implements View.OnClickListener{


		public CardListAdapter(Context context, List<ApplyCardInfo> data) {
			super(context, data);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			bindCardHolder((CardDetialViewHolder) holder, position);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createCardHolder(parent, viewType);
		}

		public CardDetialViewHolder createCardHolder(ViewGroup parent, int viewType) {
			return new CardDetialViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_hot_bank_cards, parent, false));
		}

		public void bindCardHolder(CardDetialViewHolder viewHolder, int position) {
			// data holds the activity's cards list, so position indexes straight into it.
			currentCard = (ApplyCardInfo) data.get(position);
			Glide.with(context).load(currentCard.getIconUrl()).into(viewHolder.ivHotBankCardIcon);
			viewHolder.ivHotBankCardDesci.setText(currentCard.getBankDesri());
			viewHolder.ivHotBankCardName.setText(currentCard.getBankName());
			viewHolder.btnHotBankCardApply.setOnClickListener(this);
			// The tag carries this row's card, so the single shared listener can tell which button
			// was pressed.
			viewHolder.btnHotBankCardApply.setTag(R.id.cb_item_tag,currentCard);
		}

		@Override
		public void onClick(View v) {
			Object tag = v.getTag(R.id.cb_item_tag);
			if (tag != null && tag instanceof ApplyCardInfo) {
				currentCard = (ApplyCardInfo) tag;
				DialogUtils.showMessage(HanldCreditDetailActivity.this.mContext, currentCard.getBankName());
				Map<String, Object> params = new HashMap<>();
				params.put("bankName", currentCard.getBankName());
				HanldCreditDetailActivity.this.httpUtil.request(ApiUrls.getUrl(NetworkConfig.CreditApiPaths.APPLY_CARD_API),params,applyCallback);
			}
		}
	}

	/**
	 * Its four view fields are filled by
	 * HanldCreditDetailActivity$CardDetialViewHolder_ViewBinding.
	 */
	class CardDetialViewHolder extends ViewHolderAdapter.ViewHolder {
		@BindView(R.id.iv_hot_bank_card_icon)
		ImageView ivHotBankCardIcon;
		@BindView(R.id.iv_hot_bank_card_name)
		TextView ivHotBankCardName;
		@BindView(R.id.iv_hot_bank_card_desci)
		TextView ivHotBankCardDesci;
		@BindView(R.id.btn_hot_bank_card_apply)
		Button btnHotBankCardApply;

		public CardDetialViewHolder(View convertView) {
			super(convertView);
		}
	}

	/**
	 * Renders the option strings in the popup grid, one per cell.
	 */
	class PopAdapter extends ViewHolderAdapter {
		public PopAdapter(Context context, List<String> data) {
			super(context, data);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			bindPopHolder((PopItemViewHolder) holder, position);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createPopHolder(parent, viewType);
		}

		public void bindPopHolder(PopItemViewHolder viewHolder, int position) {
			viewHolder.tvPopHotBankBankName.setText((String) data.get(position));
			// The tag holds the cell's option string, and onItemClick reads it back to learn which
			// option was picked.
			viewHolder.getConvertView().setTag(R.id.cb_item_tag, data.get(position));
		}

		public PopItemViewHolder createPopHolder(ViewGroup parent, int viewType) {
			return new PopItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_hot_bank_layout, parent, false));
		}

	}

	/**
	 * Its one label is filled by HanldCreditDetailActivity$PopItemViewHolder_ViewBinding.
	 */
	class PopItemViewHolder extends ViewHolderAdapter.ViewHolder {
		@BindView(R.id.tv_pop_hot_bank_bankName)
		TextView tvPopHotBankBankName;

		public PopItemViewHolder(View convertView) {
			super(convertView);
		}
	}
}

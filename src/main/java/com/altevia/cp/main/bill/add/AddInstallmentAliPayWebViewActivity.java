package com.altevia.cp.main.bill.add;

import com.altevia.cp.main.common.AddBillBlueWebViewActivity;

/**
 * The Alipay (or another instalment platform's) import page.
 */
public class AddInstallmentAliPayWebViewActivity extends AddBillBlueWebViewActivity {
}

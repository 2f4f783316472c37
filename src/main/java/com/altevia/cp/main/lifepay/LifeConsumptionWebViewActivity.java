package com.altevia.cp.main.lifepay;

import com.altevia.cp.main.common.ShowBlueWebViewActivity;

/**
 * A life-consumption page (top-ups and the like).
 */
public class LifeConsumptionWebViewActivity extends ShowBlueWebViewActivity {
}

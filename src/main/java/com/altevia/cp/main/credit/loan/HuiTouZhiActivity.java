package com.altevia.cp.main.credit.loan;

import com.altevia.cp.main.credit.limit.CreditLimitAcitivity;

/**
 * The revolving credit (回头支): the user's limit.
 */
public class HuiTouZhiActivity extends CreditLimitAcitivity {
}

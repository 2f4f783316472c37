/*
 * Supplies FormActivity with the credit-report title, the kakadai/searchQuota path and the
 * login-name, password and verification-code fields.
 */
package com.altevia.cp.main.credit.loan.kk;

import com.altevia.base.FormActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gets the KaKa loan quota from the central-bank credit report (央行征信), by kakadai/searchQuota.
 */
public class KaKaQuotaGetActivity extends FormActivity {
    @Override
    protected String getFormTitle() {
        return "央行征信";
    }

    @Override
    protected String getFormPath() {
        return "kakadai/searchQuota";
    }

    @Override
    protected Map<String, String> getFormFields() {
        // LinkedHashMap keeps insertion order, so the three fields reach FormActivity in this
        // order.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("loginName", "征信中心登录名");
        fields.put("password", "密码");
        fields.put("verifyCode", "身份验证码");
        return fields;
    }
}

/*
 * Supplies FormActivity with the basic-information title, the customer/basic/saveBasicInfo path
 * and three fields.
 */
package com.altevia.cp.main.credit.loan;

import com.altevia.base.FormActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Basic information (基本资料), saved by customer/basic/saveBasicInfo.
 */
public class CompleteMessageActivity extends FormActivity {
    @Override
    protected String getFormTitle() {
        return "基本资料";
    }

    @Override
    protected String getFormPath() {
        return "customer/basic/saveBasicInfo";
    }

    @Override
    protected Map<String, String> getFormFields() {
        // LinkedHashMap keeps insertion order, so iteration stays address, company, email, each
        // key paired with its label.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("address", "居住地址");
        fields.put("company", "工作单位");
        fields.put("email", "电子邮箱");
        return fields;
    }
}

package com.altevia.cp.main.bill.add;

import com.altevia.base.FormActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds a utility bill (水电煤): the city, the utility, the company and the account number, through
 * bill/life/bills.
 */
public class AddLifeBillActivity extends FormActivity {
    @Override
    protected String getFormTitle() {
        return "添加生活缴费";
    }

    @Override
    protected String getFormPath() {
        return "bill/life/bills";
    }

    @Override
    protected Map<String, String> getFormFields() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("city", "城市");
        fields.put("utilityType", "缴费类型（水费/电费/燃气费）");
        fields.put("org", "缴费单位");
        fields.put("account", "户号");
        return fields;
    }
}

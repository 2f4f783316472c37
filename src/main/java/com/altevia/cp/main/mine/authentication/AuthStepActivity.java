/*
 * Gives FormActivity the title, the realName/authen path and two fields, realName and idCardNo,
 * each with its Chinese label; the LinkedHashMap keeps them in insertion order, real name first.
 */
package com.altevia.cp.main.mine.authentication;

import com.altevia.base.FormActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Real-name authentication (实名认证): name and ID card number, checked by realName/authen.
 */
public class AuthStepActivity extends FormActivity {
    @Override
    protected String getFormTitle() {
        return "实名认证";
    }

    @Override
    protected String getFormPath() {
        return "realName/authen";
    }

    @Override
    protected Map<String, String> getFormFields() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("realName", "真实姓名");
        fields.put("idCardNo", "身份证号");
        return fields;
    }
}

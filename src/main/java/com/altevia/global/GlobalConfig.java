/*
 * Collects app-wide constants for service calls, display formats, flags and codes, mostly grouped
 * into nested holder classes. Two small checks, ChannelCode.isSpecialChannel and
 * BillStatus.isAllowedStatus, test a string against a fixed subset of their class's codes.
 * getUserAgent builds the request identifier from a template fixed at class load plus App.channel,
 * which it reads on each call. Besides the constants, the class keeps public static fields that
 * are not final (CURRENT_FLAG, DEFAULT_FLAG and the boolean switches), which any code in the
 * process can read or reassign, so they act as shared global state.
 */
package com.altevia.global;

import android.os.Build;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * App自身配置常量设定
 */
public class GlobalConfig {

    /**
     * 调用服务接口标志
     */
    public static final String SUCCESS_FLAG = "1";

    /** 注册 */
    public static final String REGISTER_ACTION = "register";

    /** 找回密码 */
    public static final String FIND_PASSWORD_ACTION = "findPwd";

    /** 重置支付密码 */
    public static final String MODIFY_PAY_PASSWORD_ACTION = "modfyPayPwd";

    /**
     * 网络请求超时时间
     */
	public static final int SHORT_TIMEOUT_MS = 5000;
	/**
	 * Both timeouts are in milliseconds: SHORT_TIMEOUT_MS is 5 seconds and LONG_TIMEOUT_MS is 60
	 * seconds, the same value as NetworkConfig.TIMEOUT_MS but a separate constant.
	 */
	public static final int LONG_TIMEOUT_MS = 60000;

    /**
     * 分页参数
     */
    public static final int PAGE_SIZE = 200;

    /**
     * 缓存
     */
    public static final int CACHE_EXPIRE_MS = 10 * 60 * 1000;

    /**
     * 错误信息后面的悬浮框出现的时间
     */
    public static final int DELAY_MS = 3000;

	/**
	 * 登录来源
	 */
	public static final String DIRECT_LOGIN_LABEL = "直接登录";

    /**
     * WebView缓存目录
     */
    public static final String WEBVIEW_CACHE_DIR = "/app_webview";

    /**
     * NORMAL_MODE/普通模式
     * DEVICE_MODE/设备模式
     */
    public static final String NORMAL_MODE = "normal";
    public static final String DEVICE_MODE = "device";

    /**
     * 启用状态
     */
    public static final String ENABLED_FLAG = "1";

    /**
     * 不是当前版本/不是默认选择
     */
    public static final String DISABLED_FLAG = "0";

    /**
     * User-Agent：应用名/版本名/版本号 + 系统信息
     */
    public static final String USER_AGENT_TEMPLATE = String.format(Locale.CHINA, "%s/%s/%d (Linux; Android %s; %s Build/%s)",
            " DemoLedger", "2.1.1", 206, Build.VERSION.RELEASE, Build.MANUFACTURER, Build.ID);
    /**
     * USER_AGENT_TEMPLATE is formatted once, when the class loads. It fills in the app name,
     * version name and version code, then the device's Android release, manufacturer and build id,
     * giving text such as " DemoLedger/2.1.1/206 (Linux; Android <release>; <manufacturer>
     * Build/<id>)" with its leading space kept. This method then appends " channel: " and
     * App.channel on every call, so a channel set after class load still appears; a null channel
     * is printed as the text null by String.format.
     */
    public static String getUserAgent(){
        return USER_AGENT_TEMPLATE + String.format(" channel: %s", App.channel);
    }

    /**
     * 反馈结果状态标志
     */
    public static final String OTHER_CODE = "99";                   // 反馈结果没有找到
    public static final int ERROR_CODE_4001 = 4001;                 // 身份证正在认证，请等待
    public static final int ERROR_CODE_4011 = 4011;                 // 身份证正在认证，请等待
    public static final int ERROR_CODE_4002 = 4002;                 // 手机认证正在认证
    public static final int ERROR_CODE_4012 = 4012;                 // 手机认证失败，但可以继续认证
    public static final int ERROR_CODE_4003 = 4003;                 // 房产认证正在认证，请等待
    public static final int ERROR_CODE_4013 = 4013;                 // 房产认证正在认证，请等待
    public static final int ERROR_CODE_4004 = 4004;                 // 银行卡认证正在认证，请等待
    public static final int ERROR_CODE_40014 = 40014;               // 银行卡认证正在认证，请等待
    public static final int ERROR_CODE_4005 = 4005;                 // 运营商认证正在认证，请等待
    public static final int ERROR_CODE_4006 = 4006;                 // 社保公积金正在认证，请等待
    /**
     * Unlike the int codes above, these two alarm levels are strings, so they must be compared
     * with equals rather than ==.
     */
    public static final String PRIMARY_TYPE = "1";               // 设置为一级报警
    public static final String SECONDARY_TYPE = "2";             // 设置为二级报警

    /**
     * 日期格式
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 日期时间格式
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd " + "HH:mm:ss");

    /**
     * 1,200.00
     */
    public static final DecimalFormat MONEY_FORMAT = new DecimalFormat("#,##0.00");

    /**
     * 123,456
     */
    public static final DecimalFormat AMOUNT_FORMAT = new DecimalFormat("#,###");

    /**
     * product type
     */
    public static class ProductType {
        /**
         * Product types are the strings 1 to 4, not ints, so a numeric type must be turned into
         * text before it can match one of them.
         */
        public static final String PRODUCT_TYPE_1 = "1";

        public static final String PRODUCT_TYPE_2 = "2";

        public static final String PRODUCT_TYPE_3 = "3";

        public static final String PRODUCT_TYPE_4 = "4";
    }

    /**
     * CURRENT_FLAG starts with the same value as ENABLED_FLAG but is not final; assigning to it
     * leaves ENABLED_FLAG unchanged, and every reader in the process sees the new value.
     */
    public static String CURRENT_FLAG = ENABLED_FLAG;

    /**
     * DEFAULT_FLAG likewise starts at DISABLED_FLAG's value, 0, and can be reassigned at run time.
     */
    public static String DEFAULT_FLAG = DISABLED_FLAG;

    /** 定位未开启的提示尚未回答 */
    public static boolean LOCATION_PROMPT_PENDING = true;

    /** 切换到定位城市的提示尚未回答 */
    public static boolean CITY_SWITCH_PROMPT_PENDING = true;

    /** 刚设置了手势密码 */
    public static boolean GESTURE_JUST_SET = false;

    /**
     * 第一次加载数据
     */
    public static boolean IS_LOCKED = false;

    /**
     * 申请信用卡未开放：信用页隐藏热门银行
     */
    public static boolean HOT_BANKS_HIDDEN = false;

    /**
     * 信用生活未开放：我的页白条入口只提示敬请期待
     */
    public static boolean CREDIT_LIFE_CLOSED = false;

    /**
     * String return code
     */
    public static class ServiceCode {

        /**
         * Each value equals its name's suffix, and the set has gaps (there is no 114 and nothing
         * from 119 to 127), so membership cannot be tested with a simple range check.
         */
        public static final int RESULT_CODE_112 = 112;

        public static final int RESULT_CODE_113 = 113;

        public static final int RESULT_CODE_115 = 115;

        public static final int RESULT_CODE_116 = 116;

        public static final int RESULT_CODE_117 = 117;

        public static final int RESULT_CODE_118 = 118;

        public static final int RESULT_CODE_128 = 128;

        public static final int RESULT_CODE_129 = 129;

        public static final int RESULT_CODE_130 = 130;

        public static final int RESULT_CODE_131 = 131;

        public static final int RESULT_CODE_132 = 132;

        public static final int RESULT_CODE_133 = 133;

        public static final int RESULT_CODE_134 = 134;

        public static final int RESULT_CODE_135 = 135;
    }

    /**
     * 渠道代码
     */
    public static class ChannelCode {

        /**
         * Channel codes come in two forms: four-character codes ending in 00, and bare numbers
         * held as strings, such as 2, 4, 5, 17 and 18. Both forms are compared only as exact text.
         */
        public static final String WY_CHANNEL = "WY00";

        public static final String CHANNEL_TWO = "2";

        public static final String SH_CHANNEL = "SH00";

        public static final String CHANNEL_FOUR = "4";

        public static final String CHANNEL_FIVE = "5";

        /** 闪贷 */
        public static final String SG_CHANNEL = "SG00";

        public static final String HB_CHANNEL = "HB00";

        public static final String YX_CHANNEL = "YX00";

        public static final String JD_CHANNEL = "JD00";

        public static final String BT_CHANNEL = "BT00";

        public static final String CHANNEL_17 = "17";

        public static final String CHANNEL_18 = "18";

        /**
         * Matching is exact and case-sensitive: YX00 gives true, while yx00 and SH00 give false. A
         * null code also gives false, because none of the listed codes is null.
         */
        public static boolean isSpecialChannel(String channelCode) {
            // The result rests wholly on StringUtils.equalsAny, given the code and only WY_CHANNEL, YX_CHANNEL,
            // CHANNEL_FOUR and BT_CHANNEL. The other channel codes here are never passed.
            return StringUtils.equalsAny(
                    channelCode,
                    WY_CHANNEL,
                    YX_CHANNEL,
                    CHANNEL_FOUR,
                    BT_CHANNEL);
        }
    }

    /**
     * 首页广告类型
     */
    public static class BannerType {

        /**
         * Banner types are the four-digit strings 1001 to 1003; because they are text, the int
         * 1001 will not equal them.
         */
        public static final String BANNER_TYPE_1001 = "1001";

        public static final String BANNER_TYPE_1002 = "1002";

        public static final String BANNER_TYPE_1003 = "1003";
    }

    /**
     * 提醒类型
     */
    public static class ReminderType {
        public static final String REMINDER_TYPE_DAILY = "1";

        public static final String REMINDER_TYPE_WEEKLY = "2";

        public static final String REMINDER_TYPE_MONTHLY = "3";
    }

    /**
     * 公共支付类型
     */
    public static class PaymentType {
        /** 微信支付 */
        public static final String WECHAT_PAY = "微信支付";

        /** 支付宝支付 */
        public static final String ALIPAY_PAY = "支付宝支付";

        /** 白条代付 */
        public static final String BAITIAO_PAY = "白条代付";

        /** 信用卡代还 */
        public static final String CREDIT_CARD_REPAY = "信用卡代还";

        /** 银行卡还款 */
        public static final String BANK_CARD_REPAY = "银行卡还款";

        /** 白条还款 */
        public static final String BAITIAO_REPAY = "白条还款";

        /** 银行卡代扣 */
        public static final String BANK_CARD_DEDUCT = "银行卡代扣";

        public static final String SET_AS_REPAID = "设为已还";
    }

    /**
     * 总页面账单状态类型
     */
    public static class BillStatus {
        /** 未还款 */
        public static final String STATUS_PENDING = "0";

        /** 已还款 */
        public static final String STATUS_PAID = "1";

        /** 已关闭 */
        public static final String STATUS_CLOSED = "2";

        /**
         * The same exact-match rule applies here: 0 and 2 give true, while 1 (STATUS_PAID), null
         * and any other text give false.
         */
        public static boolean isAllowedStatus(String status) {
            // Only STATUS_PENDING and STATUS_CLOSED are passed to StringUtils.equalsAny with the status; STATUS_PAID
            // is left out.
            return StringUtils.equalsAny(
                    status,
                    STATUS_PENDING,
                    STATUS_CLOSED);
        }
    }

    /**
     * 水电煤
     */
    public static class UtilityBillType {
        /** 水费账单 */
        public static final String WATER_BILL_NAME = "水费账单";

        /** 电费账单 */
        public static final String ELECTRICITY_BILL_NAME = "电费账单";

        /** 煤气账单 */
        public static final String GAS_BILL_NAME = "煤气账单";
    }

    /**
     * 招聘网站名称
     */
    public static class JobSiteName {

        /**
         * These are display names mixing Latin and Chinese text, not codes.
         */
        public static final String LINKEDIN_NAME = "LinkedIn领英";

        public static final String JOB_51_NAME = "51Job";

        public static final String ZHILIAN_NAME = "智联招聘";

        public static final String LAGOU_NAME = "拉勾网";

        public static final String LIEPIN_NAME = "猎聘网";

        public static final String ZHONGHUA_ELITE_NAME = "中华英才网";
    }

    /**
     * 带状态信息开关
     */
    public static class SwitchFlag {

        /**
         * OFF_FLAG is 2, not 0, so it differs from DISABLED_FLAG. Even though both schemes use 1
         * for on, a SwitchFlag value cannot stand in for an ENABLED/DISABLED flag.
         */
        public static final String ON_FLAG = "1";

        public static final String OFF_FLAG = "2";
    }
}

/*
 * Holds network settings and the fixed addresses the app talks to, as string and number constants
 * with no behaviour. Three roots chain together: BASE_URL (also exposed as HOST_URL) ends in a
 * slash, TEAM_URL adds halfTeam without one, and API_URL adds the REST prefix with a trailing
 * slash. The nested classes group two kinds of value. Relative endpoint paths carry no leading
 * slash, so they join API_URL by plain concatenation. Complete page addresses are built on
 * HOST_URL or TEAM_URL, and many end in an open parameter such as token= or phone=, or hold %s
 * slots, so the caller supplies the final value.
 */
package com.altevia.global;

/**
 * 网络参数与配置常量设定
 */
public class NetworkConfig {

    /**
     * TIMEOUT_MS is 60000 ms, one minute, the same value as GlobalConfig.LONG_TIMEOUT_MS; the two
     * are separate constants, so changing one leaves the other as it is.
     */
    public static final int TIMEOUT_MS = 60000;

    public static final int RETRY_COUNT = 0;

    public static final float DEFAULT_SCALE = 1.0f;

    public static final String CHARSET_NAME = "UTF-8";

    // 生产环境
    public static final String BASE_URL = "https://app.ledger.example/";
    /**
     * HOST_URL is another name for BASE_URL. These roots are built only from literals, so they are
     * compile-time constants that Java copies into each class that reads them; after BASE_URL
     * changes, those classes must be recompiled too.
     */
    public static final String HOST_URL = BASE_URL;
    /**
     * TEAM_URL adds halfTeam with no trailing slash, so appended text joins that segment directly:
     * TEAM_URL plus My/#/... gives the path halfTeamMy/#/..., not halfTeam/My/#/....
     */
    public static final String TEAM_URL = BASE_URL + "halfTeam";
    /**
     * Because API_URL ends in a slash, relative paths join it cleanly: API_URL + LOGIN_API gives
     * BASE_URL followed by halfTeam/data/ws/rest/user/login.
     */
    public static final String API_URL = TEAM_URL + "/data/ws/rest/";

    /**
     * Endpoint paths here and in the nested classes have no leading slash, which is what lets them
     * follow API_URL without producing a double slash.
     */
    public static final String LOGIN_API = "user/login";

    public static final String SYSTEM_CONFIG_API = "user/sysconizeInfo";

    public static final String SMS_SEND_API = "sms/send";

    public static final String REGISTER_API = "user/register";

    public static final String INSERT_BILL_API = "mobile/task/insertBill";

    public static final String SET_PASSWORD_API = "user/setPwd";

    public static final String RESOURCE_VERSION_API = "version/getResourceVer";

    public static final String LAST_VERSION_API = "version/getLastVersion";

    public static final String APP_ENUMS_API = "version/getAppEnums";

    /**
     * 协议链接
     */
    public static class AgreementUrls {
        /**
         * 服务协议
         */
        public static final String SERVICE_AGREEMENT_URL = TEAM_URL + "My/#/agreement/serve";

        /**
         * 注册协议
         */
        public static final String REGISTER_AGREEMENT_URL = TEAM_URL + "My/#/agreement/register";

        /**
         * 白条协议
         */
        public static final String WHITEBAR_AGREEMENT_URL = TEAM_URL + "My/#/agreement/whitebar?token=";
    }

    /**
     * 贷款相关接口模块资源URL路径
     */
    public static class CreditApiPaths {

        public static final String EBUSINESS_LOGIN_API = "eBusiness/login";

        /**
         * 激活白条还款
         */
        public static final String BAITIAO_SAVE_SIGN_API = "baitiao/activate/saveSign";

        /**
         * 领取闪贷金额
         */
        public static final String CMONEY_GET_API = "cmoney/getVmoney";

        /**
         * 查询闪贷利息和剩余可领取额度
         */
        public static final String CMONEY_QUERY_API = "cmoney/queryVmoney";

        /**
         * 豆豆钱获取信用额度
         */
        public static final String DOUDOUQIAN_GET_CREDIT_API = "doudouqian/getCredit";

        /**
         * 豆豆钱初始化信用额度
         */
        public static final String DOUDOUQIAN_INIT_CREDIT_API = "doudouqian/initCredit";

        /**
         * 豆豆钱提现
         */
        public static final String DOUDOUQIAN_WITHDRAW_API = "doudouqian/withdraw";

        /**
         * 借款产品列表
         */
        public static final String LOAN_PRODUCT_LIST_API = "loan/productList";

        /**
         * 保存白条银联代扣信息
         */
        public static final String BAITIAO_UNIONPAY_PAY_API = "baitiao/repay/unionpay/pay";

        public static final String CLICK_URL_API = "click/clikcUrl";

        /**
         * 查询可办理贷款城市列表
         */
        public static final String CREDIT_CITY_LIST_API = "credit/queryCreditCitys";

        /**
         * 查询银行列表
         */
        public static final String CREDIT_BANK_LIST_API = "credit/queryBanks";

        /**
         * 可申请的信用卡列表（按银行、等级、类型筛选）
         */
        public static final String APPLY_CARD_LIST_API = "credit/queryApplyCards";

        /**
         * 申请信用卡
         */
        public static final String APPLY_CARD_API = "credit/applyCard";

        /**
         * 信用卡信息里面的贷款列表
         */
        public static final String CREDIT_MANUAL_LIST_API = "creditManual/queryList";

        /**
         * 代还操作说明里面的贷款列表
         */
        public static final String CREDIT_MANUAL_LIST_ALT_API = "creditManual/queryList";

        /**
         * 查询分数认证首页
         */
        public static final String UP_SCORE_INIT_API = "upScore/initPage";

        /**
         * 查询分数认证明细信息
         */
        public static final String UP_SCORE_DETAIL_API = "upScore/queryByDetail";

        /** 获取用户状态、消息和必要信息 */
        public static final String MOBILE_TASK_INIT_API = "mobile/task/init";

        /** 通讯录授权 */
        public static final String ADDRESS_BOOK_AUTH_API = "addressBook/authorize";

        /** 个人信息资料保存 */
        public static final String CUSTOMER_BASIC_SAVE_API = "customer/basic/saveBasicInfo";

        /** 额度管理首页查询 */
        public static final String CUSTOMER_CREDIT_DETAIL_API = "customerCredit/detail";

        /**
         * This path shares the credit/idcard/ prefix with ID_CARD_OCR_API, ID_CARD_INIT_API and
         * ID_CARD_SUBMIT_AUTH_API in UserApiPaths, though it sits in a different holder class.
         */
        public static final String ID_CARD_COMPARE_FACE_API = "credit/idcard/compareFace";

        /**
         * Although it is listed with the credit paths, this one starts with version/, like the
         * version paths in the outer class.
         */
        public static final String CREDIT_SETTING_API = "version/creditSetting";

        /** ================ 白条 ================ */

        public static final String BAITIAO_ADD_CARD_API = "baitiao/activate/addcard";

        public static final String BAITIAO_ADD_PERSON_API = "baitiao/activate/addPerson";

        public static final String BAITIAO_UNION_SCORE_API = "baitiao/apply/unionScore";

        /** ================ 欢乐分期 ================ */

        public static final String HUANLE_ADD_CARD_API = "huanle/addCreditCard";

        /**
         * These two paths begin with baitiao/ even though they sit under the banner comment above
         * the huanle entry. The banners are comments only and scope nothing; every entry is simply
         * a member of CreditApiPaths.
         */
        public static final String BAITIAO_GET_QUOTA_API = "baitiao/apply/getQuota";

        public static final String BAITIAO_GET_LIMIT_API = "baitiao/apply/getLimit";

        /** ================ 开卡贷 ================ */

        public static final String KAKADAI_SEARCH_QUOTA_API = "kakadai/searchQuota";

        public static final String KAKADAI_GRANT_AUTH_API = "kakadai/grantAuthorization";

        public static final String KAKADAI_INIT_URL_API = "kakadai/initUrl";

        /**
         * The huanle/ paths in this run are mixed in with the kakadai/ ones under the same banner,
         * so a group should be found by path prefix, not by position.
         */
        public static final String HUANLE_SUBMIT_CREDIT_API = "huanle/sumbitHuanleCredit";

        public static final String KAKADAI_APPLY_AMOUNT_API = "kakadai/applyCreditAmount";

        public static final String HUANLE_QUERY_CREDIT_API = "huanle/queryHuanleCredit";

        public static final String HUANLE_QUERY_INFO_API = "huanle/querHuanleInfo";

        public static final String KAKADAI_GIVEN_CREDIT_API = "kakadai/givencredit";
    }

    /**
     * 个人中心相关接口模块资源URL路径
     */
    public static class UserApiPaths {

        /**
         * 用户中心信息接口
         */
        public static final String MY_INIT_API = "my/init";

        /**
         * 保存用户评论信息
         */
        public static final String SAVE_USER_COMMENTS_API = "user/save/userComments";

        /**
         * 我的账单 -> 绑定信用卡
         */
        public static final String BANK_INFO_LIST_API = "credit/bankInfoList";

        /**
         * 获取所有红包列表
         */
        public static final String RED_ENVELOPE_LIST_API = "redEnvelope/queryList";

        /**
         * 获取申请列表
         */
        public static final String MY_APPLY_QUERY_API = "myApply/query";

        /**
         * This is the REST path. The web page with a similar route is
         * WebLinkUrls.QUESTION_QUERY_URL, a full address built on TEAM_URL.
         */
        public static final String QUESTION_QUERY_API = "question/query";

        /**
         * 获取我的消息列表
         */
        public static final String MY_MESSAGES_API = "myMessages/query";

        /**
         * 保存账户消息
         */
        public static final String SAVE_ACCOUNT_MESSAGE_API = "myaccount/message/save";

        /**
         * 获取提醒信息
         */
        public static final String REMIND_QUERY_API = "remind/remindQuery";

        /**
         * Unlike its neighbours, this names a folder, not an endpoint: it ends in a slash, so any
         * text appended to it lands inside images/bank/.
         */
        public static final String BANK_IMAGE_PATH = "images/bank/";

        public static final String ID_CARD_OCR_API = "credit/idcard/getocr";

        public static final String ID_CARD_INIT_API = "credit/idcard/init";

        /**
         * 提交实名认证
         */
        public static final String ID_CARD_SUBMIT_AUTH_API = "credit/idcard/sumbitAuth";

        public static final String REAL_NAME_BANK_LIST_API = "realName/getBankList";

        /**
         * 实名认证
         */
        public static final String REAL_NAME_AUTH_API = "realName/authen";

        /**
         * This shares the user/ prefix with SET_PASSWORD_API in the outer class, but the two are
         * distinct paths: user/setPayPwd and user/setPwd.
         */
        public static final String SET_PAY_PASSWORD_API = "user/setPayPwd";

        /**
         * 社保公积金同步
         */
        public static final String SOCIAL_PROVIDENT_SYNC_API = "socilaProvidentSync/startSync";

        /**
         * 获取兑换积分的商品列表
         */
        public static final String POINTS_PRODUCT_LIST_API = "points/productList";

        /**
         * 积分明细列表
         */
        public static final String POINTS_LIST_API = "points/pointList";

        /**
         * 积分同步
         */
        public static final String POINTS_SYNC_API = "points/sync";

        /**
         * 积分数据清除
         */
        public static final String POINTS_DELETE_API = "points/delete";

        /**
         * 更新昵称
         */
        public static final String UPDATE_NICK_NAME_API = "user/updateNickName";

        /**
         * 上传头像
         */
        public static final String UPDATE_HEAD_API = "user/updateHead";

    }

    /**
     * 账单分析、广告及活动相关接口模块资源URL路径
     */
    public static class BillApiPaths {

        /** 账单分析图 */
        public static final String BILL_ANALYSIS_API = "billAnalysis/getBillAnalysis";

        /** 根据位置type查询广告 */
        public static final String CONTENT_AD_LIST_API = "content/adListByType";

        public static final String BILL_REMIND_MSG_API = "bill/remindMsg";

        /** 关闭头部提醒Tab */
        public static final String BILL_CLOSE_REMIND_API = "bill/closeRemind";

        /** 根据批次号查询城市 */
        public static final String PROMO_CITY_QUERY_API = "spe/activity/queryCityByPromoNo";

        /** 根据城市查询商圈 */
        public static final String PROMO_AREA_QUERY_API = "spe/activity/queryAreaByCity";

        /** 根据城市查询活动 */
        public static final String PROMO_ACTIVITY_QUERY_API = "spe/activity/queryActivBycity";

        /** 根据批次号查询activityNo活动页面 */
        public static final String PROMO_INDEX_DATA_API = "spe/activity/queryIndexData";

        /** 只通过批次号查询 */
        public static final String PROMO_NEW_QUERY_API = "spe/activity/queryPromoNew";

    }

    /**
     * 账单相关账单操作接口模块资源URL路径
     */
    public static class BillPaths {

        /**
         * 账单广告
         */
        public static final String BILL_AD_LIST_API = "bill/adList";

        /**
         * 账单新接口
         */
        public static final String BILL_INDEX_API = "bill/index";

        /**
         * 获取临近信用卡出账的月份列表
         */
        public static final String BILL_NOW_MONTH_API = "bill/queryNowMonth";

        /**
         * 获取信用卡账单以及交易明细
         */
        public static final String BILL_DETAIL_API = "bill/detail";

        /** 自动同步信用卡/京东 */
        public static final String AUTO_SYNC_CREDIT_CARD_API = "automatic/synchronization/creditCard/bill";

        /**
         * The JD sync path differs from the credit card one above only in its fourth segment, jd
         * instead of creditCard.
         */
        public static final String AUTO_SYNC_JD_API = "automatic/synchronization/jd/bill";

        /**
         * 账单同步接口
         */
        public static final String BILL_SYNC_API = "bill/billSync";

        /**
         * 获取绑定银行列表接口
         */
        public static final String EBANK_BANK_LIST_API = "credit/eBank/getBankList";

        /**
         * 支付宝账户同步接口
         */
        public static final String ALIPAY_LOGIN_API = "alipay/login";

        /**
         * 京东金融同步接口
         */
        public static final String JD_LOGIN_API = "jd/login";

        /**
         * 手机号同步账单接口
         */
        public static final String MOBILE_BILL_API = "mobile/crawler/getMobileBill";

        /**
         * 获取省份列表接口
         */
        public static final String ADDRESS_PROVINCE_LIST_API = "address/getProvince";

        /**
         * 根据省获取城市接口
         */
        public static final String ADDRESS_CITY_API = "address/getCity";

        /**
         * 获取生活缴费城市列表
         */
        public static final String LIFE_CITIES_API = "bill/life/cities";

        /**
         * 获取生活缴费机构列表
         */
        public static final String LIFE_ORGS_API = "bill/life/orgs";

        public static final String LIFE_PAYMODE_API = "bill/life/paymode";

        public static final String LIFE_BILLS_API = "bill/life/bills";

        /**
         * LIFE_UTILITY_API and LIFE_UTILITY_LIST_API below hold the same path,
         * bill/life/getUtility; they are separate constants, so editing one does not change the
         * other.
         */
        public static final String LIFE_UTILITY_API = "bill/life/getUtility";

        /**
         * 获取生活缴费类型列表 老版本接口
         */
        public static final String LIFE_UTILITY_LIST_API = "bill/life/getUtility";

        public static final String BILL_DELETE_API = "bill/delBill";

        public static final String BILL_REPAYMENT_API = "bill/repayment";

        public static final String LIFE_SYNC_API = "bill/life/synchronize";

        /**
         * 获取历史同步账单
         */
        public static final String MOBILE_BILL_SYNC_API = "mobile/crawler/mobileBillSync";

        /**
         * 分期同步
         */
        public static final String INSTALLMENT_BILL_SYNC_API = "bill/installment/billSync";

        /**
         * 判断任务账单是否已经存在
         */
        public static final String TASK_STATUS_API = "task/getStatus";

        /**
         * This is the same path as ADDRESS_PROVINCE_LIST_API above; both hold address/getProvince
         * but are independent constants.
         */
        public static final String ADDRESS_PROVINCE_API = "address/getProvince";

        /**
         * 生活缴费：获取生活缴费记录列表
         */
        public static final String LIFE_PAY_RECORD_API = "bill/life/getBillPayRecord";

        /**
         * 生活缴费：支付
         */
        public static final String LIFE_PAYMENT_API = "bill/life/payment";

        /**
         * 编辑信用卡资料
         */
        public static final String CREDIT_EDIT_CARD_NO_API = "credit/editCardNo";

        /**
         * 接口作用:同步公积金，社保
         */
        public static final String MUNAL_ADD_API = "bill/munal/addMunal";

        /**
         * This constant, the _S, _T, _U and _V constants below and BILL_DETAIL_API above all hold
         * bill/detail. Six names point to one endpoint, and each has to be edited separately to
         * move any of them.
         */
        public static final String BILL_DETAIL_QUERY_API = "bill/detail";

        public static final String BILL_DETAIL_API_S = "bill/detail";

        public static final String BILL_DETAIL_API_T = "bill/detail";

        public static final String BILL_DETAIL_API_U = "bill/detail";

        public static final String BILL_DETAIL_API_V = "bill/detail";

        /**
         * 获取移动账单详情
         */
        public static final String MOBILE_BILL_DETAIL_API = "bill/mobile/getBillDetail";

        /**
         * 获取豆豆钱账单详情
         */
        public static final String DDQ_DETAIL_API = "bill/ddq/queryDetail";
    }

    /**
     * These are complete page addresses, not relative paths. Entries built on HOST_URL put the
     * route straight after it with a #, since HOST_URL already ends in a slash; entries on
     * TEAM_URL add My/ first. Most end in an empty parameter, so the caller appends the value:
     * JD_LOGIN_URL plus the token abc gives HOST_URL + #/jd/login?type=BILL&token=abc.
     * INSTALLMENT_LOGIN_URL and NET_BANK_LOGIN_URL instead hold two %s slots, which String.format
     * fills in order: the token first, then the third-party name or sub type.
     */
    public static class WebLinkUrls {

        /**
         * 51job导入简历
         */
        public static final String JOB51_RESUME_URL = HOST_URL + "#/resume/login?webSite=job51&token=";

        /**
         * 智联招聘导入简历
         */
        public static final String ZHILIAN_RESUME_URL = HOST_URL + "#/resume/login?webSite=zhilian&token=";

        /**
         * 拉勾导入简历
         */
        public static final String LAGOU_RESUME_URL = HOST_URL + "#/resume/login?webSite=lagou&token=";

        /**
         * 猎聘导入简历
         */
        public static final String LIEPIN_RESUME_URL = HOST_URL + "#/resume/login?webSite=liepin&token=";

        /**
         * 中华英才
         */
        public static final String YINGCAI_RESUME_URL = HOST_URL + "#/resume/login?webSite=yingcai&token=";

        /**
         * 信用卡申请
         */
        public static final String CIB_CARD_APPLY_URL = "https://ccshop.cib.com.cn:8010/application/" +
                "cardapp/newfast/ApplyCard/toSelectCard?id=574c8c421c534a69b48b94700122f52b";

        /**
         * This is a fixed absolute address not built on BASE_URL, so changing the base leaves it
         * as it is; the same holds for the other hard-coded hosts in this class.
         */
        public static final String KKCREDIT_HOME_URL = "http://www.kkcredit.cn";

        /**
         * TEAM_URL plus My/#/... yields the halfTeamMy/#/question/query route; compare
         * UserApiPaths.QUESTION_QUERY_API, which is a REST path.
         */
        public static final String QUESTION_QUERY_URL = TEAM_URL + "My/#/question/query";

        /**
         * 腾讯充值
         */
        public static final String TENCENT_GAME_URL = TEAM_URL  + "My/#/tencent/product?gameid=TXQB00&token=";

        /**
         * 赚钱赢奖品
         */
        public static final String GAMES_LIST_URL = TEAM_URL + "My/#/games/list?token=";

        /**
         * CTRIP_LOGIN_URL is the bare login route; the three entries after it reuse the same route
         * and add a platform parameter before token=.
         */
        public static final String CTRIP_LOGIN_URL = HOST_URL + "#/hangli/ctrip/login?token=";

        public static final String CEAIR_LOGIN_URL = HOST_URL + "#/hangli/ctrip/login?platform=ceair&token=";

        public static final String AIRCHINA_LOGIN_URL = HOST_URL + "#/hangli/ctrip/login?platform=airchina&token=";

        public static final String CSAIR_LOGIN_URL = HOST_URL + "#/hangli/ctrip/login?platform=csair&token=";

        public static final String QUNAR_LOGIN_URL = HOST_URL + "#/hangli/qunar/login?token=";

        /**
         * Here the part after HOST_URL is a plain file path rather than a # route, and it still
         * ends in token= for the caller to fill.
         */
        public static final String SHAKE_RULE_URL = HOST_URL + "yaoyiyao/html/shakeRule.html?token=";

        /**
         * This one ends in mobile= rather than token= and already fixes channel=android, so the
         * caller appends only the mobile value.
         */
        public static final String RAPID_LOAN_URL = HOST_URL + "data/rapidLoan/html/rapidLoan.html?channel=android&mobile=";

        /**
         * This address has no open parameter and is complete as written.
         */
        public static final String BEE_SATURDAY_URL = HOST_URL + "preferential/html/beeSaturday.html";

        /**
         * 白条协议
         */
        public static final String WHITEBAR_WEB_URL = TEAM_URL + "My/#/agreement/whitebar?token=";

        /**
         * 网银导入信用卡账单
         */
        public static final String EBANK_BILL_URL = HOST_URL + "#/addCreditCardBill/byEBank?type=BILL&token=";

        /**
         * These two CREDIT variants differ from EBANK_BILL_URL in type, and from each other only
         * in creditCardType: 2 here and 1 below.
         */
        public static final String EBANK_CREDIT_TYPE2_URL = HOST_URL + "#/addCreditCardBill/byEBank?type=CREDIT&creditCardType=2&token=";

        public static final String EBANK_CREDIT_TYPE1_URL = HOST_URL + "#/addCreditCardBill/byEBank?type=CREDIT&creditCardType=1&token=";

        /**
         * 第三方分期登录
         */
        public static final String INSTALLMENT_LOGIN_URL = HOST_URL + "#/installment/login?token=%s&thirdparty=%s";

        /**
         * 从网银导入
         */
        public static final String NET_BANK_LOGIN_URL = HOST_URL + "#/bill/netBankLogin/init?token=%s&subType=%s";

        /**
         * 豆豆钱导入账单
         */
        public static final String DDQ_LOGIN_URL = HOST_URL + "#/ddq/login?token=";

        /**
         * 公积金初始化
         */
        public static final String ACCUMULATION_FUND_URL = TEAM_URL + "My/#/accumulationfund/login?token=";

        /**
         * 分期账单tab的列表
         */
        public static final String INSTALLMENT_LIST_URL = HOST_URL + "#/installment/list?token=";

        /**
         * 社保登陆地址
         */
        public static final String SOCIAL_SECURITY_URL = HOST_URL + "halfTeamMy/#/socialsecurity/login?token=";

        /**
         * 优惠券url
         */
        public static final String LATTE_BANK_URL = "https://c.lattebank.com/hbzc/a1/168?channel=mf_d1";

        /**
         * 微社区
         */
        public static final String BBS_URL = "https://bbs.ledger.example/portal.php?mod=list&catid=1&os=mobile&phone=";

        /**
         * This is the same as BBS_URL but with tab=5 inserted before phone=, which is still left
         * open for the caller.
         */
        public static final String BBS_TAB5_URL = "https://bbs.ledger.example/portal.php?mod=list&catid=1&os=mobile&tab=5&phone=";

        /**
         * 添加账单
         */
        public static final String EMAIL_BILL_URL = HOST_URL + "#/bill/email/init?";

        /**
         * EMAIL_BILL_URL above ends in a bare ?, so its caller must supply whole name=value pairs;
         * most entries from here on end in token= and need only the token.
         */
        public static final String POST_BILL_AGAIN_URL = HOST_URL + "#/addCreditCardBill/byPost/again?token=";

        public static final String POST_INSTALLMENT_URL = HOST_URL + "#/INSTALLMENT/byPost?token=";

        /**
         * ALIPAY_LOGIN_URL carries no type, while the next two add type=CREDIT or type=BILL before
         * token=.
         */
        public static final String ALIPAY_LOGIN_URL = HOST_URL + "#/alipay/login?token=";

        public static final String ALIPAY_CREDIT_LOGIN_URL = HOST_URL + "#/alipay/login?type=CREDIT&token=";

        public static final String ALIPAY_BILL_LOGIN_URL = HOST_URL + "#/alipay/login?type=BILL&token=";

        /**
         * JD_BILL_INIT_URL opens the #/bill/jd/init route, while JD_LOGIN_URL opens #/jd/login
         * with type=BILL; both end in token=.
         */
        public static final String JD_BILL_INIT_URL = HOST_URL + "#/bill/jd/init?token=";

        public static final String JD_LOGIN_URL = HOST_URL + "#/jd/login?type=BILL&token=";

        public static final String TAOBAO_LOGIN_URL = HOST_URL + "#/taobao/ready/login?token=";

        /**
         * HOST_URL plus halfTeamMy gives the same prefix as TEAM_URL plus My, as in
         * SOCIAL_SECURITY_URL above, but here it is spelled out. Changing only how TEAM_URL is
         * built would therefore not move these two.
         */
        public static final String CREDIT_INIT_URL = HOST_URL + "halfTeamMy/#/credit/init?token=";

        public static final String FUYOU_PAY_URL = HOST_URL + "#/fuyouPay?token=";

        /**
         * This is a fixed absolute page with no open parameter, and BASE_URL does not affect it.
         */
        public static final String KKCREDIT_PUBLICITY_URL = "http://www.kkcredit.cn/publicity/apps/kaka-xuanchuan.html";

        public static final String EDUCATION_LOGIN_URL = HOST_URL + "#/education/login?token=";

        /**
         * This joins the other resume imports near the top of this class and differs from them
         * only in webSite=linkedin.
         */
        public static final String LINKEDIN_RESUME_URL = HOST_URL + "#/resume/login?webSite=linkedin&token=";

    }

    /**
     * These are relative REST paths like those in the other holder classes, with no leading slash.
     * Each joins API_URL directly: API_URL + RECHARGE_API gives BASE_URL followed by
     * halfTeam/data/ws/rest/baitiao/use/recharge.
     */
    public static class PaymentApiPaths {
        /** 话费充值 */
        public static final String PHONE_RECHARGE_API = "baitiao/use/rechargeByPhone";

        /** 白条充值 */
        public static final String RECHARGE_API = "baitiao/use/recharge";

        /** 话费充值金额列表 */
        public static final String MOBILE_FEE_LIST_API = "baitiao/use/showMobileFeeList";

        public static final String TRADE_LIST_API = "baitiao/query/tradeList";

        /**
         * BILL_RECORD_BY_TYPE_API at the end of this class differs from this path only in its last
         * segment, queryRecordByType instead of queryRecord.
         */
        public static final String BILL_RECORD_QUERY_API = "bill/baitiao/queryRecord";

        /** 获取所有可以用的红包列表 */
        public static final String USABLE_RED_ENVELOPE_API = "redEnvelope/queryUsableRedEnvelop";

        /** 饭卡充值签名 */
        public static final String BOLUOME_SIGN_API = "baitiao/use/boluomeSign";

        public static final String BILL_RECORD_BY_TYPE_API = "bill/baitiao/queryRecordByType";
    }
}

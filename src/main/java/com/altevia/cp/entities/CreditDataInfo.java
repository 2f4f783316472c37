/*
 * The result of a credit-card bill detail. baseInfo holds the card summary and stays null when
 * absent. The statements, spending shares and bank services are lists that start empty.
 */
package com.altevia.cp.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The credit-card bill detail of bill/detail.
 */
public class CreditDataInfo extends ResultInfo {
    private CreditDatailCardInfo baseInfo;
    private List<CreditDataBillInfo> billList = new ArrayList<>();
    private List<CreditAnalyzeInfo> billAnalyze = new ArrayList<>();
    private List<BankServiceInfo> bankService = new ArrayList<>();

    public CreditDatailCardInfo getBaseInfo() {
        return baseInfo;
    }

    public List<CreditDataBillInfo> getBillList() {
        return billList;
    }

    public List<CreditAnalyzeInfo> getBillAnalyze() {
        return billAnalyze;
    }

    public List<BankServiceInfo> getBankService() {
        return bankService;
    }
}

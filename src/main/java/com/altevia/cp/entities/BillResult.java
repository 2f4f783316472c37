/*
 * The result of the bills overview. It holds the two monthly totals as doubles, maxDay as text,
 * the orders, and three more lists for the pop-ups. Each list starts empty rather than null.
 */
package com.altevia.cp.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The bills overview of bill/index: totals, the orders and the pop-up lists.
 */
public class BillResult extends ResultInfo {
    private double curMonthAmt;
    private double nextMonthAmt;
    private String maxDay;
    private List<BillInfo> orders = new ArrayList<>();
    private List<MonthNotBill> monthNotBills = new ArrayList<>();
    private List<CardInfo> cardInfos = new ArrayList<>();
    private ArrayList<BillInfo> billCalendar = new ArrayList<>();

    public double getCurMonthAmt() {
        return curMonthAmt;
    }

    public double getNextMonthAmt() {
        return nextMonthAmt;
    }

    public String getMaxDay() {
        return maxDay;
    }

    public List<BillInfo> getOrders() {
        return orders;
    }

    public List<MonthNotBill> getMonthNotBills() {
        return monthNotBills;
    }

    public List<CardInfo> getCardInfos() {
        return cardInfos;
    }

    public ArrayList<BillInfo> getBillCalendar() {
        return billCalendar;
    }

    /**
     * Returns false for both a null and an empty list, so a parser that leaves orders null still
     * reads as having no orders.
     */
    public boolean hasOrder() {
        return orders != null && !orders.isEmpty();
    }
}

/*
 * Lists a card bank's services through DetailListFragment, each row being the service's name and
 * phone number separated by two spaces.
 */
package com.altevia.cp.main.bill.detail.fragments;

import com.altevia.cp.entities.BankServiceInfo;

import java.util.List;

/**
 * The services of a card's bank.
 */
public class DetailServiceFragment extends DetailListFragment<BankServiceInfo> {
    public static DetailServiceFragment newInstance(List<BankServiceInfo> services) {
        return withItems(new DetailServiceFragment(), services);
    }

    @Override
    protected String row(BankServiceInfo service) {
        return service.getName() + "  " + service.getPhone();
    }
}

package com.altevia.cp.main.credit;

/**
 * The credit tab's menu entries.
 */
public class CreditMenuAdapter {
    /** A menu entry, known by its title. */
    public static class MenuItem {
        public final int titleRes;

        public MenuItem(int titleRes) {
            this.titleRes = titleRes;
        }
    }
}

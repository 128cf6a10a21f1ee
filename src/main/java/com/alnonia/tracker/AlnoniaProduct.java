/*
 * Describes one line item (id, name, category, unit price, quantity, currency and its own custom
 * properties); it is attached to an AlnoniaOrder with addProduct, and its quantity counts toward
 * that order's total.
 */
package com.alnonia.tracker;

import android.util.Pair;

import java.util.ArrayList;

public class AlnoniaProduct {

    public String id;
    public String name;
    public String category;
    public double price;
    public int quantity;
    public String currency;
    public ArrayList<Pair<String, String>> customProperties;

    public AlnoniaProduct(String id, String name, String category, double price, int quantity, String currency, ArrayList<Pair<String, String>> customProperties) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.price = price;
        this.quantity = quantity;
        this.currency = currency;
        this.customProperties = customProperties;
    }

    /**
     * Same as the full constructor, with currency set to "CNY".
     */
    public AlnoniaProduct(String id, String name, String category, double price, int quantity, ArrayList<Pair<String, String>> customProperties) {
        this(id, name, category, price, quantity, "CNY", customProperties);
    }

}

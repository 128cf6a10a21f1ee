/*
 * Holds an order's id, amount, currency, custom properties and the products added after
 * construction; the e-commerce report reads these fields, and totalQuantity sums the product
 * quantities.
 */
package com.alnonia.tracker;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;

public class AlnoniaOrder {

    public String orderId;
    double amount;
    public ArrayList<Pair<String,String>> customProperties;
    public String currency;
    ArrayList<AlnoniaProduct> products;

    /**
     * The product list always starts empty, and customProperties is stored by reference, so it may
     * be null.
     */
    public AlnoniaOrder(String orderId, double amount, String currency, ArrayList<Pair<String, String>> customProperties) {
        this.orderId = orderId;
        this.amount = amount;
        this.currency = currency;
        this.products = new ArrayList<>();
        this.customProperties = customProperties;
    }

    /**
     * Same as the full constructor, with currency fixed to "CNY".
     */
    public AlnoniaOrder(String orderId, double amount, ArrayList<Pair<String, String>> customProperties) {
        this(orderId, amount, "CNY", customProperties);
    }

    /**
     * Returns the summed quantities as text, e.g. products with quantities 2 and 3 give "5", and
     * an empty order gives "0".
     */
    final String totalQuantity() {
        int n = 0;
        Iterator<AlnoniaProduct> it = products.iterator();
        while (it.hasNext()) {
            n += it.next().quantity;
        }
        return String.valueOf(n);
    }

    public void addProduct(AlnoniaProduct product) {
        products.add(product);
    }

}

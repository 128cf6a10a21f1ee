/*
 * Builds query-string text for hits: build turns name/value pairs into "&name=value" segments,
 * while appendOrder and appendProduct write order and product fields into a caller's URL builder.
 * appendOrder ends with an open gsproducts= key, so product entries from appendProduct are
 * expected to follow it.
 */
package com.alnonia.tracker;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;

final class QueryBuilder {

	/**
	 * Skips pairs whose value is null or empty and encodes only the values, so [(a,"x y"),(b,"")]
	 * gives "&a=x%20y". Every pair kept starts with '&', ready to follow other parameters.
	 */
	public static String build(ArrayList<Pair<String, String>> parameters) {
		StringBuilder sb = new StringBuilder();
		for (Pair<String, String> pair : parameters) {
			if (pair.second != null && pair.second.length() != 0) {
				sb.append("&");
				sb.append(pair.first);
				sb.append("=");
				sb.append(Uri.encode(pair.second));
			}
		}
		return sb.toString();
	}

	/**
	 * Unlike build, empty values are kept and no delimiter comes before the first pair.
	 */
	private static String join(ArrayList<Pair<String, String>> parameters, String delimiter,
			String equalsSign, boolean encode) {
		StringBuilder sb = new StringBuilder();
		// firstEntry turns true once the first pair is written; from then on a delimiter goes
		// before each pair.
		boolean firstEntry = false;
		for (Pair<String, String> pair : parameters) {
			if (firstEntry) {
				sb.append(delimiter);
			} else {
				firstEntry = true;
			}
			if (encode) {
				sb.append(Uri.encode(pair.first));
				sb.append(equalsSign);
				sb.append(Uri.encode(pair.second));
			} else {
				sb.append(pair.first);
				sb.append(equalsSign);
				sb.append(pair.second);
			}
		}
		return sb.toString();
	}

	static void appendOrder(StringBuilder url, AlnoniaOrder order) {
		url.append("&gsorderid=");
		url.append(Uri.encode(order.orderId));
		url.append("&gstotal=");
		// A positive amount is used as it is; otherwise the total is summed from the products, so
		// two items at 2.5 and one at 4.0 give 9.0.
		if (order.amount > 0) {
			url.append(order.amount + "");
		} else {
			double sum = 0;
			for (AlnoniaProduct product : order.products) {
				sum += product.price * product.quantity;
			}
			url.append(sum + "");
		}
		url.append("&gsquan=");
		url.append(order.totalQuantity());
		url.append("&gscur=");
		url.append(order.currency);
		if (null != order.customProperties && order.customProperties.size() > 0) {
			url.append("&ecp=");
			// Order custom properties are encoded and written as name:value entries joined by ';'.
			url.append(QueryBuilder.join(order.customProperties, ";", ":", true));
		}
		url.append("&gsproducts=");
	}

	static void appendProduct(StringBuilder url, AlnoniaProduct product,
			AlnoniaOrder order) {
		// Product fields are written unencoded as key::value entries joined by ",,"; product
		// custom properties are joined with ',' and ':', also unencoded.
		url.append("orderid::");
		url.append(order.orderId);
		if (product.id != null && product.id.length() != 0) {
			url.append(",,name::");
			url.append(product.id);
		}
		if (product.name != null && product.name.length() != 0) {
			url.append(",,sku::");
			url.append(product.name);
		}
		// The quantity, price and currency block is written when either quantity or price is
		// non-negative.
		if (product.quantity >= 0 || product.price >= 0) {
			url.append(",,quantity::");
			url.append(product.quantity);
			url.append(",,unitPrice::");
			url.append(product.price);
			url.append(",,price::");
			url.append(product.price * product.quantity);
			if (product.category != null && product.category.length() != 0) {
				url.append(",,category::");
				url.append(product.category);
			}
			url.append(",,currency::");
			url.append(product.currency);
			if (null != product.customProperties && product.customProperties.size() > 0) {
				url.append(",,procp::");
				url.append(QueryBuilder.join(product.customProperties, ",", ":", false));
			}
		}
	}
}

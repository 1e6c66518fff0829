/*
 * Holds only a product ID, set once; ASCSDK passes it along with single-pay results.
 */
package com.sollaza.sdk;

public class ASCOrder {

    private String productID;

    public ASCOrder(String productID) {
        this.productID = productID;
    }

    public String getProductID() {
        return productID;
    }
}

/*
 * Pairs a user ID with its token; only the user ID has a getter.
 */
package com.sollaza.sdk.verify;

public class UToken {

    private String userID;
    private String token;

    public UToken(String userID, String token) {
        this.userID = userID;
        this.token = token;
    }

    public String getUserID() {
        return userID;
    }
}

/*
 * Sign-in plugin contract; isSupportMethod reports whether a named optional call is offered.
 */
package com.sollaza.sdk;

/**
 * The sign-in plugin (type 1).
 */
public interface IUser {

    void login();

    void logout();

    void showAccountCenter();

    void exit();

    void submitExtraData(UserExtraData extraData);

    boolean isSupportMethod(String methodName);
}

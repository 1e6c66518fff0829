package com.sollaza.sdk;

/**
 * The pay plugin (type 2).
 */
public interface IPay {

    /**
     * It returns nothing, so any result must reach the game through a callback.
     */
    void pay(PayParams data);
}

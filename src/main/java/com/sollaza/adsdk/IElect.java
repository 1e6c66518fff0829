package com.sollaza.adsdk;

/**
 * The elect plugin (type 102): renders the popup that ASCElect decides to show.
 */
public interface IElect {

    /**
     * Set up the same way as IElectGif.initElect, with no arguments.
     */
    void initElect();

    void showElect();
}

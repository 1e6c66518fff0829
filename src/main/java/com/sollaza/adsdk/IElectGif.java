package com.sollaza.adsdk;

/**
 * The animated elect plugin (type 103).
 */
public interface IElectGif {

    void initElect();

    /**
     * Shown at the point the game passes; hideElectGif removes it.
     */
    void showElectGif(float x, float y);

    void hideElectGif();
}

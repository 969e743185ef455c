/*
 * Holds one mutable int, sticker, which the constructor sets and the setter can replace later.
 */
package com.fennodex.shradhanjali.model;

public class CandleFlowerUtils {
    int sticker;

    public CandleFlowerUtils(int sticker) {
        this.sticker = sticker;
    }

    public int getSticker() {
        return sticker;
    }

    public void setSticker(int sticker) {
        this.sticker = sticker;
    }
}

/*
 * Holds the two colours of a background gradient, set once in the constructor and read through
 * getters.
 */
package com.fennodex.shradhanjali.model;

/**
 * Two int colours of a card background, painted top to bottom: start colour, then end colour.
 */
public class GradientUtils {
    /**
     * Painted at the top of the card.
     */
    private final int startColor;
    /**
     * Painted at the bottom of the card.
     */
    private final int endColor;

    /**
     * Order is start colour, end colour; both are int, so a swapped call still compiles.
     */
    public GradientUtils(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getStartColor() {
        return startColor;
    }
}

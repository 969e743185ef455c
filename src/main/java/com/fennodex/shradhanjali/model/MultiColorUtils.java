/*
 * Stores five int colors, outer, inner, border, primary and secondary. The constructor sets all
 * five together, and each can be changed later through its own setter.
 */
package com.fennodex.shradhanjali.model;

public class MultiColorUtils {
    /**
     * Unlike the final fields in RelationUtils, these fields are not final, so any code that holds
     * this object can change its colors.
     */
    private int outerColor;
    private int innerColor;
    private int borderColor;
    private int primaryColor;
    private int secondaryColor;

    /**
     * All five parameters are int, so the compiler cannot catch arguments passed in the wrong
     * order; the order is outer, inner, border, primary, secondary.
     */
    public MultiColorUtils(int outerColor, int innerColor, int borderColor, int primaryColor, int secondaryColor) {
        this.outerColor = outerColor;
        this.innerColor = innerColor;
        this.borderColor = borderColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getInnerColor() {
        return innerColor;
    }

    public int getOuterColor() {
        return outerColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setInnerColor(int innerColor) {
        this.innerColor = innerColor;
    }

    public void setOuterColor(int outerColor) {
        this.outerColor = outerColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }
}

/*
 * Gathers the fields of one card into a single Serializable bean: many strings, several int
 * positions, a boolean flag, an id and a list of FamilyMemberUtils. The object is built empty and
 * filled field by field through setters, then read back through getters. Each getter hands back
 * the stored value or reference itself, so a caller that receives the family-member list can
 * change this object's contents. Java serialization works only while every field's type is
 * serializable, and FamilyMemberUtils implements Serializable for that reason.
 */
package com.fennodex.shradhanjali.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailsUtils implements Serializable {
    /**
     * Every string starts as an empty string rather than null, so a fresh instance can be read and
     * shown without null checks.
     */
    private String heading = "";
    private String name = "";
    private String date = "";
    private String age = "";
    private String village = "";
    private String currentVillage = "";
    private String sudVad = "";
    private String message = "";
    private String besnuLocation = "";
    private String besnuDate = "";
    private String besnuStartTime = "";
    private String besnuEndTime = "";
    private String besnuType = "";
    private String imageName = "";
    private String locale = "";
    private String designValue = "";
    private String cardType = "";
    /**
     * These three positions are set to 0 explicitly.
     */
    private int monthPosition = 0;
    private int dayPosition = 0;
    private int relationPosition = 0;
    /**
     * The four positions from here on have no initializer, but Java still starts them at 0, the
     * same as the three above.
     */
    private int framePosition;
    private int candlePosition;
    private int backgroundPosition;
    private int designPosition;
    /**
     * Read through isBesnu() and written through setBesnu(boolean), so the getter keeps the is
     * prefix and the setter drops it.
     */
    private boolean isBesnu = false;
    /**
     * Stays 0 until setId is called.
     */
    private int id;

    /**
     * Starts as an empty list, so callers can iterate over it or add to it at once; only
     * setArrayListFamilyMember(null) makes it null.
     */
    private ArrayList<FamilyMemberUtils> arrayListFamilyMember = new ArrayList<>();

    public String getAge() {
        return age;
    }

    public ArrayList<FamilyMemberUtils> getArrayListFamilyMember() {
        // Returns the live list, not a copy, so members a caller adds become part of this object.
        return arrayListFamilyMember;
    }

    public int getBackgroundPosition() {
        return backgroundPosition;
    }

    public String getBesnuDate() {
        return besnuDate;
    }

    public String getBesnuEndTime() {
        return besnuEndTime;
    }

    public String getBesnuLocation() {
        return besnuLocation;
    }

    public String getBesnuStartTime() {
        return besnuStartTime;
    }

    public String getBesnuType() {
        return besnuType;
    }

    public int getCandlePosition() {
        return candlePosition;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCurrentVillage() {
        return currentVillage;
    }

    public String getDate() {
        return date;
    }

    public int getDayPosition() {
        return dayPosition;
    }

    public int getDesignPosition() {
        return designPosition;
    }

    public String getDesignValue() {
        return designValue;
    }

    public int getFramePosition() {
        return framePosition;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getLocale() {
        return locale;
    }

    public String getMessage() {
        return message;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public String getName() {
        return name;
    }

    public int getRelationPosition() {
        return relationPosition;
    }

    public String getSudVad() {
        return sudVad;
    }

    public String getVillage() {
        return village;
    }

    public boolean isBesnu() {
        return isBesnu;
    }

    public void setAge(String age) {
        // This setter and every other string setter store null as given, which replaces the
        // empty-string default for that field.
        this.age = age;
    }

    public void setArrayListFamilyMember(ArrayList<FamilyMemberUtils> arrayListFamilyMember) {
        // Keeps the passed list itself, so later changes to the caller's list also show up here.
        this.arrayListFamilyMember = arrayListFamilyMember;
    }

    public void setBackgroundPosition(int backgroundPosition) {
        this.backgroundPosition = backgroundPosition;
    }

    public void setBesnu(boolean besnu) {
        // Writes the isBesnu field that isBesnu() returns.
        isBesnu = besnu;
    }

    public void setBesnuDate(String besnuDate) {
        this.besnuDate = besnuDate;
    }

    public void setBesnuEndTime(String besnuEndTime) {
        this.besnuEndTime = besnuEndTime;
    }

    public void setBesnuLocation(String besnuLocation) {
        this.besnuLocation = besnuLocation;
    }

    public void setBesnuStartTime(String besnuStartTime) {
        this.besnuStartTime = besnuStartTime;
    }

    public void setBesnuType(String besnuType) {
        this.besnuType = besnuType;
    }

    public void setCandlePosition(int candlePosition) {
        this.candlePosition = candlePosition;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCurrentVillage(String currentVillage) {
        this.currentVillage = currentVillage;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }

    public void setDesignPosition(int designPosition) {
        this.designPosition = designPosition;
    }

    public void setDesignValue(String designValue) {
        this.designValue = designValue;
    }

    public void setFramePosition(int framePosition) {
        this.framePosition = framePosition;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationPosition(int relationPosition) {
        this.relationPosition = relationPosition;
    }

    public void setSudVad(String sudVad) {
        this.sudVad = sudVad;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}

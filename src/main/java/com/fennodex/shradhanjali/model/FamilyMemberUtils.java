/*
 * Holds one family member's name and contact number as two strings that stay null until set;
 * DetailsUtils keeps a serializable list of these objects.
 */
package com.fennodex.shradhanjali.model;

import java.io.Serializable;

public class FamilyMemberUtils implements Serializable {
    private String memberName;
    private String memberContactNo;

    public String getMemberContactNo() {
        return memberContactNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberContactNo(String memberContactNo) {
        this.memberContactNo = memberContactNo;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}

/*
 * Holds one record of fa-prefixed values as a mutable bean, mixing String text, int counters and
 * flags, and Double amounts, each with a getter and setter that pass the value through unchanged.
 * Nothing computes one field from another: faCompletionDegree is stored as given rather than
 * worked out from faHasmoney and faTargetmoney, and faSold is not checked against faStock. All
 * fields are independent, so setters may run in any order.
 */
package com.prisalin.musen.beans;

public class YQnews {

    private String faUuid;
    private String faTitle;
    private String faIntroduce;
    private String faFatUuid;
    private String faBackimage;
    /**
     * The int counters default to 0, so an unset count cannot be told apart from a real zero, and
     * no setter rejects negative values.
     */
    private int faComments;
    /**
     * Begin and end times are text with no check that the end comes after the begin.
     */
    private String faBegintime;
    private String faEndtime;
    /**
     * The price and money fields are boxed Double, so an unset value is null; assigning a getter
     * result to a primitive double unboxes it and throws NullPointerException when it is null.
     */
    private Double faBeginprice;
    private Double faEndprice;
    private int faStock;
    private int faSold;
    private Double faTargetmoney;
    private Double faHasmoney;
    private Double faCompletionDegree;
    private int faBrowsenumber;
    private int faFabulousnumber;
    private int faSharenumber;
    /**
     * The Is flags are plain ints with no range check, so any int can be stored, and an unset flag
     * reads as 0.
     */
    private int faIsrecommend;
    private int faIsexamine;
    private int faIsdefault;
    private int faIsdelete;
    /**
     * Held as a String like the other time values, with no parsing.
     */
    private String faCreateString;

    public String getFaUuid() {
        return faUuid;
    }

    public void setFaUuid(String faUuid) {
        this.faUuid = faUuid;
    }

    public String getFaTitle() {
        return faTitle;
    }

    public void setFaTitle(String faTitle) {
        this.faTitle = faTitle;
    }

    public String getFaIntroduce() {
        return faIntroduce;
    }

    public void setFaIntroduce(String faIntroduce) {
        this.faIntroduce = faIntroduce;
    }

    public String getFaFatUuid() {
        return faFatUuid;
    }

    public void setFaFatUuid(String faFatUuid) {
        this.faFatUuid = faFatUuid;
    }

    public String getFaBackimage() {
        return faBackimage;
    }

    public void setFaBackimage(String faBackimage) {
        this.faBackimage = faBackimage;
    }

    public int getFaComments() {
        return faComments;
    }

    public void setFaComments(int faComments) {
        this.faComments = faComments;
    }

    public String getFaBegintime() {
        return faBegintime;
    }

    public void setFaBegintime(String faBegintime) {
        this.faBegintime = faBegintime;
    }

    public String getFaEndtime() {
        return faEndtime;
    }

    public void setFaEndtime(String faEndtime) {
        this.faEndtime = faEndtime;
    }

    /**
     * Returns the stored object, which may be null when the setter was never called or was given
     * null.
     */
    public Double getFaBeginprice() {
        return faBeginprice;
    }

    public void setFaBeginprice(Double faBeginprice) {
        this.faBeginprice = faBeginprice;
    }

    public Double getFaEndprice() {
        return faEndprice;
    }

    public void setFaEndprice(Double faEndprice) {
        this.faEndprice = faEndprice;
    }

    public int getFaStock() {
        return faStock;
    }

    public void setFaStock(int faStock) {
        this.faStock = faStock;
    }

    public int getFaSold() {
        return faSold;
    }

    public void setFaSold(int faSold) {
        this.faSold = faSold;
    }

    public Double getFaTargetmoney() {
        return faTargetmoney;
    }

    public void setFaTargetmoney(Double faTargetmoney) {
        this.faTargetmoney = faTargetmoney;
    }

    public Double getFaHasmoney() {
        return faHasmoney;
    }

    public void setFaHasmoney(Double faHasmoney) {
        this.faHasmoney = faHasmoney;
    }

    /**
     * Returned exactly as set; setting faHasmoney to 50.0 and faTargetmoney to 200.0 leaves this
     * at its old value, null by default, not 0.25.
     */
    public Double getFaCompletionDegree() {
        return faCompletionDegree;
    }

    public void setFaCompletionDegree(Double faCompletionDegree) {
        this.faCompletionDegree = faCompletionDegree;
    }

    public int getFaBrowsenumber() {
        return faBrowsenumber;
    }

    public void setFaBrowsenumber(int faBrowsenumber) {
        this.faBrowsenumber = faBrowsenumber;
    }

    public int getFaFabulousnumber() {
        return faFabulousnumber;
    }

    public void setFaFabulousnumber(int faFabulousnumber) {
        this.faFabulousnumber = faFabulousnumber;
    }

    public int getFaSharenumber() {
        return faSharenumber;
    }

    public void setFaSharenumber(int faSharenumber) {
        this.faSharenumber = faSharenumber;
    }

    public int getFaIsrecommend() {
        return faIsrecommend;
    }

    public void setFaIsrecommend(int faIsrecommend) {
        this.faIsrecommend = faIsrecommend;
    }

    public int getFaIsexamine() {
        return faIsexamine;
    }

    public void setFaIsexamine(int faIsexamine) {
        this.faIsexamine = faIsexamine;
    }

    public int getFaIsdefault() {
        return faIsdefault;
    }

    public void setFaIsdefault(int faIsdefault) {
        this.faIsdefault = faIsdefault;
    }

    public int getFaIsdelete() {
        return faIsdelete;
    }

    public void setFaIsdelete(int faIsdelete) {
        this.faIsdelete = faIsdelete;
    }

    public String getFaCreateString() {
        return faCreateString;
    }

    public void setFaCreateString(String faCreateString) {
        this.faCreateString = faCreateString;
    }
}

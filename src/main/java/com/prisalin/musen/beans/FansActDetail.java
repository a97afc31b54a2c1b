package com.prisalin.musen.beans;

/**
 * A fan activity.
 */
public class FansActDetail {
    private String faUuid;
    private String faTitle;
    private String faIntroduce;
    private String faFatUuid;
    private String faCusr03uuid;
    private String faBackimage;
    private int faComments;
    private String faBegintime;
    private String faEndtime;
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
    private int faIsrecommend;
    private int faIsexamine;
    private int faIsdefault;
    private int faIsdelete;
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

    public String getFaCusr03uuid() {
        return faCusr03uuid;
    }

    public void setFaCusr03uuid(String faCusr03uuid) {
        this.faCusr03uuid = faCusr03uuid;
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

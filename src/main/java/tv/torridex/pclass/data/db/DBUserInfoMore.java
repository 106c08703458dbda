/*
 * A LitePal row holding the user's money figures, income figures, identification summary and rate
 * values; each field has a plain getter and setter with no checks, so values are stored exactly as
 * set. Money fields mix float and double, the identification lists are single Strings, and a fresh
 * instance reads 0, false or null.
 */
package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * The signed-in user's money and identification summary (UserInfoMore), in one row.
 */
public class DBUserInfoMore extends DataSupport {
    /**
     * The four u-prefixed amounts are float, which holds about seven significant digits:
     * 1234567.89 set here reads back as 1234567.9.
     */
    private float uAllMoney;
    private float uToSetMoney;
    private float uAvaMoney;
    private float uDrawMoney;
    /**
     * The four o-prefixed amounts are double, so they keep about fifteen to sixteen significant
     * digits where the u-prefixed floats above round.
     */
    private double oAllMoney;
    private double oToSetMoney;
    private double oAvaMoney;
    private double oDrawMoney;
    /**
     * A String, so any status value passes through unchanged.
     */
    private String identStatus;
    /**
     * A boolean with its own isDigned and setDigned pair, separate from the String isSigned field
     * below.
     */
    private boolean isDigned;
    /**
     * avaMoney and the four income fields after it are float like the u-prefixed amounts, with the
     * same rounding.
     */
    private float avaMoney;
    private float subIncome;
    private float dstIncome;
    private float orgIncome;
    private float raceIncome;
    private String introduce;
    private String cardId;
    /**
     * cardId and idType are Strings stored as given; nothing here checks their form.
     */
    private String idType;
    /**
     * tags, credentials, idPhotos and identLogs are single Strings here, while DBIdentificate
     * keeps tags, credentials and IDPhotos as lists of strings.
     */
    private String tags;
    private String credentials;
    private String idPhotos;
    private String identLogs;
    /**
     * Held as a String, so its getter is getIsSigned rather than an is-prefixed boolean accessor.
     */
    private String isSigned;
    private boolean isDistributor;
    /**
     * An int with no unit given here; 0 until set.
     */
    private int remainTime;
    /**
     * balance is float, while managerRate and payRate below are double.
     */
    private float balance;
    private double managerRate;
    private double payRate;
    private String rateDesc;

    public float getuAllMoney() {
        return uAllMoney;
    }

    /**
     * Setters store the value as given: a negative or NaN amount is kept, nothing is
     * range-checked.
     */
    public void setuAllMoney(float uAllMoney) {
        this.uAllMoney = uAllMoney;
    }

    public float getuToSetMoney() {
        return uToSetMoney;
    }

    public void setuToSetMoney(float uToSetMoney) {
        this.uToSetMoney = uToSetMoney;
    }

    public float getuAvaMoney() {
        return uAvaMoney;
    }

    public void setuAvaMoney(float uAvaMoney) {
        this.uAvaMoney = uAvaMoney;
    }

    public float getuDrawMoney() {
        return uDrawMoney;
    }

    public void setuDrawMoney(float uDrawMoney) {
        this.uDrawMoney = uDrawMoney;
    }

    public double getoAllMoney() {
        return oAllMoney;
    }

    public void setoAllMoney(double oAllMoney) {
        this.oAllMoney = oAllMoney;
    }

    public double getoToSetMoney() {
        return oToSetMoney;
    }

    public void setoToSetMoney(double oToSetMoney) {
        this.oToSetMoney = oToSetMoney;
    }

    public double getoAvaMoney() {
        return oAvaMoney;
    }

    public void setoAvaMoney(double oAvaMoney) {
        this.oAvaMoney = oAvaMoney;
    }

    public double getoDrawMoney() {
        return oDrawMoney;
    }

    public void setoDrawMoney(double oDrawMoney) {
        this.oDrawMoney = oDrawMoney;
    }

    public String getIdentStatus() {
        return identStatus;
    }

    public void setIdentStatus(String identStatus) {
        this.identStatus = identStatus;
    }

    public boolean isDigned() {
        return isDigned;
    }

    public void setDigned(boolean isDigned) {
        this.isDigned = isDigned;
    }

    public float getAvaMoney() {
        return avaMoney;
    }

    public void setAvaMoney(float avaMoney) {
        this.avaMoney = avaMoney;
    }

    public float getSubIncome() {
        return subIncome;
    }

    public void setSubIncome(float subIncome) {
        this.subIncome = subIncome;
    }

    public float getDstIncome() {
        return dstIncome;
    }

    public void setDstIncome(float dstIncome) {
        this.dstIncome = dstIncome;
    }

    public float getOrgIncome() {
        return orgIncome;
    }

    public void setOrgIncome(float orgIncome) {
        this.orgIncome = orgIncome;
    }

    public float getRaceIncome() {
        return raceIncome;
    }

    public void setRaceIncome(float raceIncome) {
        this.raceIncome = raceIncome;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getIdPhotos() {
        return idPhotos;
    }

    public void setIdPhotos(String idPhotos) {
        this.idPhotos = idPhotos;
    }

    public String getIdentLogs() {
        return identLogs;
    }

    public void setIdentLogs(String identLogs) {
        this.identLogs = identLogs;
    }

    public String getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public boolean isDistributor() {
        return isDistributor;
    }

    public void setDistributor(boolean isDistributor) {
        this.isDistributor = isDistributor;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public double getManagerRate() {
        return managerRate;
    }

    public void setManagerRate(double managerRate) {
        this.managerRate = managerRate;
    }

    public double getPayRate() {
        return payRate;
    }

    public void setPayRate(double payRate) {
        this.payRate = payRate;
    }

    public String getRateDesc() {
        return rateDesc;
    }

    /**
     * Free text stored as given; nothing ties it to managerRate or payRate.
     */
    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }
}

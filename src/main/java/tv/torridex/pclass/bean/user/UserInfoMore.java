/*
 * Holds a user's money figures, identity and signing details, and rates, with no logic beyond
 * getting and setting. The money comes in two groups of different types: the u-prefixed figures
 * are private floats, and the o-prefixed ones are public doubles reachable both directly and
 * through accessors. Setters for those eight figures return this so they can be chained, while the
 * remaining setters return void.
 */
package tv.torridex.pclass.bean.user;

public class UserInfoMore {


    /**
     * A float keeps about seven significant digits: 123456.78f is stored as 123456.78125, so
     * larger sums lose cents, whereas the o fields below use double.
     */
    private float uAllMoney;
    private float uToSetMoney;
    private float uAvaMoney;
    private float uDrawMoney;
    /**
     * These are public as well as wrapped by accessors, so writes may bypass the setters; none of
     * the setters does more than assign.
     */
    public double oAllMoney;
    public double oToSetMoney;
    public double oAvaMoney;
    public double oDrawMoney;

    public float getuAllMoney() {
        return uAllMoney;
    }

    /**
     * Returns this for chaining, e.g. new UserInfoMore().setuAllMoney(10f).setoAllMoney(20.0) sets
     * both values in one expression.
     */
    public UserInfoMore setuAllMoney(float uAllMoney) {
        this.uAllMoney = uAllMoney;
        return this;
    }

    public float getuToSetMoney() {
        return uToSetMoney;
    }

    public UserInfoMore setuToSetMoney(float uToSetMoney) {
        this.uToSetMoney = uToSetMoney;
        return this;
    }

    public float getuAvaMoney() {
        return uAvaMoney;
    }

    public UserInfoMore setuAvaMoney(float uAvaMoney) {
        this.uAvaMoney = uAvaMoney;
        return this;
    }

    public float getuDrawMoney() {
        return uDrawMoney;
    }

    public UserInfoMore setuDrawMoney(float uDrawMoney) {
        this.uDrawMoney = uDrawMoney;
        return this;
    }

    public double getoAllMoney() {
        return oAllMoney;
    }

    public UserInfoMore setoAllMoney(double oAllMoney) {
        this.oAllMoney = oAllMoney;
        return this;
    }

    public double getoToSetMoney() {
        return oToSetMoney;
    }

    public UserInfoMore setoToSetMoney(double oToSetMoney) {
        this.oToSetMoney = oToSetMoney;
        return this;
    }

    public double getoAvaMoney() {
        return oAvaMoney;
    }

    public UserInfoMore setoAvaMoney(double oAvaMoney) {
        this.oAvaMoney = oAvaMoney;
        return this;
    }

    public double getoDrawMoney() {
        return oDrawMoney;
    }

    public UserInfoMore setoDrawMoney(double oDrawMoney) {
        this.oDrawMoney = oDrawMoney;
        return this;
    }

    private String identStatus;


    /**
     * A boolean distinct from isSigned further down, which is a String; nothing here keeps the two
     * in step.
     */
    private boolean isDigned;
    private float avaMoney;//余额


    private float subIncome;//来自订阅的收益
    /**
     * Public although the neighbouring incomes are private; dstIncome and raceIncome also have
     * getters and setters.
     */
    public float dstIncome;//来自分发商收益
    private float orgIncome;//来自机构的收益
    public float raceIncome;//来自赛事的收益

    private String introduce;
    private String cardId;
    private String idType;
    /**
     * tags, credentials, idPhotos and identLogs are single Strings here, unlike the List fields of
     * the same kind in OrgDetailInfo, so callers must handle any list format inside them.
     */
    private String tags;
    private String credentials;
    private String idPhotos;
    private String identLogs;

    private String isSigned;
    private boolean isDistributor;
    /**
     * An int here, while UserAccount holds remainTime as a double, so a fractional value is lost
     * when one is copied into this field.
     */
    private int remainTime;
    /**
     * balance is a separate field from avaMoney, and neither setter updates the other.
     */
    private float balance;
    /**
     * The rates are doubles, with rateDesc as free text beside them; no range is enforced.
     */
    private double managerRate;
    private double payRate;
    private String rateDesc;

    public String getIdentStatus() {
        return identStatus;
    }

    /**
     * Stores the string as given, with no check against allowed status values.
     */
    public void setIdentStatus(String identStatus) {
        this.identStatus = identStatus;
    }

    /**
     * The getter and setter drop the is prefix, giving isDigned() and setDigned(), following the
     * usual boolean accessor pattern.
     */
    public boolean isDigned() {
        return isDigned;
    }

    public void setDigned(boolean digned) {
        isDigned = digned;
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

    public void setDistributor(boolean distributor) {
        isDistributor = distributor;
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

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }
}

/*
 * One order record as mapped from JSON by Gson, whose @SerializedName keys decide which JSON field
 * fills which Java field. It carries amounts in two types, with totalAmount and actPrice as
 * doubles and money as a float, along with display details and optional nested Stream and Card
 * parts. Some setters return this so they can be chained; the rest return void.
 */
package tv.torridex.pclass.bean.user;

import com.google.gson.annotations.SerializedName;

public class UserOrder {
    /**
     * The JSON key total_amount fills totalAmount. The other annotated keys below map as written,
     * and unannotated fields take their own names.
     */
    @SerializedName(value = "total_amount")
    private double totalAmount;
    private String id;
    /**
     * tradeType and trade_type are distinct fields filled from distinct keys, and neither setter
     * touches the other.
     */
    @SerializedName(value = "tradeType")
    private String tradeType;
    @SerializedName(value = "trade_type_detail")
    private String tradeTypeDetail;
    @SerializedName(value = "displayName")
    private String displayName;

    @SerializedName(value = "avatarUrl")
    private String avatarUrl;
    /**
     * Public and also wrapped by getMoney and setMoney; as a float it keeps only about seven
     * significant digits.
     */
    public float money;

    @SerializedName(value="actPrice")
    private double actPrice;
    private String outTradeNo;
    private String note;
    private String payType;
    @SerializedName(value = "trade_type")
    private String trade_type;
    @SerializedName(value = "createdAt")
    private String createdAt;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "thumbnailUrl")
    private String thumbnailUrl;

    /**
     * Held as a String, so callers must parse any numeric discount.
     */
    @SerializedName(value = "discount")
    private String discount;

    /**
     * The accessors for this snake_case field keep its underscore in their names.
     */
    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getTradeTypeDetail() {
        return tradeTypeDetail;
    }

    public void setTradeTypeDetail(String tradeTypeDetail) {
        this.tradeTypeDetail = tradeTypeDetail;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Public, while card is private; both stay null unless set or present in the input.
     */
    public Stream stream;
    private Card card;


    /**
     * Sets nothing, so every field starts as null, 0 or false.
     */
    public UserOrder() {

    }


    public String getId() {
        return id;
    }

    /**
     * Returns this so calls chain, e.g. order.setId(id).setPayType(type).setNote(note).
     */
    public UserOrder setId(String id) {
        this.id = id;
        return this;
    }

    public String getPayType() {
        return payType;
    }

    public UserOrder setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public float getMoney() {
        return money;
    }

    public UserOrder setMoney(float money) {
        this.money = money;
        return this;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getActPrice() {
        return actPrice;
    }

    public void setActPrice(double actPrice) {
        this.actPrice = actPrice;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public UserOrder setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getNote() {
        return note;
    }

    public UserOrder setNote(String note) {
        this.note = note;
        return this;
    }

    public Stream getStream() {
        return stream;
    }

    public UserOrder setStream(Stream stream) {
        this.stream = stream;
        return this;
    }

    /**
     * Card is a private inner class, so code outside UserOrder cannot name this return type.
     */
    public Card getCard() {
        return card;
    }

    public UserOrder setCard(Card card) {
        this.card = card;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * A non-static inner class: each Stream is tied to an enclosing UserOrder, and outside code
     * creates one with order.new Stream(). Its title and thumbnailUrl are separate from the
     * order's own fields of the same names.
     */
    public class Stream{
        private String id;
        public String title;
        public String thumbnailUrl;


        public String getId() {
            return id;
        }

        /**
         * The Stream setters return this so they can be chained.
         */
        public Stream setId(String id) {
            this.id = id;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Stream setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public Stream setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }
    }
    /**
     * Private, so only UserOrder can create Card instances; its setters chain like those of
     * Stream.
     */
    private class Card{
        private String id;
        private String charge;
        private String description;

        public String getId() {
            return id;
        }

        public Card setId(String id) {
            this.id = id;
            return this;
        }

        public String getCharge() {
            return charge;
        }

        public Card setCharge(String charge) {
            this.charge = charge;
            return this;
        }

        public String getDescription() {
            return description;
        }

        public Card setDescription(String description) {
            this.description = description;
            return this;
        }
    }
}

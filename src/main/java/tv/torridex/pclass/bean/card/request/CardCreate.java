package tv.torridex.pclass.bean.card.request;

/**
 * Request body of /card/create: total cards for the stream, each lowering the price to discount,
 * valid until expiration ("yyyy-MM-dd HH:mm:ss").
 */
public class CardCreate {
    /**
     * Id of the stream the cards apply to.
     */
    public String streamId;
    public double discount;
    public String expiration;
    public int total;
    public String description;
}

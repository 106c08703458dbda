/*
 * Carries a list of VIP items, each holding id, name, price and status as strings. Every setter
 * returns its own object so calls can be chained.
 */
package tv.torridex.pclass.bean.vip;

import java.util.List;

public class Vip {
    private List<VipInfo> items ;

    public List<VipInfo> getItems() {
        return items;
    }

    public Vip setItems(List<VipInfo> items) {
        this.items = items;
        return this;
    }

    /**
     * A non-static inner class, so an instance can only be created through an enclosing Vip. Price
     * and status are strings, so any numeric use needs parsing by the caller.
     */
    public class VipInfo {
        private String id ;
        private String name ;
        private String price ;
        private String status ;

        public String getId() {
            return id;
        }

        public VipInfo setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public VipInfo setName(String name) {
            this.name = name;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public VipInfo setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getStatus() {
            return status;
        }

        public VipInfo setStatus(String status) {
            this.status = status;
            return this;
        }
    }
}

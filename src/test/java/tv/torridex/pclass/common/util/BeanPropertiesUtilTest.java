/*
 * Checks that BeanPropertiesUtil.copyPropertiesExclude copies a bean's properties onto another
 * bean but skips the named ones. A three-property bean is the test case, and the excluded property
 * must stay null on the target.
 */
package tv.torridex.pclass.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BeanPropertiesUtilTest {

    /**
     * Getter and setter pairs for three string properties, so one copy has one excluded property
     * and two copied ones to check.
     */
    public static class Card {
        private String idCard;
        private String target;
        private String name;

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Test
    public void copyingWithExclusionsCopiesEveryOtherProperty() throws Exception {
        Card from = new Card();
        from.setIdCard("11010119900307777X");
        from.setTarget("user");
        from.setName("Tom");
        Card to = new Card();
        // Excluding only "name" means idCard and target must carry over, while the target's name
        // keeps the null it was created with.
        BeanPropertiesUtil.copyPropertiesExclude(from, to, new String[]{"name"});
        assertEquals("11010119900307777X", to.getIdCard());
        assertEquals("user", to.getTarget());
        assertNull(to.getName());
    }
}

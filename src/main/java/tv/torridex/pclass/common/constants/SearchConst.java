/*
 * Numbers the search categories 0 to 4 as plain ints, so any int is accepted where one is
 * expected.
 */
package tv.torridex.pclass.common.constants;

public interface SearchConst {
    int DEFAULT = 0;
    int FREE = 1;
    int CHARGE = 2;
    int PASSWORD = 3;
    int TEAM = 4;
}

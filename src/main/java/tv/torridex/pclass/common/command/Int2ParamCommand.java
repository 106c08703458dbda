/*
 * Callback contract taking two int arguments and returning nothing.
 */
package tv.torridex.pclass.common.command;

public interface Int2ParamCommand {
    void execute(int p1, int p2);
}

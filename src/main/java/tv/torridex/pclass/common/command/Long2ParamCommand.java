/*
 * Callback contract taking two long arguments and returning nothing.
 */
package tv.torridex.pclass.common.command;

public interface Long2ParamCommand {
    void execute(long p1, long p2);
}

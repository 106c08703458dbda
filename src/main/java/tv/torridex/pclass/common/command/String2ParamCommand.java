/*
 * Callback contract taking two String arguments and returning nothing.
 */
package tv.torridex.pclass.common.command;

public interface String2ParamCommand {
    void execute(String p1, String p2);
}

/*
 * Callback contract taking a String and a float, returning nothing.
 */
package tv.torridex.pclass.common.command;

public interface StringFloatParamCommand {
    void execute(String p1, float p2);
}

/*
 * Callback taking any number of arguments; a call with none passes an empty array.
 */
package tv.torridex.pclass.common.command;

public interface MultiParamCommand {

    void execute(Object... object);
}

package tv.torridex.pclass.bean.team;

/**
 * The data of /team/create's answer; nothing of it is read, callers go by the envelope's code.
 */
public class TeamCreateResult {
}

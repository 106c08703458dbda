/*
 * Names the two kinds of user modification, the base profile and the password.
 */
package tv.torridex.pclass.common.constants;

public interface ModifyTypeConst {
    String Type_UserBase = "userBase";
    String Type_EditPwd = "editPwd";
}

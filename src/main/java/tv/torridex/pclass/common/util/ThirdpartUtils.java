/*
 * Turns the key-value maps returned by a WeChat, Weibo or QQ login into request parameter objects
 * for the server. Each platform has two parsers: one builds a BindThirdPartParam (a
 * BindThirdPartQQParam for QQ), and one builds a ThirdPartParam that also carries the access
 * token. Every parser reads fixed keys from the map and tags the result with a platform code
 * ("wx", "wb" or "qq"). It then hands the profile fields to initOtherParam, passing null where the
 * platform supplies none.
 */
package tv.torridex.pclass.common.util;

import java.util.Map;

import tv.torridex.pclass.bean.user.request.BindThirdPartParam;
import tv.torridex.pclass.bean.user.request.BindThirdPartQQParam;
import tv.torridex.pclass.bean.user.request.ThirdPartParam;

public class ThirdpartUtils {
	
	public static BindThirdPartParam parseWeixin(Map<String, String> args) {
		String unionid = args.get("unionid");
        String openid = args.get("openid");
        String userName = args.get("name");
        // Only the exact string "0" maps to 1; any other value, including a missing key, maps to
        // 2.
        int gender = "0".equals(args.get("gender")) ? 1 : 2;//男:1  女：2
        String language = args.get("language");
        String city = args.get("city");
        String province = args.get("province");
        String country = args.get("country");
        String iconurl = args.get("profile_image_url");
		BindThirdPartParam param = new BindThirdPartParam("wx", unionid, openid, userName);
	 	param.initOtherParam(gender, language, city, province, country, iconurl);
		return param;
	}

	/**
	 *  微信 返回注册参数
     */
	public static ThirdPartParam parseWeixinWithToken(Map<String, String> args) {
		String unionid = args.get("unionid");
		String openid = args.get("openid");
		String userName = args.get("name");
		String token = args.get("access_token");
		int gender = "0".equals(args.get("gender")) ? 1 : 2;//男:1 女：2
		String language = args.get("language");
		String city = args.get("city");
		String province = args.get("province");
		String country = args.get("country");
		String iconurl = args.get("profile_image_url");
		ThirdPartParam param = new ThirdPartParam("wx", unionid, openid, userName, token);
		param.initOtherParam(gender, language, city, province, country, iconurl);
		return param;
	}

	public static ThirdPartParam parseWeiboWithToken(Map<String, String> args) {
		// Weibo's "uid" fills the unionid slot and "id" fills the openid slot, and the token key
		// is "accessToken" in camel case, unlike the other platforms.
		String unionid = args.get("uid");
		String openid = args.get("id");
		String userName = args.get("name");
		String token = args.get("accessToken");
		// Gender stays a string here: only the exact value "男" yields "m", and anything else, null
		// included, yields "f".
		String gender = "男".equals(args.get("gender")) ? "m" : "f"; //男:m 女：f
		String language = args.get("lang");
		// The Weibo "location" value is sent as the city, and province and country are passed as
		// null below.
		String city = args.get("location");
		String iconurl = args.get("profile_image_url");
		ThirdPartParam param = new ThirdPartParam("wb", unionid, openid, userName, token);
		param.initOtherParam(gender, language, city, null, null, iconurl);
		return param;
	}

	public static BindThirdPartParam parseWeibo(Map<String, String> args) {
		String unionid = args.get("uid");
        String openid = args.get("id");
        String userName = args.get("name");
        String gender = "男".equals(args.get("gender")) ? "m" : "f"; //男:m 女：f
        String language = args.get("lang");
        String city = args.get("location");
        String iconurl = args.get("profile_image_url");
        BindThirdPartParam param = new BindThirdPartParam("wb", unionid, openid, userName);
        param.initOtherParam(gender, language, city, null, null, iconurl);
        return param;
	}

	public static ThirdPartParam parseQQWithToken(Map<String, String> args) {
		// QQ reads its unionid from "uid" and its avatar from "iconurl" rather than from
		// "profile_image_url".
		String unionid = args.get("uid");
        String openid = args.get("openid");
        String userName = args.get("name");
        String token = args.get("access_token");
        // Unlike WeChat, QQ gender is matched against "男", so a missing value also gives 2.
        int gender = "男".equals(args.get("gender")) ? 1 : 2;//男:1  女：2
        String city = args.get("city");
        String iconurl = args.get("iconurl");
        ThirdPartParam param = new ThirdPartParam("qq", unionid, openid, userName, token);
		param.initOtherParam(gender, null, city, null, null, iconurl);
        return param;
	}

	public static BindThirdPartQQParam parseQQ(Map<String, String> args) {
		String unionid = args.get("uid");
		String openid = args.get("openid");
		String token = args.get("access_token");
		String userName = args.get("name");
		int gender = "男".equals(args.get("gender")) ? 1 : 2;//男:1 女：2
		String city = args.get("city");
		String iconurl = args.get("iconurl");
		BindThirdPartQQParam param = new BindThirdPartQQParam("qq", unionid, openid, userName);
		// The token is set after construction because this parameter type's constructor takes no
		// token.
		param.setAccessToken(token);
		param.initOtherParam(gender, null, city, null, null, iconurl);
		return param;
	}
}

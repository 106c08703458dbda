/*
 * Holds a third-party account's identity and profile fields and turns them into a string-keyed map
 * for a bind request. The constructor fixes platform to "android" and sets the four required
 * values. initOtherParam optionally adds profile fields. getParams reads the fields at call time,
 * so a later setUnionid shows up in the next map.
 */
package tv.torridex.pclass.bean.user.request;

import java.util.HashMap;
import java.util.Map;

public class BindThirdPartParam {
    private String platform ;
    private String unionid ;
    private String openid ;
    private String nickname ;

    /**
     * Kept as Object so whatever value the caller passes goes into the map unchanged.
     */
    private Object sex ;
    private String language ;
    private String city ;
    private String province ;
    private String country ;
    private String headimgurl ;
    private String type ;

    public BindThirdPartParam(String type, String unionid, String openid, String nickname) {
        this.platform = "android" ;
        this.type = type ;
        this.unionid = unionid ;
        this.openid = openid ;
        this.nickname = nickname ;
    }

    /**
     * May be skipped or called again; each call overwrites all six fields, and any null passed
     * here leaves that key out of the map.
     */
    public void initOtherParam(Object sex, String language, String city, String province,
                               String country,String headimgurl){
        this.sex = sex ;
        this.language = language ;
        this.city = city ;
        this.province = province ;
        this.country = country ;
        this.headimgurl = headimgurl ;
    }

    /**
     * Builds a new HashMap on each call. The five core keys are always put, even when null. Each
     * profile key is added only when its value is non-null, so without initOtherParam the map has
     * exactly 5 entries.
     */
    public Map<String,Object> getParams(){
        Map<String,Object> params = new HashMap<>() ;

        params.put("type",type) ;
        params.put("platform",platform) ;
        params.put("unionid",unionid) ;
        params.put("openid",openid) ;
        params.put("nickname",nickname) ;

        if (sex != null){
            params.put("sex",sex) ;
        }

        if (language != null){
            params.put("language",language) ;
        }

        if (city != null){
            params.put("city",city) ;
        }

        if (province != null){
            params.put("province",province) ;
        }

        if (country != null){
            params.put("country",country) ;
        }

        if (headimgurl != null){
            params.put("headimgurl",headimgurl) ;
        }

        return params ;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}

/*
 * Holds a target class plus an ordered list of string key/value extras, which chained addExtra
 * calls build up and toClazz and getExtras read back.
 */
package tv.torridex.pclass.common.manager.activity;

import java.util.ArrayList;

public class ActivityTransporter {
    
    /**
     * Stays null until the first addExtra, so getExtras returns null when nothing was added.
     */
    private ArrayList<ActivityExtra> extras;
    
    private Class<?> toClazz;
    
    public ActivityTransporter(Class<?> toClazzParam) {
        this.toClazz = toClazzParam;
    }
    
    public ActivityTransporter addExtra(String key, String value) {
        if (this.extras == null) {
            extras = new ArrayList<ActivityExtra>();
        }
        
        extras.add(new ActivityExtra(key, value));
        return this;
    }
    
    public Class<?> toClazz() {
        return toClazz;
    }
    
    public ArrayList<ActivityExtra> getExtras() {
        return extras;
    }
    
}

/*
 * Groups a setid string, a delgif list of strings and five maps keyed by String or Integer. Every
 * getter swaps a null field for an empty default and stores it. Later calls then return that same
 * object, and edits made through it stay in the bean. The setters store the given reference as is,
 * null included, and the next getter call replaces a null with a new empty default.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoSetVisualBean extends BaseBean {

    /**
     * setid : 7
     * delgif : [HTTP:, HTTP:, HTTP:]
     * my : {"HTTP:":"1","HTTP:":"2","HTTP:":"3","HTTP:":"4"}
     * myjinengpai : {"1":"bagua","2":"zhozhuo","3":"loulan","4":"meiyou","5":"lvyi"}
     * myjineng : {"1":"zhangbao","2":"zhangbao","3":"feichu","4":"liebao","5":"panhu"}
     * jgxuezhen : {"1":"1","2":"3"}
     * jgxuetm : {"1":"kxueid","2":"hhh"}
     */

    private String setid;
    private List<String> delgif;
    private Map<String, String> my;
    /**
     * The keys are declared as Integer although the sample above shows them quoted. Lookups must
     * use an Integer key such as 1, not the string "1".
     */
    private Map<Integer, String> myjinengpai;
    private Map<Integer, String> myjineng;
    /**
     * Keys and values are both Integer here, so the sample entry "2":"3" becomes key 2 mapped to
     * value 3.
     */
    private Map<Integer, Integer> jgxuezhen;
    private Map<Integer, String> jgxuetm;

    public String getSetid() {
        // A missing setid reads as "", so checks for a missing value should test isEmpty rather
        // than compare with null.
        if (setid==null){
            setid="";
        }
        return setid;
    }

    public void setSetid(String setid) {
        this.setid = setid;
    }

    public List<String> getDelgif() {
        if (delgif==null){
            delgif=new ArrayList<>();
        }
        return delgif;
    }

    public void setDelgif(List<String> delgif) {
        this.delgif = delgif;
    }

    public Map<String, String> getMy() {
        if (my==null){
            my= new HashMap<>();
        }
        return my;
    }

    public void setMy(Map<String, String> my) {
        this.my = my;
    }

    public Map<Integer, String> getMyjinengpai() {
        if (myjinengpai==null){
            myjinengpai= new HashMap<>();
        }
        return myjinengpai;
    }

    public void setMyjinengpai(Map<Integer, String> myjinengpai) {
        this.myjinengpai = myjinengpai;
    }

    public Map<Integer, String> getMyjineng() {
        if (myjineng==null){
            myjineng= new HashMap<>();
        }
        return myjineng;
    }

    public void setMyjineng(Map<Integer, String> myjineng) {
        this.myjineng = myjineng;
    }

    public Map<Integer, Integer> getJgxuezhen() {
        if (jgxuezhen==null){
            jgxuezhen= new HashMap<>();
        }
        return jgxuezhen;
    }

    public void setJgxuezhen(Map<Integer, Integer> jgxuezhen) {
        this.jgxuezhen = jgxuezhen;
    }

    public Map<Integer, String> getJgxuetm() {
        if (jgxuetm==null){
            jgxuetm= new HashMap<>();
        }
        return jgxuetm;
    }

    public void setJgxuetm(Map<Integer, String> jgxuetm) {
        this.jgxuetm = jgxuetm;
    }
}

package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * What the naming screen asks for: the surname (xing), the sex ("男"/"女") and the name length
 * (acount: "单" or "双").
 */
public class QueryNameReqVo implements Serializable {
    private String xing;
    private String sex;
    private String acount;

    public String getXing() {
        return xing;
    }

    public void setXing(String xing) {
        this.xing = xing;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAcount() {
        return acount;
    }

    public void setAcount(String acount) {
        this.acount = acount;
    }
}

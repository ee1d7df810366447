package tai.mengzhu.circle.entity;

/**
 * Texts parsed from a fetched page: the almanac's info line (tv18), its 宜 and 忌 lists, a
 * matching result (xmjg) and a name test result (fenshu).
 */
public class HlEntity {
    private String tv18;
    private String yi;
    private String ji;
    private String xmjg;
    private String fenshu;

    public String getTv18() {
        return tv18;
    }

    public void setTv18(String tv18) {
        this.tv18 = tv18;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getXmjg() {
        return xmjg;
    }

    public void setXmjg(String xmjg) {
        this.xmjg = xmjg;
    }

    public String getFenshu() {
        return fenshu;
    }

    public void setFenshu(String fenshu) {
        this.fenshu = fenshu;
    }
}

/*
 * Mutable holder for one user's profile, with a plain getter and setter per field and no logic of
 * its own. Info saves and restores it with Gson, which reads and writes the private fields by
 * their declared names. Renaming a field therefore changes its stored JSON key, and any value
 * saved under the old name is no longer read back.
 */
package qi.android.library.app.info;

public class UserInfo {
    /**
     * Primitive fields like this one default to 0 when the JSON lacks them, so a missing value
     * looks the same as a real zero.
     */
    private double advance;
    private String birthday;
    private String city;
    private int disabled;
    private String email;
    private String face;
    /**
     * Boxed, so unlike the int fields it stays null when absent from the JSON; callers that unbox
     * it must check for null first.
     */
    private Integer favoriteCount;
    private int infoFull;
    private String lvId;
    /**
     * Info.isLogin treats any value above 0 as logged in; a new or default instance holds 0 and so
     * counts as logged out.
     */
    private int memberId;
    private String midentity;
    private String mobile;
    private int mp;
    private String msn;
    private String name;
    private String nickname;
    private int point;
    private String province;
    /**
     * The upper-case name is also the JSON key Gson uses, so stored data must spell it the same
     * way.
     */
    private String QQ;
    /**
     * Boxed like favoriteCount and sex, so null here means no value was ever read or set.
     */
    private Integer referralCode;
    private String region;
    private String remark;
    private Integer sex;
    private String tel;
    /**
     * Kept and saved with the rest of the profile whenever Info.setUser stores this object.
     */
    private String token;
    private String uname;
    private String zip;

    public double getAdvance() {
        return advance;
    }

    public void setAdvance(double advance) {
        this.advance = advance;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public Integer getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(Integer favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getInfoFull() {
        return infoFull;
    }

    public void setInfoFull(int infoFull) {
        this.infoFull = infoFull;
    }

    public String getLvId() {
        return lvId;
    }

    public void setLvId(String lvId) {
        this.lvId = lvId;
    }

    public int getMemberId() {
        return memberId;
    }

    /**
     * Changing this on the instance returned by Info.getUser alters the cached user at once, but
     * the stored copy is rewritten only by Info.setUser.
     */
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMidentity() {
        return midentity;
    }

    public void setMidentity(String midentity) {
        this.midentity = midentity;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMp() {
        return mp;
    }

    public void setMp(int mp) {
        this.mp = mp;
    }

    public String getMsn() {
        return msn;
    }

    public void setMsn(String msn) {
        this.msn = msn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public Integer getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(Integer referralCode) {
        this.referralCode = referralCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Accepts null; by default Gson leaves null fields out of the JSON it writes.
     */
    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}

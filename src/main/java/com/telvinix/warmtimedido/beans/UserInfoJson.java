/*
 * Holds one user's profile, both as received from the server and as the entity UserInfoJsonDao
 * stores, which DaoSession registers under this class. Every field has a getter and setter pair,
 * so either side can fill or read it field by field. Two ways to build it exist: the empty
 * constructor leaves ints at 0 and strings and userId at null, and the full constructor takes all
 * nineteen values at once. An object built empty therefore has no key, no team and no token until
 * those are set.
 */
package com.telvinix.warmtimedido.beans;

/**
 * @Description: 用户信息, 既是服务器返回的Json也是本地数据库(USER_INFO_JSON)的实体
 */
public class UserInfoJson {

    /**
     * A boxed Long rather than a long, so it can be null, which lets an object exist without any
     * id at all, unlike the int fields.
     */
    private Long userId;//用户id, 也是本地表的主键
    private int userStatus;//用户状态
    private String userNickName;//昵称
    private String userPassWord;//密码
    private String userPhone;//手机号
    private String userPrefix;
    private String userPhoto;//头像
    /**
     * A plain int; the setter accepts any value, not only 0 or 1.
     */
    private int userSex;//性别: 0-男 1-女
    private String userRealName;//真实姓名
    /**
     * Kept as a string, so no date format is enforced here.
     */
    private String userBirthday;//生日
    private String userAddress;//地址
    private String wxId;//微信openid
    /**
     * The value meaning no team is 0, the same value the field has when never set, so an object
     * built with the empty constructor reads as not in a team.
     */
    private int teamId;//舞队id, 0为未加入舞队
    private String token;
    private int danceValueSum;//舞力值
    private String danceTeamName;//舞队名称
    private int integralSum;//积分
    private int danceLevel;//跳舞等级
    private int danceTeamLevel;//舞队等级

    /**
     * Leaves ints at 0 and every object field, userId included, at null; the setters then fill it
     * in one field at a time.
     */
    public UserInfoJson() {
    }

    /**
     * The parameter order is the column order UserInfoJsonDao.readEntity reads.
     */
    public UserInfoJson(Long userId, int userStatus, String userNickName, String userPassWord, String userPhone, String userPrefix, String userPhoto, int userSex, String userRealName, String userBirthday, String userAddress, String wxId, int teamId, String token, int danceValueSum, String danceTeamName, int integralSum, int danceLevel, int danceTeamLevel) {
        // Copies each argument straight into its field with no checks, so null strings and a null
        // userId are kept as given.
        this.userId = userId;
        this.userStatus = userStatus;
        this.userNickName = userNickName;
        this.userPassWord = userPassWord;
        this.userPhone = userPhone;
        this.userPrefix = userPrefix;
        this.userPhoto = userPhoto;
        this.userSex = userSex;
        this.userRealName = userRealName;
        this.userBirthday = userBirthday;
        this.userAddress = userAddress;
        this.wxId = wxId;
        this.teamId = teamId;
        this.token = token;
        this.danceValueSum = danceValueSum;
        this.danceTeamName = danceTeamName;
        this.integralSum = integralSum;
        this.danceLevel = danceLevel;
        this.danceTeamLevel = danceTeamLevel;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserPassWord() {
        return userPassWord;
    }

    public void setUserPassWord(String userPassWord) {
        this.userPassWord = userPassWord;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPrefix() {
        return userPrefix;
    }

    public void setUserPrefix(String userPrefix) {
        this.userPrefix = userPrefix;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getDanceValueSum() {
        return danceValueSum;
    }

    public void setDanceValueSum(int danceValueSum) {
        this.danceValueSum = danceValueSum;
    }

    public String getDanceTeamName() {
        return danceTeamName;
    }

    public void setDanceTeamName(String danceTeamName) {
        this.danceTeamName = danceTeamName;
    }

    public int getIntegralSum() {
        return integralSum;
    }

    public void setIntegralSum(int integralSum) {
        this.integralSum = integralSum;
    }

    public int getDanceLevel() {
        return danceLevel;
    }

    public void setDanceLevel(int danceLevel) {
        this.danceLevel = danceLevel;
    }

    public int getDanceTeamLevel() {
        return danceTeamLevel;
    }

    public void setDanceTeamLevel(int danceTeamLevel) {
        this.danceTeamLevel = danceTeamLevel;
    }

    @Override
    public String toString() {
        // Joins all nineteen fields in constructor order with no quoting or escaping, and null
        // fields print as the word null, so a value containing a comma or an equals sign cannot be
        // told apart from the separators.
        return "UserInfoJson{userId=" + userId +
                ", userStatus=" + userStatus +
                ", userNickName=" + userNickName +
                ", userPassWord=" + userPassWord +
                ", userPhone=" + userPhone +
                ", userPrefix=" + userPrefix +
                ", userPhoto=" + userPhoto +
                ", userSex=" + userSex +
                ", userRealName=" + userRealName +
                ", userBirthday=" + userBirthday +
                ", userAddress=" + userAddress +
                ", wxId=" + wxId +
                ", teamId=" + teamId +
                ", token=" + token +
                ", danceValueSum=" + danceValueSum +
                ", danceTeamName=" + danceTeamName +
                ", integralSum=" + integralSum +
                ", danceLevel=" + danceLevel +
                ", danceTeamLevel=" + danceTeamLevel +
                '}';
    }
}

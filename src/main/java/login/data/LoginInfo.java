/*
 * Holds a signed-in user's account fields as plain public strings.
 */
package login.data;

public class LoginInfo {
    public String account;
    public String avatar;
    public String nickname;
    public String openId;
    public String token;
}

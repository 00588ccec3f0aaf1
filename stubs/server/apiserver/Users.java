/*
 * Part of the API server stand-in: users, verify codes (the SMS gateway's part: logged, and readable by a test),
 * OAuth1 clients and their signature check, upload tokens.
 */
package apiserver;

import com.drarinix.mobile.etee.proto.Data;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Users {

    public static class User {
        public String id, mobile, password, avatar = "", alipayAccount = "";

        Data.MessageUser message() {
            return Data.MessageUser.newBuilder().setId(id).setMobile(mobile).setAvatar(avatar)
                    .setAlipayAccount(alipayAccount).build();
        }
    }

    public static class Client {
        public String key, secret, token, tokenSecret;
        public User user;
    }

    private final ApiServer mServer;
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, User> mByMobile = new ConcurrentHashMap<>();
    private final Map<String, User> mById = new ConcurrentHashMap<>();
    private final Map<String, Client> mClients = new ConcurrentHashMap<>();
    private final Map<String, String> mCodes = new ConcurrentHashMap<>();
    private final Set<String> mUploadTokens = ConcurrentHashMap.newKeySet();

    Users(ApiServer server) {
        mServer = server;
    }

    void register() {
        mServer.route("POST", "api/login", c -> {
            User user = mByMobile.get(String.valueOf(c.get("mobile")));
            if (user == null || user.password == null || !user.password.equals(c.get("password"))) {
                throw new ApiServer.Fail("login_fail", "手机号或密码错误");
            }
            return message(client(user));
        });
        mServer.route("GET", "api/get_validate_code", c -> {
            if (mByMobile.containsKey(String.valueOf(c.get("mobile")))
                    && mByMobile.get(c.get("mobile")).password != null) {
                throw new ApiServer.Fail("mobile_exists", "该手机号已注册");
            }
            sendCode(c.get("mobile"));
            return null;
        });
        mServer.route("POST", "api/check_validate_code", c -> {
            checkCode(c.get("mobile"), c.get("code"));
            User user = mByMobile.get(c.get("mobile"));
            return message(client(user != null ? user : addUser(c.get("mobile"), null)));
        });
        mServer.route("GET", "api/reset_password/code", c -> {
            if (!mByMobile.containsKey(String.valueOf(c.get("mobile")))) {
                throw new ApiServer.Fail("no_user", "该手机号未注册");
            }
            sendCode(c.get("mobile"));
            return null;
        });
        mServer.route("POST", "api/reset_password/code", c -> {
            checkCode(c.get("mobile"), c.get("code"));
            return message(client(mByMobile.get(c.get("mobile"))));
        });
        ApiServer.Route setPassword = c -> {
            if (c.get("password") == null || c.get("password").isEmpty()) {
                throw new ApiServer.Fail("no_password", "请输入密码");
            }
            c.client.user.password = c.get("password");
            return c.client.user.message();
        };
        mServer.route("POST", "api/oauth1/register", setPassword);
        mServer.route("POST", "api/oauth1/reset_password", setPassword);
        mServer.route("GET", "api/oauth1/user_info", c -> c.client.user.message());
        mServer.route("POST", "api/oauth1/user_info", c -> {
            if (c.get("avatar") != null) {
                c.client.user.avatar = c.get("avatar");
            }
            return c.client.user.message();
        });
    }

    /** A user with a password, as registration leaves one. */
    public User addUser(String mobile, String password) {
        User user = new User();
        user.id = String.valueOf(10000 + mById.size() + 1);
        user.mobile = mobile;
        user.password = password;
        mByMobile.put(mobile, user);
        mById.put(user.id, user);
        return user;
    }

    public User user(String mobile) {
        return mByMobile.get(mobile);
    }

    /** The code last sent to that mobile and not used yet, or null. */
    public String code(String mobile) {
        return mCodes.get(mobile);
    }

    private void sendCode(String mobile) throws ApiServer.Fail {
        if (mobile == null || !mobile.matches("\\d{11}")) {
            throw new ApiServer.Fail("bad_mobile", "手机号格式不正确");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + ": " + code);
    }

    /** A code is good once, and only for the mobile it was sent to. */
    private void checkCode(String mobile, String code) throws ApiServer.Fail {
        if (mobile == null || code == null || !mCodes.remove(mobile, code)) {
            throw new ApiServer.Fail("bad_code", "验证码错误");
        }
    }

    public Client client(User user) {
        Client client = new Client();
        client.key = random();
        client.secret = random();
        client.token = random();
        client.tokenSecret = random();
        client.user = user;
        mClients.put(client.token, client);
        return client;
    }

    Data.MessageClient message(Client client) {
        return Data.MessageClient.newBuilder().setClientKey(client.key).setClientSecret(client.secret)
                .setAccessToken(client.token).setAccessTokenSecret(client.tokenSecret).setUser(client.user.message())
                .build();
    }

    /** A new upload token, which the upload host takes. */
    public String newUploadToken() {
        String token = random();
        mUploadTokens.add(token);
        return token;
    }

    boolean isUploadToken(String token) {
        return mUploadTokens.contains(token);
    }

    private String random() {
        return Long.toHexString(mRandom.nextLong() & Long.MAX_VALUE);
    }

    /**
     * Checks the OAuth 1.0a HMAC-SHA1 signature of a call and that its user_id, if any, is the client's user.
     */
    Client verify(String header, ApiServer.Call call) throws Exception {
        Map<String, String> oauth = new TreeMap<>();
        if (header != null) {
            Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
            while (m.find()) {
                oauth.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
            }
        }
        Client client = mClients.get(String.valueOf(oauth.get("oauth_token")));
        String signature = oauth.remove("oauth_signature");
        oauth.remove("realm");
        if (client == null || signature == null || !client.key.equals(oauth.get("oauth_consumer_key"))) {
            throw new ApiServer.Fail("unauthorized", "认证失败，请重新登录");
        }
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            pairs.add(encode(e.getKey()) + "=" + encode(e.getValue()));
        }
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            pairs.add(encode(e.getKey()) + "=" + encode(e.getValue()));
        }
        pairs.sort(null);
        String base = call.method + "&" + encode(call.scheme + "://" + call.host.replaceAll(":(80|443)$", "") + "/" + call.path)
                + "&" + encode(String.join("&", pairs));
        if (!ApiServer.hmacSha1(encode(client.secret) + "&" + encode(client.tokenSecret), base).equals(signature)) {
            throw new ApiServer.Fail("bad_signature", "签名错误");
        }
        if (call.get("user_id") != null && !call.get("user_id").equals(client.user.id)) {
            throw new ApiServer.Fail("forbidden", "无权操作该用户");
        }
        return client;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A")
                .replace("%7E", "~");
    }
}

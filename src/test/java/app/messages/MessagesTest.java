package app.messages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessagesTest {
    @Test
    public void eachMessageBuiltThroughItsBuilderIsWrittenAndParsedBack() throws Exception {
        ClientInfo client = (ClientInfo) ClientInfo.newBuilder().buildPartial();
        ClientInfo.assignId(client, "id-1");
        ClientInfo.assignUserId(client, "user-2");
        ClientInfo.assignPlatform(client, "android");
        ClientInfo.assignDevice(client, "Pixel");
        ClientInfo.assignAppVersion(client, "1.0");
        ClientInfo parsedClient = ClientInfo.parseFrom(client.toByteArray());
        assertEquals("id-1", parsedClient.getId());
        assertEquals("user-2", parsedClient.getUserId());
        assertEquals("android", parsedClient.getPlatform());
        assertEquals("Pixel", parsedClient.getDevice());
        assertEquals("1.0", parsedClient.getAppVersion());

        AuthToken token = (AuthToken) AuthToken.newBuilder().buildPartial();
        AuthToken.assignDeviceId(token, "device");
        AuthToken.assignUserId(token, "user");
        AuthToken.assignToken(token, "secret");
        AuthToken parsedToken = AuthToken.parseFrom(token.toByteArray());
        assertEquals("device", parsedToken.getDeviceId());
        assertEquals("user", parsedToken.getUserId());
        assertEquals("secret", parsedToken.getToken());

        LoginInfo login = (LoginInfo) LoginInfo.newBuilder().buildPartial();
        LoginInfo.assignDeviceId(login, "device");
        LoginInfo.assignUsername(login, "maria");
        LoginInfo parsedLogin = LoginInfo.parseFrom(login.toByteArray());
        assertEquals("device", parsedLogin.getDeviceId());
        assertEquals("maria", parsedLogin.getUsername());
    }
}

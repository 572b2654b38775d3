/*
 * Checks that ClientInfo, AuthToken and LoginInfo, each built through its builder, write out with
 * toByteArray and parse back through parseFrom with every field intact.
 */
package app.messages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessagesTest {
    @Test
    public void eachMessageBuiltThroughItsBuilderIsWrittenAndParsedBack() throws Exception {
        ClientInfo client = (ClientInfo) ClientInfo.newBuilder().setId("id-1").setUserId("user-2")
                .setPlatform("android").setDevice("Pixel").setAppVersion("1.0").build();
        ClientInfo parsedClient = ClientInfo.parseFrom(client.toByteArray());
        assertEquals("id-1", parsedClient.getId());
        assertEquals("user-2", parsedClient.getUserId());
        assertEquals("android", parsedClient.getPlatform());
        assertEquals("Pixel", parsedClient.getDevice());
        assertEquals("1.0", parsedClient.getAppVersion());

        AuthTokenBuilder tokenBuilder = AuthToken.newBuilder().setDeviceId("device").setUserId("user").setToken("secret");
        AuthToken token = (AuthToken) tokenBuilder.build();
        // Changing the builder after build() must leave the built token alone: the parsed token
        // still reads secret, while a second build reads other.
        tokenBuilder.setToken("other");
        AuthToken parsedToken = AuthToken.parseFrom(token.toByteArray());
        assertEquals("device", parsedToken.getDeviceId());
        assertEquals("user", parsedToken.getUserId());
        assertEquals("secret", parsedToken.getToken());
        assertEquals("other", ((AuthToken) tokenBuilder.build()).getToken());

        LoginInfo login = (LoginInfo) LoginInfo.newBuilder().setDeviceId("device").setUsername("maria").build();
        LoginInfo parsedLogin = LoginInfo.parseFrom(login.toByteArray());
        assertEquals("device", parsedLogin.getDeviceId());
        assertEquals("maria", parsedLogin.getUsername());
    }
}

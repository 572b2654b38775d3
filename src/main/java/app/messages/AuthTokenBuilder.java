/*
 * Builds AuthToken messages, starting from the shared default instance; each setter calls
 * copyOnWrite before writing through AuthToken's static assign methods, then returns this for
 * chaining.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class AuthTokenBuilder extends GeneratedMessageLite.Builder
{
  // Construct using AuthToken.newBuilder()
  public AuthTokenBuilder()
  {
    super(AuthToken.defaultInstance());

  }

  public AuthTokenBuilder setDeviceId(String value)
  {
    copyOnWrite();
    // A null value throws NullPointerException in the message's own setter.
    AuthToken.assignDeviceId((AuthToken) instance, value);
    return this;
  }

  public AuthTokenBuilder setToken(String value)
  {
    copyOnWrite();
    AuthToken.assignToken((AuthToken) instance, value);
    return this;
  }

  public AuthTokenBuilder setUserId(String value)
  {
    copyOnWrite();
    AuthToken.assignUserId((AuthToken) instance, value);
    return this;
  }

}
